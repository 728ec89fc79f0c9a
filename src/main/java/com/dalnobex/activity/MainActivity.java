/*
 * Hosts the four-tab main screen and keeps the bottom navigation and the ViewPager pointing at the
 * same page. onCreate starts crash reporting and push registration, which posts a tag-setting
 * message through the handler. It also registers a local broadcast receiver and an EventBus
 * subscriber, starts RealTimeAlarm, and starts TokenTimeout when the stored token expiry is still
 * ahead. Alarm-list events update a count badge on the alarm tab and open RealTimeAlarmActivity
 * when a new newest alarm arrives. onDestroy undoes these registrations and clears the HTTP
 * cookies. Pressing back asks for confirmation before finishing.
 */
package com.dalnobex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhyd.manton.okhttp.OkHttpUtils;
import com.zhyd.manton.okhttp.cookie.CookieJarImpl;
import com.dalnobex.JPush.ExampleUtil;
import com.dalnobex.adapter.FMFragmentAdapter;
import com.dalnobex.common.RealTimeAlarm;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.common.TokenTimeout;
import com.dalnobex.model.AllEBus;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.Tooles;
import com.dalnobex.view.BottomNavigationViewEx;
import com.dalnobex.view.CommonDialog;
import com.dalnobex.view.CustomDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.CookieJar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage,
        ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private MessageReceiver mMessageReceiver;
    /**
     * The sender must broadcast exactly this action string, because onReceive ignores every other
     * action.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * These what codes sit apart from 1 to 4 so that handlerMessage can route push retries
     * separately.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Static, so the set outlives this activity. Each onCreate with a logged-in user replaces its
     * contents with that user name.
     */
    private static Set<String> tags = new HashSet<String>();

    /**
     * Stays null until the first non-empty alarm list, then the same badge is updated in place.
     */
    private Badge alarmBadge;

    private ViewPager vp;
    private HandlerUtil.HandlerMessage handler;
    private BottomNavigationViewEx navigation;
    private TextView mTextMessage;
    /**
     * Holds the ID of the alarm that last opened RealTimeAlarmActivity. An empty string means
     * none.
     */
    private String ID = "";
    /**
     * Filled in onCreate from Tooles.getTimeExpend and passed to TokenTimeout when it is positive.
     */
    private int time = 0;

    private void getDatas() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("page", "1");
        params.put("rows", "30");
        params.put("order", "desc");
        params.put("searchtext", "");
        params.put("Customer", "ExampleCustomer");
        params.put("Content-Type", "application/json");
    }


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:

                break;

            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case MSG_SET_ALIAS: //set alias
                // msg.obj must be a String here, because it is cast directly.
                JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                break;

            case MSG_SET_TAGS: //set tags
                // Uses the static tags set, not msg.obj, so a retry always sends the current set.
                JPushInterface.setTags(getApplicationContext(), tags, mAliasCallback);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The handler must exist before setJPushInterface, which posts MSG_SET_TAGS through it.
        handler = new HandlerUtil.HandlerMessage(this);
        setJPushInterface();
        registerMessageReceiver();
        EventBus.getDefault().register(this);
        initView();
        initData();

        // A new RealTimeAlarm is started on every onCreate of this activity.
        new RealTimeAlarm(this).start();
        try {
            // TokenTimeout starts only when the stored expiry parses and lies after the current
            // time. A failure to parse or compute is caught and only printed.
            if (StaticDatas.timeout != null) {

                String toTimeDate = Tooles.getToTimeDate(Long.parseLong(StaticDatas.timeout));
                String hmsTime = Tooles.getHMSTime();
                L.i("tokenTime==>" + toTimeDate);
                L.i("thistime===>" + hmsTime);
                time = Tooles.getTimeExpend(hmsTime, toTimeDate);
                L.i("time===>" + time);
                if (time > 0)
                    new TokenTimeout(time, this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void initView() {
        navigation = (BottomNavigationViewEx) findViewById(R.id.navigation);
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        vp = (ViewPager) findViewById(R.id.vp);
    }

    protected void initData() {
        // A null tint list makes the navigation icons draw in their own colors instead of a tint.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(this);
        FMFragmentAdapter fmFragmentAdapter = new FMFragmentAdapter(this);
        vp.setAdapter(fmFragmentAdapter);
        // Setting the limit to the page count keeps every page alive, so changing tabs does not
        // recreate fragments.
        vp.setOffscreenPageLimit(fmFragmentAdapter.getCount());
        vp.addOnPageChangeListener(this);
        if (StaticDatas.isUser) {
            getDatas();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each call here undoes a registration made in onCreate: the local receiver, the handler
        // queue and the EventBus subscription.
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(mMessageReceiver);
        // Clearing the cookies here stops the session from carrying over to a later launch.
        clearSession();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * position is the navigation item index. The only caller uses 1, the alarm tab. Exact mode
     * shows the given text as it is, so callers cap it themselves.
     */
    private Badge addBadgeAt(int position, String number) {
        // add badge
        return new QBadgeView(this)
                .setBadgeText(number)
                .setExactMode(true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(20, 3, true)
                .setBadgePadding(4, true)
                .setBadgeTextSize(9, true)
                .bindTarget(navigation.getBottomNavigationItemView(position));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Maps menu IDs to pages 0 to 3 and returns true so the item shows as selected. Unknown
        // IDs return false.
        switch (item.getItemId()) {

            case R.id.navigation_home:
                vp.setCurrentItem(0);
                return true;
            case R.id.navigation_alarm:
                vp.setCurrentItem(1);
                return true;

            case R.id.navigation_statistic:
                vp.setCurrentItem(2);
                return true;
            case R.id.navigation_me:
                vp.setCurrentItem(3);
                return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
        // Keeps the bottom bar in step with swiping. setSelectedItemId fires
        // onNavigationItemSelected, which sets the page that is already current.
        switch (position) {

            case 0:
                navigation.setSelectedItemId(R.id.navigation_home);
                break;
            case 1:
                navigation.setSelectedItemId(R.id.navigation_alarm);
                break;
            case 2:
                navigation.setSelectedItemId(R.id.navigation_statistic);
                break;
            case 3:
                navigation.setSelectedItemId(R.id.navigation_me);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 提示
     */
    public void common(View v) {

        // Create custom dialog object
        final CommonDialog dialog = new CommonDialog(MainActivity.this);
        // Set dialog title
        dialog.setTitleText("弹框提示")
                // Set dialog message
                .setMsgText1("数据1")
                .setMsgText3("数据3")
                .setMsgText4("数据4")
                // Set dialog background color
                .setLeftBackgroundResource(R.color.brown_12)
                .setRightBackgroundResource(R.color.claret_6)
                // Set button title
                .setBtnLeft("取消").setBtnRight("确认").setLeftClickListener(new CommonDialog.OnCommonLeftClickListener() {
            // Both buttons of this dialog only write a log line.
            @Override
            public void onClick(CommonDialog dialog) {
                L.i("---------------------setLeftClickListener------------------------------------");
            }
        }).setRightClickListener(new CommonDialog.OnCommonRightClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                L.i("---------------------setRightClickListener------------------------------------");
            }
        }).show();

    }


    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The extras line is added only when extras is not empty. Any exception in the
                // handling is caught and printed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void setJPushInterface() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        try {
            // Push tags are set only for a logged-in user.
            if (StaticDatas.loginData != null) {
                String userName = StaticDatas.loginData.getUserName();
                // Clearing the set first leaves exactly one tag, the current user name.
                tags.clear();
                tags.add(userName);
                handler.sendMessage(handler.obtainMessage(MSG_SET_TAGS, tags));
                // Push is resumed here if it was stopped, so a newly logged-in user receives
                // messages.
                if (JPushInterface.isPushStopped(getApplicationContext())) {
                    JPushInterface.resumePush(getApplicationContext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 only logs. Code 6002 reposts both the alias and the tags after 1000 ms. Every
            // other code is ignored.
            switch (code) {
                case 0:
                    L.e("TagAliasCallback success");
                    break;
                case 6002:
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000);
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_TAGS, tags), 1000);
                    break;
            }
        }
    };

    public void clearSession() {
        // 获取 cookieJar
        CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        // Only a CookieJarImpl store is cleared. Any other jar type is left as it is.
        if (cookieJar instanceof CookieJarImpl) {
            ((CookieJarImpl) cookieJar).getCookieStore().removeAll();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through the confirmation dialog.
        dialog();
    }

    public void dialog() {
        // 弹出一个对话框的创建器
        CustomDialog.Builder builder = new CustomDialog.Builder(
                MainActivity.this);
        builder.setMessage("确定要退出应用吗?");
        builder.setTitle("提示");

        // 设置正面按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the confirm button finishes the activity. Cancel just closes the dialog.
                finish();
            }
        });

        // 设置反面按钮
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // 创建dialog
        builder.create().show();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registering through LocalBroadcastManager means only broadcasts sent inside the app
        // reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus messge) {

        switch (messge.getMESSAGE_BUSSTR()) {
            case "AlarmDetectorList":
                try {

                    // Alarm events change nothing unless StaticDatas.isActive is true.
                    if (StaticDatas.isActive) {
                        if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size() > 0) {
                            // Example: 150 alarms show "99+", while 7 alarms show "7".
                            String badgeText = StaticDatas.staticAlarmDetectorList.size() > 99 ? "99+" : StaticDatas.staticAlarmDetectorList.size() + "";
                            if (alarmBadge == null) {
                                alarmBadge = addBadgeAt(1, badgeText);
                            } else {
                                alarmBadge.setBadgeText(badgeText);
                            }
                            // The alarm screen opens only when the first alarm's ID differs from
                            // the last one shown and no real-time alarm screen is flagged.
                            // Example: if ID is "A" and the list now starts with "B", it opens
                            // once and ID becomes "B".
                            if (!ID.equals(StaticDatas.staticAlarmDetectorList.get(0).getID()) && !StaticDatas.isRealTimeAlarm) {
                                ID = StaticDatas.staticAlarmDetectorList.get(0).getID();
                                Intent i = new Intent(MainActivity.this, RealTimeAlarmActivity.class);
                                // The intent is started with NEW_TASK.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        } else {
                            // Resetting ID lets the same alarm open the screen again if it comes
                            // back later.
                            ID = "";
                            if (alarmBadge != null) {
                                alarmBadge.setBadgeText(null);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


}
