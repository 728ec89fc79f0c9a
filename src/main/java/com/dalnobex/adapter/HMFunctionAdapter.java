/*
 * Backs the home page's power-equipment function grid with a fixed set of eight cells. getView
 * recycles cells through a ViewHolder, dims some positions, and sizes each cell to half the height
 * of the LinearLayout passed in. Each cell's title and icon come from resource arrays indexed by
 * position, and the badge number is always hidden.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnobex.activity.R;

/**
 * 功能模块 电力设备适配器
 */

public class HMFunctionAdapter extends BaseAdapter {


    private LayoutInflater layoutInflater;
    private Context context;
    private LinearLayout gridView;

    public HMFunctionAdapter(Context context, LinearLayout gridView) {

        this.context = context;
        this.gridView = gridView;
        this.layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // Fixed at 8, so both resource arrays need at least eight entries or the lookups by
        // position fail.
        return 8;
    }

    @Override
    public Object getItem(int position) {
        return position;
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
            convertView = layoutInflater.inflate(R.layout.gv_item_hpfunction, null);
            holder.homeImage = (ImageView) convertView.findViewById(R.id.iv_home_image);
            holder.homeTitle = (TextView) convertView.findViewById(R.id.tv_home_title);
            holder.homeNumber = (TextView) convertView.findViewById(R.id.tv_reddot_number);
            holder.rlHome = (RelativeLayout) convertView.findViewById(R.id.rl_home);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions 2, 3, 4 and 7 are drawn at 55% opacity and all others at full opacity; both
        // branches set alpha so a recycled cell does not keep the dimmed look.
        if (position == 2 || position == 3 || position == 4 || position == 7) {
            holder.rlHome.setAlpha(0.55f);
        } else {
            holder.rlHome.setAlpha(1.0f);
        }
        // Cell height is half the container's current height, e.g. 400 px gives 200 px cells;
        // before the container is laid out its height is 0, and so are the cells.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, gridView.getHeight() / 2);
        String[] titles = context.getResources().getStringArray(R.array.hp_FunctionTitles1);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.hp_FunctionImage1);
        // Falls back to R.mipmap.icos when the entry at this position holds no resource id;
        // recycle must come after this read, since a recycled TypedArray must not be used again.
        int imageId = typedArray.getResourceId(position, R.mipmap.icos);
        typedArray.recycle();
        holder.homeImage.setImageResource(imageId);
        holder.homeTitle.setText(titles[position]);
        holder.homeNumber.setVisibility(View.GONE);
        convertView.setLayoutParams(params);


        return convertView;
    }

    class ViewHolder {
        private ImageView homeImage;
        private TextView homeTitle;
        private TextView homeNumber;
        private RelativeLayout rlHome;

    }
}
