/*
 * Binds AlarmDetectorList records to RecyclerView rows through the refresh library's
 * BaseRecyclerAdapter, using the same row layout and binding steps as FMMessageAdapter. The work
 * string given to the constructor selects how the name text is labelled. work1 maps type codes to
 * fixed labels, work2 and work3 use fixed sensor labels, and work4 and work5 show the record's
 * type followed by ">". Time splitting, alarm-status fallback and click handling follow the same
 * rules in every mode, and the click listener must be set before rows are bound.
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
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HMViewChat1Adapter extends BaseRecyclerAdapter<HMViewChat1Adapter.HMViewChat1ViewHolder> {
    private Context context;

    private LayoutInflater layoutInflater;
    private List<AlarmDetectorList> datas = new ArrayList<>();
    private RvOnItemClickLitener mOnItemClickLitener;

    /**
     * Mode key read by the switch in onBindViewHolder. The constructor always overwrites this
     * default, so a null argument makes that switch throw, which the catch turns into the
     * data-error toast.
     */
    private String work = "work1";


    public HMViewChat1Adapter(Context context, List<AlarmDetectorList> datas, String work) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
        this.work = work;
    }

    @Override
    public HMViewChat1ViewHolder getViewHolder(View view) {
        // isItem false skips every findViewById, leaving the text-view fields null.
        return new HMViewChat1ViewHolder(view, false);
    }

    @Override
    public HMViewChat1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = layoutInflater.inflate(R.layout.lv_item_hmviewchat1, parent, false);
        return new HMViewChat1ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final HMViewChat1ViewHolder holder, int position, boolean isItem) {

        try {
            if (datas != null & datas.size() > 0) {

                String[] times = null;
                // ALARMTIME wins when non-empty, otherwise UPDATATIME is used; with neither, times
                // stays null and the date, time and line are cleared below.
                if ((datas.get(position).getALARMTIME() != null) && datas.get(position).getALARMTIME().length() > 0) {
                    times = datas.get(position).getALARMTIME().split(" ");
                } else if ((datas.get(position).getUPDATATIME() != null) && datas.get(position).getUPDATATIME().length() > 0) {
                    times = datas.get(position).getUPDATATIME().split(" ");
                }

                // A work value other than work1 to work5 matches no case and leaves tvName
                // untouched, so a recycled row keeps its earlier label.
                switch (work) {
                    case "work1":
                        // The codes QDLJK, ZHKK and DQHZ become the full-power monitoring, smart
                        // breaker and electrical-fire labels with a trailing ">". Any other code
                        // is shown raw without the ">", and a null type throws here and ends in
                        // the toast.
                        if (datas.get(position).getTYPE().equals("QDLJK")) {
                            holder.tvName.setText("全电量监控>");
                        } else if (datas.get(position).getTYPE().equals("ZHKK")) {
                            holder.tvName.setText("智慧空开>");
                        } else if (datas.get(position).getTYPE().equals("DQHZ")) {
                            holder.tvName.setText("电气火灾>");
                        } else {
                            holder.tvName.setText(datas.get(position).getTYPE());
                        }
                        break;
                    case "work2":
                        // Modes work2 and work3 ignore the record's type and show the
                        // smoke-detector or combustible-gas label.
                        holder.tvName.setText("烟感>");
                        break;
                    case "work3":
                        holder.tvName.setText("可燃气体>");
                        break;
                    case "work4":
                        holder.tvName.setText(datas.get(position).getTYPE() + ">");
                        break;
                    case "work5":
                        holder.tvName.setText(datas.get(position).getTYPE() + ">");
                        break;
                }
                holder.tvProject.setText(datas.get(position).getC_NAME());
                holder.tvEquipment.setText(datas.get(position).getNAME());

                // Null, the text "null", or an empty status all show the generic alarm label
                // instead.
                if ((datas.get(position).getALARM_STATUS() != null) && !datas.get(position).getALARM_STATUS().equals("null") && datas.get(position).getALARM_STATUS().length() > 0) {
                    holder.tvAlarmType.setText(datas.get(position).getALARM_STATUS());
                } else {
                    holder.tvAlarmType.setText("报警");
                }

                if (times != null && times.length > 0) {
                    // A first part longer than five characters is taken as the date: ten
                    // characters, for example, is shown with the second part as the time. Five or
                    // fewer, e.g. 12:30, blanks both and hides the separator line.
                    if (times[0].length() > 5) {
                        holder.tvDate.setText(times[0]);
                        holder.tvTime.setText(times.length > 1 ? times[1] : "");
                        holder.vLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvDate.setText("");
                        holder.tvTime.setText("");
                        holder.vLine.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDate.setText("");
                    holder.tvTime.setText("");
                    holder.vLine.setVisibility(View.GONE);
                }
                // Attached only during binding and only when a listener is already set;
                // getLayoutPosition is read at tap time, so a row that has moved reports its
                // current index.
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Any failure while binding is printed and shown as a data-error toast, and the row
            // keeps whatever was set before the failure.
            e.printStackTrace();
            ToastUtils.showToast(context, "数据异常!");
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Counts rows straight from datas, so the list given to the constructor must not be null.
        return datas.size();
    }

    public class HMViewChat1ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private TextView tvName;
        private TextView tvProject;
        private TextView tvEquipment;
        private TextView tvAlarmType;
        private TextView tvDate;
        private TextView tvTime;
        private View vLine;

        public HMViewChat1ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvProject = (TextView) itemView.findViewById(R.id.tv_project);
                tvEquipment = (TextView) itemView.findViewById(R.id.tv_equipment);
                tvAlarmType = (TextView) itemView.findViewById(R.id.tv_alarm_type);
                tvDate = (TextView) itemView.findViewById(R.id.tv_date);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                vLine = itemView.findViewById(R.id.v_line);
                // Selected state lets marquee-ellipsized text views scroll.
                tvName.setSelected(true);
                tvProject.setSelected(true);
                tvEquipment.setSelected(true);
                tvAlarmType.setSelected(true);
            }
        }
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
