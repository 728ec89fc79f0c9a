/*
 * Fills grid cells with live loop readings, reading each row straight from the host activity's
 * listZLS list instead of keeping its own copy. getView binds a reused cell. It picks a unit and
 * alarm label from the Chinese type text and writes the reading. For every type but 电量 it then
 * parses the numbers and lets setStateImage choose an icon and text colour. The activity owns the
 * list, and the adapter sees its contents each time the view asks for a count or a cell.
 */
package com.dalnobex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.activity.RealtimeLoopState1Activity;

/**
 * <p>Description:终端实时状态适配器</p>
 */
public class ZHYDRealtimeloopstate1Adapter extends BaseAdapter {

	/**
	 * Shared state: getCount and getView read activity.listZLS at call time, so whatever the
	 * activity stores there is what the grid shows.
	 */
	private RealtimeLoopState1Activity activity;
	private LayoutInflater layoutInflater;

	public ZHYDRealtimeloopstate1Adapter(RealtimeLoopState1Activity activity){

		this.activity = activity;
		layoutInflater = LayoutInflater.from(activity);

	};

	/**
	 * A null or empty listZLS counts as zero rows, so getView is never asked to bind one.
	 */
	public int getCount() {
		if (activity.listZLS!=null&&activity.listZLS.size()>0) {
			return activity.listZLS.size();
		}else {
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		return activity.listZLS.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// Cells are recycled: a new cell is inflated once and its child views cached in a
		// ViewHolder stored as the tag, and later binds reuse that tag.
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

		if (activity.listZLS!=null&&activity.listZLS.size()>0) {

			// Hidden first because a recycled cell may still show an earlier row's icon; only the
			// five typed branches below show it again.
			viewHolder.ivRealtimeloopState.setVisibility(View.GONE);
			try {
				String value="";
				String lowLimit="";
				String upLimit="";
				// kWh is the fallback unit, used for 电量 and for any type not matched below.
				String unit = "kWh";
				// Reset on every bind because a recycled 电压 cell would otherwise keep its
				// three-value label.
				viewHolder.tvRealtimeloopAlarm.setText("探测值/报警值");
				if (activity.listZLS.get(position).getType().equals("电流")) {
					unit = "A";
					viewHolder.ivRealtimeloopState.setVisibility(View.VISIBLE);
				}else if (activity.listZLS.get(position).getType().equals("漏电")) {
					unit = "mA";
					viewHolder.ivRealtimeloopState.setVisibility(View.VISIBLE);
				}else if (activity.listZLS.get(position).getType().equals("温度")) {
					unit = "℃";
					viewHolder.ivRealtimeloopState.setVisibility(View.VISIBLE);
				}else if (activity.listZLS.get(position).getType().equals("电压")) {
					viewHolder.tvRealtimeloopAlarm.setText("下限值/探测值/上限值");
					unit = "V";
					viewHolder.ivRealtimeloopState.setVisibility(View.VISIBLE);
				}else if (activity.listZLS.get(position).getType().equals("功率")) {
					unit = "W";
					viewHolder.ivRealtimeloopState.setVisibility(View.VISIBLE);
				}else {
					viewHolder.ivRealtimeloopState.setVisibility(View.GONE);
				}
				viewHolder.tvRealtimeloopType.setText(activity.listZLS.get(position).getName()+activity.listZLS.get(position).getType());
				// 电量 shows only its upper value with the unit and gets no state image.
				if (activity.listZLS.get(position).getType().equals("电量")) {

					viewHolder.tvRealtimeloopNumber.setText(activity.listZLS.get(position).getUpper()+unit);
				}else if (activity.listZLS.get(position).getType().equals("电压")) {

					// lower holds "lowLimit,upLimit", upper holds the measured value
					lowLimit = activity.listZLS.get(position).getLower().split(",")[0];
					upLimit = activity.listZLS.get(position).getLower().split(",")[1];
					value = activity.listZLS.get(position).getUpper();
					// With lower "198,242" and upper "220" this shows "198/220/242V".
					viewHolder.tvRealtimeloopNumber.setText(lowLimit+"/"+value+"/"+upLimit+unit);
				}else {

					// Other types show measured/limit; for example 电流 with upper "45" and lower
					// "60" shows "45/60A".
					viewHolder.tvRealtimeloopNumber.setText(activity.listZLS.get(position).getUpper()+"/"+activity.listZLS.get(position).getLower()+unit);
				}

				// A number that fails to parse throws here; the text already set stays, and the
				// catch only prints the trace.
				if (!activity.listZLS.get(position).getType().equals("电量")) {

					if (activity.listZLS.get(position).getType().equals("电压")) {

						setStateImage(Double.parseDouble(value), Double.parseDouble(lowLimit), Double.parseDouble(upLimit),
								activity.listZLS.get(position).getType(), viewHolder);
					}else {

						// The limit arrives as upLimit, but the non-voltage branch of
						// setStateImage grades only by the fixed 40 and 70 bands.
						setStateImage(Double.parseDouble(activity.listZLS.get(position).getUpper()), 0,Double.parseDouble(activity.listZLS.get(position).getLower()),
								activity.listZLS.get(position).getType(), viewHolder);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return convertView;
	}

	/**
	 * Voltage is graded against its own limits: above the upper gives ic_state_gy, below the lower
	 * gives ic_state_qy, both in red, and otherwise ic_state_aq in green; with limits 198 and 242,
	 * a reading of 250 is red.
	 */
	private void setStateImage(double value,double lowLimit,double upLimit,String type,ViewHolder viewHolder){

		if (type.equals("电压")) {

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
			// Other types use fixed bands: under 40 is green, 40 up to but not including 70 is
			// amber with ic_state_yb, and 70 or more is red with a per-type icon; a reading of 45
			// lands in the amber band.
			if (value<40d) {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_aq);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);

			}else if (value>=40&&value<70) {
				viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_yb);
				viewHolder.tvRealtimeloopNumber.setTextColor(0xffffc000);

			}else {
				if (type.equals("漏电")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_ld);
				}else if (type.equals("电流")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_gl);
				}else if (type.equals("温度")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_cw);
				}else if (type.equals("功率")) {
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_gz);
				}else {
					// A type without its own icon falls through to ic_state_fx.
					viewHolder.ivRealtimeloopState.setImageResource(R.mipmap.ic_state_fx);
				}

				viewHolder.tvRealtimeloopNumber.setTextColor(0xffd66969);
			}
		}
	}

	/**
	 * Caches a cell's four child views so a recycled cell skips the findViewById lookups.
	 */
	class ViewHolder {
		private ImageView ivRealtimeloopState;
		private TextView tvRealtimeloopType; // 类型
		private TextView tvRealtimeloopAlarm; // 提示
		private TextView tvRealtimeloopNumber; // 数量
	}
}
