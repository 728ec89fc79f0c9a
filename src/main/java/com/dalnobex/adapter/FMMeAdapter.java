/*
 * Drives the list on the "me" screen from a fixed array of four labels: push notification
 * settings, electrical safety knowledge, about us, and version number. getView inflates and caches
 * row views through a ViewHolder, then sets the label. It switches each row between an image and a
 * version text, and only the row whose label equals the version label shows the app version, which
 * getVersionName reads from PackageManager. Divider visibility is then chosen by row position.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnobex.activity.R;

/**
 * 我的界面列表适配器
 */

public class FMMeAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Row labels in display order; getCount, getItem and getView all read this array, so its
     * length of 4 sets the row count, and getView picks out the last label by exact text.
     */
    private String[] meName = {"推送通知设置", "用电安全及知识普及", "关于我们", "版本号"};
    /**
     * Kept for the PackageManager lookup in getVersionName; the inflater is taken from it once in
     * the constructor.
     */
    private Context context;

    public FMMeAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return meName.length;
    }

    @Override
    public Object getItem(int position) {
        return meName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params on the row's XML root are not
            // applied against the ListView.
            convertView = layoutInflater.inflate(R.layout.lv_item_me, null);
            holder.meName = (TextView) convertView.findViewById(R.id.tv_me_name);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tvVersion = (TextView) convertView.findViewById(R.id.tv_version);
            holder.lineTop10 = convertView.findViewById(R.id.line_top10);
            holder.lineUntop = convertView.findViewById(R.id.line_untop);
            holder.lineLeft20 = convertView.findViewById(R.id.line_left20);
            holder.lineUnleft = convertView.findViewById(R.id.line_unleft);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.meName.setText(meName[position]);
        // The version row is found by comparing label text, so changing that array entry without
        // changing this string would show the image instead of the version.
        if (meName[position].equals("版本号")) {
            holder.ivImage.setVisibility(View.GONE);
            holder.tvVersion.setVisibility(View.VISIBLE);
            holder.tvVersion.setText(getVersionName());
        } else {
            // Both views are set in each branch because a recycled row may arrive in the other
            // state from a previous position.
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.tvVersion.setVisibility(View.GONE);
        }

        // Every case sets all four divider views so a recycled row never keeps another position's
        // lines. With four labels, only positions 0 to 3 occur, and each of them hides the top and
        // un-inset lines and shows the divider with the 20 left margin.
        switch (position) {
            case 0:
                holder.lineTop10.setVisibility(View.GONE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.VISIBLE);
                holder.lineUnleft.setVisibility(View.GONE);
                break;
            case 1:
                holder.lineTop10.setVisibility(View.GONE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.VISIBLE);
                holder.lineUnleft.setVisibility(View.GONE);
                break;
            case 2:
                holder.lineTop10.setVisibility(View.GONE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.VISIBLE);
                holder.lineUnleft.setVisibility(View.GONE);
                break;
            case 3:
                holder.lineTop10.setVisibility(View.GONE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.VISIBLE);
                holder.lineUnleft.setVisibility(View.GONE);
                break;
            case 4:
                holder.lineTop10.setVisibility(View.GONE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.VISIBLE);
                holder.lineUnleft.setVisibility(View.GONE);
                break;
            case 5:
                holder.lineTop10.setVisibility(View.VISIBLE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.GONE);
                holder.lineUnleft.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.lineTop10.setVisibility(View.VISIBLE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.GONE);
                holder.lineUnleft.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.lineTop10.setVisibility(View.VISIBLE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.GONE);
                holder.lineUnleft.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.lineTop10.setVisibility(View.VISIBLE);
                holder.lineUntop.setVisibility(View.GONE);
                holder.lineLeft20.setVisibility(View.GONE);
                holder.lineUnleft.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private TextView meName;
        private TextView tvVersion;
        private View lineTop10;   //布局分割线(无边距)
        private View lineUntop;
        private View lineLeft20;  //布局分割线(20左边距)
        private View lineUnleft;
        private ImageView ivImage;
    }

    /**
     * 获取当前app的版本号
     */
    private String getVersionName() {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Starts empty, so the version row shows no text if the lookup fails; on success the
        // result is "v" plus versionName, for example 2.1 gives v2.1.
        String version = "";
        try {
            // Flag 0 asks for the basic PackageInfo with no optional fields; any exception is only
            // printed, and the empty string is returned.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = "v" + packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
