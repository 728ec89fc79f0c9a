/*
 * Fills a grid of loop readings from PRESVOLT entries, one cell per entry with a loop label and
 * its value with unit. Cells are reused through a holder kept in the view tag.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.PRESVOLT;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时回路适配器
 */
public class Realtimeloopstate2Adapter extends BaseAdapter {
	private List<PRESVOLT> datas = new ArrayList<PRESVOLT>();
	private LayoutInflater layoutInflater;
	private Context activity;

	public Realtimeloopstate2Adapter(Context context,
			List<PRESVOLT> datas) {
		this.activity = context;
		layoutInflater = LayoutInflater.from(activity);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new cell looks up both TextViews once, and a recycled cell reuses the holder from its
		// tag, so both fields are written again on each call.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.gv_item_realtimeloopstate2, null);
			holder.tvLoopName = (TextView) convertView
					.findViewById(R.id.tv_loop_name);
			holder.tvLoopValue = (TextView) convertView
					.findViewById(R.id.tv_loop_value);
			convertView.setTag(holder); // 将视图保存到convertView 中
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			if ((null != datas) && datas.size() > 0) {
				PRESVOLT presvolt = datas.get(position);
				// Only a name equal to "PRES" (pressure) gets 水压回路. Every other name gets 电压回路. A
				// null name throws, which is caught, and the old text stays.
				if (presvolt.getName().equals("PRES")) {
					holder.tvLoopName.setText("水压回路");
				} else {
					holder.tvLoopName.setText("电压回路");
				}
				// The value and unit are joined by one space: value 0.35 and unit MPa give "0.35
				// MPa".
				holder.tvLoopValue.setText(presvolt.getVal() + " "
						+ presvolt.getUnit());
			}
		} catch (Exception e) {
			// Any failure while filling a cell is only printed, and the cell is still returned
			// with whatever text it held before.
			e.printStackTrace();
		}
		return convertView;
	}

	// 重复利用器
	class ViewHolder {
		private TextView tvLoopName;
		private TextView tvLoopValue;
	}
}
