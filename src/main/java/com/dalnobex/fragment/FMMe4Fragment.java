/*
 * Settings screen that shows the logged-in user's name and a project label, lists options from
 * FMMeAdapter, and handles logout. Logout clears the token and the shared device list, opens the
 * login screen, stores null login data, clears push tags and finishes the host activity. List taps
 * open notification settings, the electricity-safety screen or an upgrade check. The notification
 * path picks a Settings intent by API level and falls back to the general Settings screen.
 */
package com.dalnobex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.beta.Beta;
import com.dalnobex.activity.FMElectricitySafetyActivity;
import com.dalnobex.activity.LoginActivity;
import com.dalnobex.activity.R;
import com.dalnobex.adapter.FMMeAdapter;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.L;
import com.dalnobex.toole.Tooles;

/**
 * 设置
 */

public class FMMe4Fragment extends MyBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    private ListView lvMe;
    private ImageView ivLogout;
    private TextView tvUserName;
    private TextView tvProjectName;

    public static FMMe4Fragment newInstance() {
        return new FMMe4Fragment();
    }

    @Override
    protected void initView() {
        lvMe = (ListView) findViewById(R.id.lv_me);
        lvMe.setOnItemClickListener(this);
        ivLogout = (ImageView) findViewById(R.id.iv_logout);
        ivLogout.setOnClickListener(this);
        tvUserName = (TextView) findViewById(R.id.tv_userName);
        tvProjectName = (TextView) findViewById(R.id.tv_projectName);

    }

    @Override
    protected void initData() {
        FMMeAdapter adapter = new FMMeAdapter(getFragmentActivity());
        lvMe.setAdapter(adapter);

        // The name comes from the first login record; with no records both labels are blanked.
        if(StaticDatas.StaticLoginInfos!=null && StaticDatas.StaticLoginInfos.size()>0){
            tvUserName.setText(StaticDatas.StaticLoginInfos.get(0).getLOGIN());
            // isUser only chooses between two fixed demo labels.
            if (StaticDatas.isUser){
                tvProjectName.setText("演示代理商");
            }else{
                tvProjectName.setText("演示项目");
            }
        }else{
            tvUserName.setText("");
            tvProjectName.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_fm4;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_logout:
                 StaticDatas.token = "";
                 // 清空设备列表数据
                if(StaticDatas.staticAlarmDetectorList!= null){
                    StaticDatas.staticAlarmDetectorList.clear();
                }
                startActivity(LoginActivity.class);
                // Stored login data is overwritten with null alongside the in-memory reset.
                Tooles.saveLoginData(null, getFragmentActivity());
                // Clears this device's JPush tags; 1 is the request sequence number.
                JPushInterface.cleanTags(getFragmentActivity(), 1);
                // The host activity is finished after the login screen has been started.
                getFragmentActivity().finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 2 and positions beyond 3 have no action.
        switch (position){
            case 0://接收消息
                gotoNotificationSetting(getFragmentActivity());
                break;
            case 1://电气安全
                startActivity(FMElectricitySafetyActivity.class);
                break;
            case 3:
                L.i("===========版本更新============");
                // Asks Bugly's Beta module to check for an app upgrade.
                Beta.checkUpgrade();
                break;
        }
    }

    /**
     * 开启消息推送
     * @param activity
     */
    private void gotoNotificationSetting(Activity activity) {
        // The package name and uid are sent under both the platform extra keys and the
        // app_package/app_uid keys.
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            L.i(Build.VERSION.SDK_INT + "----------Build.VERSION_CODES.LOLLIPOP-====" + Build.VERSION_CODES.LOLLIPOP);
            L.i(Build.VERSION.SDK_INT + "----------Build.VERSION_CODES.KITKAT-====" + Build.VERSION_CODES.KITKAT);
            // SDK_INT is an int, so this test passes from API 26 upward.
            if (Build.VERSION.SDK_INT > 25.9) {
                Intent intent = new Intent();

                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                //兼容低版本
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {

                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                //这种方案适用于 API 21——25，即 5.0——7.1 之间的版本可以使用
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT == 19) {

                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            } else {
                startActivity(new Intent("android.settings.SETTINGS"));
            }
        } catch (Exception e) {
            startActivity(new Intent("android.settings.SETTINGS"));
        }
    }
}
