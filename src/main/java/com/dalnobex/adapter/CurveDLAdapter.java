/*
 * Fills a grid with one cell per name in datas, each showing the name beside a color swatch picked
 * by position from a fixed table of twelve colors. getView takes the cached ViewHolder from a
 * recycled view's tag and binds only when the list size allows it.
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

import java.util.ArrayList;
import java.util.List;

public class CurveDLAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas=new ArrayList<String>();
    private LayoutInflater layoutInflater;
    /**
     * Position i gets colors[i], so the twelve entries cover positions 0 to 11.
     */
    private int[] colors=new int[]{
            0xffff6767,0xffb6a2de,0xff5ab1ef,0xffffb980,0xffd87a80,0xff8d98b3,
            0xffe5cf0d,0xff2e14de,0xffeb0718,0xff80ff00,0xffff00ff,0xff808040
    };
    public CurveDLAdapter(Context context,List<String> datas) {
        this.context=context;
        this.datas=datas;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null)
        {
            holder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.gv_item_curveld, null);
            holder.vColor=(ImageView)convertView.findViewById(R.id.v_color);
            holder.tvName=(TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }
        else
        {
            holder=(ViewHolder)convertView.getTag();
        }
        // Binding happens only for 1 to 12 names; with 13 or more, every cell keeps its inflated
        // or recycled content.
        if(datas!=null&&datas.size()>0&&position<datas.size()&&datas.size()<13)
        {
            try {
                holder.tvName.setText(datas.get(position));
                holder.vColor.setBackgroundColor(colors[position]);
            }catch (Exception e)
            {
            // Any error while binding is printed, and the view is still returned.
            e.printStackTrace();
            }
        }
        return convertView;
    }
    class ViewHolder{
        private ImageView vColor;
        private TextView tvName;
    }
}
