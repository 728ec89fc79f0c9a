/*
 * Fills grid cells from a list of colon-separated strings, one loop reading per string, held in
 * the list passed to the constructor. getView clears a reused cell and splits its string. The
 * two-letter code in the first field picks the label, unit and field order. The numbers are then
 * parsed, and setStateImage chooses an icon and text colour. A failure while binding keeps
 * whatever text was set before it and hides the icon.
 */
package com.dalnobex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.activity.RealtimeLoopStateActivity;

import java.util.List;

/**
 * <p>Description:终端实时状态适配器</p>
 */
public class ZHYDRealtimeloopstateAdapter extends BaseAdapter {

	private RealtimeLoopStateActivity activity;
	private LayoutInflater layoutInflater;
	/**
	 * The caller's list itself, not a copy; rows follow whatever it holds when the view asks.
	 */
	private List<String> datas;

	public ZHYDRealtimeloopstateAdapter(RealtimeLoopStateActivity activity,List<String> datas){

		this.activity = activity;
		layoutInflater = LayoutInflater.from(activity);
		this.datas = datas;

	};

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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// A new cell is inflated once and its views cached as the tag; recycled cells reuse that
		// holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.gv_item_realtimeloopstate, null);

			viewHolder.ivRealtimeloopState = (ImageView) convertView.findViewById(R.id.iv_realtimeloop_state);
			viewHolder.tvRealtimeloopType = (TextView) convertView.findViewById(R.id.tv_realtimeloop_type);
			viewHolder.tvRealtimeloopAlarm = (TextView) convertView.findViewById(R.id.tv_realtimeloop_alarm);
			viewHolder.tvRealtimeloopNumber = (TextView) convertView.findViewById(R.id.tv_realtimeloop_number);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// item format: type:loop:value:limit[:upperLimit]
		String[] items = datas.get(position).toString().split(":");
		// Cleared first so a recycled cell keeps nothing from an earlier row, and an item with too
		// few fields shows a blank cell.
		viewHolder.tvRealtimeloopType.setText("");
		viewHolder.tvRealtimeloopAlarm.setText("");
		viewHolder.tvRealtimeloopNumber.setText("");
		viewHolder.ivRealtimeloopState.setVisibility(View.GONE);
		try {
			// Each item splits on ':'. For example, "DL:1:12:30" gives four fields and shows 电流回路1
			// with "12/30A". Items with three or fewer fields show empty text and no icon.
			if (items.length>3) {
				viewHolder.ivRealtimeloopState.setVisibility(View.VISIBLE);
				if (items[0].equals("DL")) {
					viewHolder.tvRealtimeloopAlarm.setText("探测值/报警值");
					viewHolder.tvRealtimeloopType.setText("电流回路"+items[1]);
					viewHolder.tvRealtimeloopNumber.setText(items[2]+"/"+items[3]+"A");
				}else if (items[0].equals("LD")) {
					viewHolder.tvRealtimeloopAlarm.setText("探测值/报警值");
					viewHolder.tvRealtimeloopType.setText("漏电回路"+items[1]);
					viewHolder.tvRealtimeloopNumber.setText(items[2]+"/"+items[3]+"mA");
				}else if (items[0].equals("WD")) {
					viewHolder.tvRealtimeloopAlarm.setText("探测值/报警值");
					viewHolder.tvRealtimeloopType.setText("温度回路"+items[1]);
					viewHolder.tvRealtimeloopNumber.setText(items[2]+"/"+items[3]+"℃");
				}else if (items[0].equals("DY")) {
					viewHolder.tvRealtimeloopAlarm.setText("下限值/探测值/上限值");
					viewHolder.tvRealtimeloopType.setText("电压回路"+items[1]);
					// DY needs a fifth field and reorders the fields as lower/value/upper:
					// "DY:2:220:198:242" shows "198/220/242V" under 电压回路2.
					viewHolder.tvRealtimeloopNumber.setText(items[3]+"/"+items[2]+"/"+items[4]+"V");
				}else {
					// Any unmatched code is shown as 烟感 with the raw third field and no icon.
					viewHolder.ivRealtimeloopState.setVisibility(View.GONE);
					viewHolder.tvRealtimeloopAlarm.setText("探测值/报警值");
					viewHolder.tvRealtimeloopType.setText("烟感");
					viewHolder.tvRealtimeloopNumber.setText(items[2]);
				}

				// Only QT skips grading; another unmatched code still gets an image and colour,
				// though its icon stays hidden from the branch above, and its fourth field must
				// parse or the catch runs.
				if (!items[0].equals("QT")) {
					if (items[0].equals("DY")) {
						setStateImage(Double.parseDouble(items[2]), Double.parseDouble(items[3]), Double.parseDouble(items[4]),
								items[0], viewHolder);
					}else {
						// Non-voltage readings pass the alarm value as upLimit, yet the non-DY
						// branch below grades only by the fixed 40 and 70 bands.
						setStateImage(Double.parseDouble(items[2]),0, Double.parseDouble(items[3]), items[0], viewHolder);
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Hides the icon after a failure so no half-set state image shows.
			viewHolder.ivRealtimeloopState.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * DY is graded against its own limits: with limits 198 and 242, a reading of 230 gets
	 * ic_state_aq in green, 250 gets ic_state_gy and 190 gets ic_state_qy, both in red.
	 */
	private void setStateImage(double value,double lowLimit,double upLimit,String type,ViewHolder viewHolder){

		if (type.equals("DY")) {
			if (value>upLimit) {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_gy);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xffd66969);

			}else if (value<lowLimit) {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_qy);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xffd66969);
			}else {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_aq);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
			}

		}else {
			// Fixed bands: under 40 is green ic_state_aq, 40 to under 70 is amber ic_state_yb, and
			// 70 or more is red with a per-code icon, so "DL:1:75:30" gets ic_state_gl.
			if (value<40f) {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_aq);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);

			}else if (value>=40&&value<70) {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_yb);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xffffc000);

			}else {
				if (type.equals("LD")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_ld);
				}else if (type.equals("DL")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_gl);
				}else if (type.equals("WD")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_cw);
				}else {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_fx);
				}

				viewHolder.tvRealtimeloopNumber.setTextColor(0xffd66969);
			}
		}
	}

	class ViewHolder {
		private ImageView ivRealtimeloopState;
		private TextView tvRealtimeloopType; // 类型
		private TextView tvRealtimeloopAlarm; // 提示
		private TextView tvRealtimeloopNumber; // 数量
	}
}
