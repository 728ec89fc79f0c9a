/*
 * Lists SysCustomerUserGet items as two-field rows: the CID and the C_NAME in parentheses. The
 * constructor keeps the caller's list, onCreateViewHolder inflates and binds the two TextViews,
 * and onBindViewHolder fills them. If a listener was set before binding, each row reports clicks
 * through it with the row's current position.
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
import com.dalnobex.model.SysCustomerUserGet;

import java.util.ArrayList;
import java.util.List;

public class ZHYDProject2Adapter extends BaseRecyclerAdapter<ZHYDProject2Adapter.EFProject2ViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this default with the caller's list reference.
     */
    private List<SysCustomerUserGet> datas = new ArrayList<SysCustomerUserGet>();

    public ZHYDProject2Adapter(Context context, List<SysCustomerUserGet> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    public class EFProject2ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProjectName;
        private TextView tvProjectNumber;
        public int position;


        /**
         * The two TextViews are looked up only when isItem is true.
         */
        public EFProject2ViewHolder(View view, boolean isItem) {
            super(view);

            if (isItem) {
                tvProjectName = (TextView) view.findViewById(R.id.tv_project_name);
                tvProjectNumber = (TextView) view.findViewById(R.id.tv_project_number);

            }
        }
    }

    @Override
    public ZHYDProject2Adapter.EFProject2ViewHolder getViewHolder(View view) {
        // Builds a holder whose text fields stay null.
        return new ZHYDProject2Adapter.EFProject2ViewHolder(view, false);
    }

    @Override
    public ZHYDProject2Adapter.EFProject2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = layoutInflater.inflate(R.layout.lv_item_efproject2, parent, false);
        return new ZHYDProject2Adapter.EFProject2ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ZHYDProject2Adapter.EFProject2ViewHolder holder, int position, boolean isItem) {
        try {
            if (datas != null && datas.size() > 0) {

                // The field named tvProjectName shows the CID value, not C_NAME.
                holder.tvProjectName.setText(datas.get(position).getCID());

                // For example, C_NAME "North" shows "(North)"; a null C_NAME shows "(null)"
                // through string concatenation.
                holder.tvProjectNumber.setText("(" + datas.get(position).getC_NAME() + ")");

                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is read when the click happens, so it follows the holder's
                            // current place after reordering.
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
        // The item count is the list size.
        return datas.size();
    }

    //定义回调
    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }
}
