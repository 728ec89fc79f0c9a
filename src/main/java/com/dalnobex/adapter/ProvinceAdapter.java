/*
 * Binds a list of EIProvince rows for the city picker, each row showing a city name under an
 * optional province heading and a divider line. How a row is laid out depends on the owning
 * activity's isSearch flag, which is read at bind time, so rows must be rebound after it changes.
 * Clicks go to the listener given to setOnItemClickLitenter, and that listener must be set before
 * rows are bound because the click handler is only attached while binding.
 */
package com.dalnobex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.CityChoiceActivity;
import com.dalnobex.activity.R;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.EIProvince;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份适配器
 */
public class ProvinceAdapter extends
		BaseRecyclerAdapter<ProvinceAdapter.ProvinceViewHolder> {
	private RvOnItemClickLitener mOnItemClickLitener;
	public List<EIProvince> eiProvinces = new ArrayList<>();
	private LayoutInflater layoutInflater;
	private CityChoiceActivity activity;

	public ProvinceAdapter(CityChoiceActivity activity) {
		this.activity = activity;
		layoutInflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Builds a holder without looking up its child views, so all its view fields stay null; only
	 * holders from onCreateViewHolder have them.
	 */
	@Override
	public ProvinceViewHolder getViewHolder(View view) {
		return new ProvinceViewHolder(view, false);
	}

	@Override
	public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType,
			boolean isItem) {
		View itemView = layoutInflater
				.inflate(R.layout.lv_item_province, parent, false);
		ProvinceViewHolder vh = new ProvinceViewHolder(itemView, true);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ProvinceViewHolder holder,
			int position, boolean isItem) {
		try {
			if ((null != eiProvinces) && (eiProvinces.size() > 0)) {
				// In search results every row hides the province heading and shows the divider.
				if (activity.isSearch) {
					holder.llProvince.setVisibility(View.GONE);
					holder.viewLine.setVisibility(View.VISIBLE);
				} else {
					if (position > 3) {
						if (eiProvinces.get(position).getLine() == 0) {
							holder.viewLine.setVisibility(View.VISIBLE);
						} else {
							holder.viewLine.setVisibility(View.GONE);
						}
					} else {
						holder.viewLine.setVisibility(View.GONE);
					}
					// A province name of "--" hides the heading, so that row shows only its city.
					if (eiProvinces.get(position).getProvinceName().equals("--")) {
						holder.llProvince.setVisibility(View.GONE);
					} else {
						holder.llProvince.setVisibility(View.VISIBLE);
						holder.tvProvince.setText(eiProvinces.get(position)
								.getProvinceName());
					}
				}
				holder.tvCityName.setText(eiProvinces.get(position)
						.getCityName());
				if (mOnItemClickLitener != null) {
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The position is read at click time rather than captured at bind
							// time, so it matches the row's current place in the layout.
							int pos = holder.getLayoutPosition();
							mOnItemClickLitener.rvOnItemClick(holder.itemView,
									pos);
						}
					});

				}
			}
		} catch (Exception e) {
			// A failure on one row, such as a null name, is only printed, and the recycled row
			// keeps its old content.
			e.printStackTrace();
		}
	}

	@Override
	public int getAdapterItemCount() {
		return eiProvinces.size();
	}

	public class ProvinceViewHolder extends
			RecyclerView.ViewHolder {
		public int position;
		private TextView tvCityName;
		private TextView tvProvince;
		private LinearLayout llProvince;
		private View viewLine;

		public ProvinceViewHolder(View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				llProvince = (LinearLayout) itemView
						.findViewById(R.id.ll_province);
				tvProvince = (TextView) itemView
						.findViewById(R.id.tv_province);
				tvCityName = (TextView) itemView.findViewById(R.id.tv_CityName);
				viewLine = (View) itemView.findViewById(R.id.view_line);
			}
		}
	}

	public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

}
