/*
 * Lists gas detectors as single-line RecyclerView rows that show the detector ID, followed by the
 * name in brackets when there is one. The list passed to the constructor is kept by reference and
 * read on every bind and count. Binding runs inside a try block that prints any exception and
 * leaves the row as it was. Taps are passed to an optional listener with the row's position at the
 * time of the tap.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.R;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.GasDetectorlist;

import java.util.ArrayList;
import java.util.List;

public class KeRanEquipment2Adapter extends BaseRecyclerAdapter<KeRanEquipment2Adapter.EFEquipment2ViewHolder> {

    /**
     * Replaced by the constructor argument; getAdapterItemCount reads it without a null check.
     */
    private List<GasDetectorlist> datas = new ArrayList<>();
    private RvOnItemClickLitener mOnItemClickLitener;
    private LayoutInflater layoutInflater;

    public KeRanEquipment2Adapter(Context context, List<GasDetectorlist> gasDetectorlists) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = gasDetectorlists;
    }

    @Override
    public EFEquipment2ViewHolder getViewHolder(View view) {
        return new EFEquipment2ViewHolder(view, false);
    }

    @Override
    public EFEquipment2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the row still
        // gets the parent's layout params.
        View view = layoutInflater.inflate(R.layout.lv_item_efequpment2, parent, false);
        return new EFEquipment2ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final EFEquipment2ViewHolder holder, int position, boolean isItem) {
        try {
            if (datas != null && datas.size() > 0) {
                // Only a null NAME drops the brackets: ID "A1" with NAME "Hall" shows "A1(Hall)",
                // and with a null NAME it shows "A1".
                if (datas.get(position).getNAME() != null) {
                    holder.tvDevicesName.setText(datas.get(position).getID() + "("+datas.get(position).getNAME()+")");
                } else {
                    holder.tvDevicesName.setText(datas.get(position).getID());
                }

                //设置组件的点击事件
                if (mOnItemClickLitener != null) {
                    // Attached only when a listener was set before binding; the position is read
                    // at tap time so it stays current after the list changes.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //得到holder实例
                            int position = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    // 自定义接口，用于回调按钮点击事件到Activity
    public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
        // Must be set before rows are bound for those rows to respond to taps.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //自定义ViewHolder，给组件赋空值
    public class EFEquipment2ViewHolder extends RecyclerView.ViewHolder {

        //得到适配器的位置
        public int position;

        private TextView tvDevicesName;//设备编号

        public EFEquipment2ViewHolder(View view, boolean isItem) {
            //给自定义viewholder组件赋值
            super(view);
            // Only item rows look up the name view; for other views it stays null.
            if (isItem) {
                tvDevicesName = view.findViewById(R.id.tv_devices_name);
            }
        }
    }
}
