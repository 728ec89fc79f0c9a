/*
 * Binds a list of ZhydDetectorlistGet items into single-line rows, each showing the item's ID and,
 * when present, its NAME in brackets. The constructor keeps the caller's list and inflater,
 * onCreateViewHolder inflates a row and looks up its TextView, and onBindViewHolder fills it in
 * and attaches the optional click callback. The callback must be set with setOnItemClickLitenter
 * before rows are bound, or those rows get no click handler.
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
import com.dalnobex.model.ZhydDetectorlistGet;

import java.util.ArrayList;
import java.util.List;

public class ZHYDEquipment2Adapter extends BaseRecyclerAdapter<ZHYDEquipment2Adapter.EFEquipment2ViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this empty default with the caller's list reference, so later edits
     * to that list show here once the adapter is notified.
     */
    private List<ZhydDetectorlistGet> datas = new ArrayList<ZhydDetectorlistGet>();

    public ZHYDEquipment2Adapter(Context context, List<ZhydDetectorlistGet> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    public class EFEquipment2ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDevicesName;
        public int position;

        /**
         * Only row holders (isItem true) look up tvDevicesName; other holders keep it null.
         */
        public EFEquipment2ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                tvDevicesName = (TextView) view.findViewById(R.id.tv_devices_name);
            }
        }
    }

    @Override
    public ZHYDEquipment2Adapter.EFEquipment2ViewHolder getViewHolder(View view) {
        // Holders built here skip the view lookup, so only holders from onCreateViewHolder can
        // take row data.
        return new ZHYDEquipment2Adapter.EFEquipment2ViewHolder(view, false);
    }

    @Override
    public ZHYDEquipment2Adapter.EFEquipment2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = layoutInflater.inflate(R.layout.lv_item_efequpment2, parent, false);
        return new ZHYDEquipment2Adapter.EFEquipment2ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ZHYDEquipment2Adapter.EFEquipment2ViewHolder holder, int position, boolean isItem) {
        try {
            if (datas != null && datas.size() > 0) {

                if (datas.get(position).getNAME() != null) {
                    // For example, ID "A1" with NAME "Hall" shows "A1(Hall)"; a null NAME shows
                    // just "A1".
                    holder.tvDevicesName.setText(datas.get(position).getID() + "(" + datas.get(position).getNAME() + ")");
                } else {
                    holder.tvDevicesName.setText(datas.get(position).getID());
                }

                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens, not captured at bind
                            // time, so the index matches the holder's current place after rows
                            // move.
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                        }

                    });
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The row count is the list size.
        return datas.size();
    }

    //定义回调
    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }
}
