/*
 * Shows smoke detectors as one-line RecyclerView rows labelled with the device ID and, when known,
 * its name. The inflater is built once from the constructor's context. onCreateViewHolder creates
 * holders that look up their label, while getViewHolder creates bare ones. onBindViewHolder checks
 * the list before reading it, sets the label and, if a listener is present, attaches a click
 * handler that reports the row's current layout position.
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
import com.dalnobex.model.SmokeDetectorlistGet;

import java.util.ArrayList;
import java.util.List;

public class SmokeEquipment2Adapter extends BaseRecyclerAdapter<SmokeEquipment2Adapter.EFEquipment2ViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * The constructor overwrites this empty list with the caller's reference.
     */
    private List<SmokeDetectorlistGet> datas = new ArrayList<SmokeDetectorlistGet>();
    public SmokeEquipment2Adapter(Context context, List<SmokeDetectorlistGet> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    @Override
    public EFEquipment2ViewHolder getViewHolder(View view) {
        return new EFEquipment2ViewHolder(view, false);
    }

    @Override
    public EFEquipment2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = layoutInflater.inflate(R.layout.lv_item_efequpment2, parent, false);
        return new EFEquipment2ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(final EFEquipment2ViewHolder holder, final int position, boolean isItem) {
        try {

            // The null and empty checks guard only binding; getAdapterItemCount still calls size
            // on datas directly.
            if (datas != null && datas.size() > 0) {
                if (datas.get(position).getNAME() != null) {
                    // ID "A1" with NAME "Hall" gives "A1(Hall)"; a null NAME gives just "A1", but
                    // an empty NAME still gives "A1()".
                    holder.tvDevicesName.setText(datas.get(position).getID() + "(" + datas.get(position).getNAME() + ")");
                } else {
                    holder.tvDevicesName.setText(datas.get(position).getID());
                }

                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position is taken at click time so it matches the row's current
                            // place in the layout.
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                        }

                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //EFEquipment2ViewHolder 类
    public class EFEquipment2ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDevicesName;
        public int position;

        public EFEquipment2ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                tvDevicesName = (TextView) itemView.findViewById(R.id.tv_devices_name);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Count equals the list size; a null list throws here.
        return datas.size();
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

}
