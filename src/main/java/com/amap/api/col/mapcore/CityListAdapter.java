/*
 * Fills a list view with OfflineMapCity rows, each showing the city name, its size in megabytes
 * and a status label chosen from the city's numeric state. Only state 6 shows the download button,
 * which asks the OfflineMapManager to download that city and updates the row at once. Row views
 * are recycled through a view holder stored as the view's tag. setCities only swaps the list
 * reference, so the caller must refresh the list view after calling it.
 */
package com.amap.api.col.mapcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.renrolin.talbeto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表适配器
 * 
 * 
 * 
 */
public final class CityListAdapter extends BaseAdapter
{
	/**
	 * Starts empty so getCount returns 0 before setCities is called; setCities replaces this
	 * reference with the caller's list.
	 */
	public List<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();
	public OfflineMapManager offlineMapManager;
	public Activity activity;
	public CityListAdapter(OfflineMapManager offlineMapManager, OfflineMapActivity offlinemapActivity)
	{
		this.offlineMapManager = offlineMapManager;
		activity = offlinemapActivity;
	}

	public final void setCities(List<OfflineMapCity> cities)
	{
		this.cities = cities;
	}

	@Override
	public final int getCount()
	{
		return cities.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return cities.get(position);
	}

	@Override
	public final long getItemId(int id)
	{
		// The row id is its position.
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		try {
			double cityLength = 0;
			OfflineMapCity city = cities.get(position);
			final CityItemViewHolder holder;
			// The holder is built once per inflated row and kept in its tag, so recycled rows skip
			// the findViewById lookups.
			if (convertView == null) {
				holder = new CityItemViewHolder();
				convertView = ResourceHelper.inflate(activity,R.array.heart_rate_colors);
				holder.cityNameView = (TextView) convertView.findViewById(com.talbeto.sdk.R.dimen.abc_action_bar_subtitle_bottom_margin_material);
				holder.sizeView = (TextView) convertView.findViewById(com.talbeto.sdk.R.dimen.abc_action_button_min_width_overflow_material);
				holder.statusView = (TextView) convertView.findViewById(com.talbeto.sdk.R.dimen.abc_action_button_min_height_material);
				holder.downloadButton = (ImageView) convertView.findViewById(com.talbeto.sdk.R.dimen.abc_action_button_min_width_material);
				convertView.setTag(holder);
			} else {
				holder = (CityItemViewHolder) convertView.getTag();
			}
			// The listener is set again on each bind so it captures this row's city rather than
			// the city the recycled view showed before. A click shows "下载中" at once and hides the
			// button; if downloadByCityName throws AMapException, both views are switched back.
			holder.downloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setVisibility(View.VISIBLE);
					holder.statusView.setText("下载中");
					try {
						offlineMapManager.downloadByCityName(city.getCity());
					} catch (AMapException e) {
						e.printStackTrace();
						holder.downloadButton.setVisibility(View.VISIBLE);
						holder.statusView.setVisibility(View.GONE);
					}
				}
			});
			// Made visible on every bind because a recycled row last bound in state 6 has it
			// hidden; state 6 hides it again below.
			holder.statusView.setVisibility(View.VISIBLE);
			holder.cityNameView.setText(city.getCity());
			cityLength = city.getSize();
			// Bytes to megabytes, cut (not rounded) to two decimals: 5,500,000 bytes gives 5.2452,
			// times 100 is 524.52, cast to 524, shown as "5.24 M".
			double toM = (int) (cityLength / 1024 / 1024 * 100) / 100.0;
			holder.sizeView.setText(String.valueOf(toM) + " M");

			// States with no case leave the button and status visibility as the recycled row had
			// them, and only the name and size change.
			switch (city.getState())
			{
				case -1:
				case 101:
				case 102:
				case 103:
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setText("下载失败");
					break;

				case 4:
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setText("已下载");
					break;

				case 0:
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setText("下载中");
					break;

				case 1:
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setText("下载中");
					break;

				case 2:
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setText("等待下载");
					break;

				case 3:
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusView.setText("暂停中");
					break;
				case 6:
					holder.downloadButton.setVisibility(View.VISIBLE);
					holder.statusView.setVisibility(View.GONE);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Caches the four child views of one row between bindings.
	 */
	public final class CityItemViewHolder
	{
		public TextView cityNameView;
		public TextView sizeView;
		public TextView statusView;
		public ImageView downloadButton;
	}
}
