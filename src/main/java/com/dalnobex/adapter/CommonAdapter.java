/*
 * Feeds a list from three parallel arrays that give each row a label, an image resource and a
 * divider code. The row count comes only from names, so images and lineCode need at least as many
 * entries. getView inflates lv_item_common for new rows and caches its image, text and divider
 * views in a ViewHolder kept as the view's tag. On every call it then sets the image, the text and
 * whether the divider shows.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnobex.activity.R;

public class CommonAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private String[] names={};
    private int[] images={};
    private int[] lineCode={};
    /**
     * The arrays are stored as passed, replacing the empty defaults, so a null names array makes
     * getCount throw.
     */
    public CommonAdapter(Context context,String[] names,int [] images,int[] lineCode) {
        layoutInflater=LayoutInflater.from(context);
        this.names=names;
        this.images=images;
        this.lineCode=lineCode;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null)
        {
            holder=new ViewHolder();
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            convertView=layoutInflater.inflate(R.layout.lv_item_common,null);
            holder.ivCommonImage=(ImageView)convertView.findViewById(R.id.iv_commonImage);
            holder.tvCommonName=(TextView)convertView.findViewById(R.id.tv_commonName);
            holder.lineCommon=convertView.findViewById(R.id.line_common);
            convertView.setTag(holder);
        }
        else
        {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.ivCommonImage.setImageResource(images[position]);
        holder.tvCommonName.setText(names[position]);
        // Only positions 0 to 5 are checked here. A lineCode of 1 hides that row's divider line,
        // and any other value leaves the line visible.
        holder.lineCommon.setVisibility(View.VISIBLE);
        // The reset to VISIBLE above is needed because a recycled view may still hold GONE from an
        // earlier row; with lineCode {0,1,0} only row 1 loses its line, and rows 6 and beyond
        // always show it.
        switch (position)
        {
            case 0:
                if(lineCode[position]==1) {
                    holder.lineCommon.setVisibility(View.GONE);
                }
                break;
            case 1:
                if(lineCode[position]==1) {
                    holder.lineCommon.setVisibility(View.GONE);
                }

                break;
            case 2:
                if(lineCode[position]==1) {
                    holder.lineCommon.setVisibility(View.GONE);
                }

                break;
            case 3:
                if(lineCode[position]==1) {
                    holder.lineCommon.setVisibility(View.GONE);
                }

                break;
            case 4:
                if(lineCode[position]==1) {
                    holder.lineCommon.setVisibility(View.GONE);
                }

                break;
            case 5:
                if(lineCode[position]==1) {
                    holder.lineCommon.setVisibility(View.GONE);
                }

                break;

        }
        return convertView;
    }
    class ViewHolder{
        private ImageView ivCommonImage;
        private TextView tvCommonName;
        private View lineCommon;
    }
}
