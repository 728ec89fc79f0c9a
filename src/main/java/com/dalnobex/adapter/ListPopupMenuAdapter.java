/*
 * Feeds a list of strings into a pop-up list as one text row per string. Rows are inflated from
 * lv_item_pwproject and reused through a ViewHolder kept in each row's tag. The constructor keeps
 * the list it is given, so later changes to that list show once the adapter is told its data
 * changed.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目选择适配器
 */
public class ListPopupMenuAdapter extends BaseAdapter {
	private List<String> datas = new ArrayList<String>();
	private LayoutInflater layoutInflater;

	public ListPopupMenuAdapter(
			Context context, List<String> datas) {
		layoutInflater = LayoutInflater.from(context);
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
		// The row id is only the index, so ids change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row looks up its TextView once and stores the holder as its tag. A recycled row
		// reads the holder back, and its text is then reset for the new position.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.lv_item_pwproject, null);
			holder.tvPwproject = (TextView) convertView
					.findViewById(R.id.tv_pwproject);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvPwproject.setText(datas.get(position));
		return convertView;
	}

	// 重复利用器
	class ViewHolder {
		private TextView tvPwproject;
	}
}
