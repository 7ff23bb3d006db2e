/*
 * Backs an ExpandableListView with provinces as groups and each province's cities as children,
 * each child shown through a CityItemView of type 1 bound with setCity. The collapse and expand
 * callbacks record per-group state in groupExpanded, which getGroupView reads to pick the arrow
 * drawable. These callbacks work only if the adapter is registered as the list view's listener.
 * expandedGroupIndex sets the group count: at -1 every province is shown, otherwise the count
 * equals its value, and resetExpandedGroup and showFirstGroupOnly set it and refresh the list.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.renrolin.talbeto.R;

import java.util.List;

/**
 * 省份列表显示适配器
 * 
 * 
 * 
 */
public final class ProvinceExpandableAdapter extends BaseExpandableListAdapter
	implements ExpandableListView.OnGroupCollapseListener,
	ExpandableListView.OnGroupExpandListener
{
	public List<OfflineMapProvince> provinces = null;
	public Context context;
	public OfflineMapManager offlineMapManager;
	/**
	 * Sized from the list at construction and indexed by group position, so the provinces list
	 * must not grow later or the expand, collapse and group-view code will index past its end.
	 */
	public boolean[] groupExpanded;
	/**
	 * With 0, as set by showFirstGroupOnly, getGroupCount returns 0; with -1 and 34 provinces it
	 * returns 34.
	 */
	public int expandedGroupIndex = -1;

	public ProvinceExpandableAdapter(List<OfflineMapProvince> list, OfflineMapManager offlineMapManager, Context context)
	{
		provinces = list;
		this.offlineMapManager = offlineMapManager;
		this.context = context;
		this.groupExpanded = new boolean[list.size()];
	}

	public final void resetExpandedGroup() {
		expandedGroupIndex = -1;
		this.notifyDataSetChanged();
	}

	public final void showFirstGroupOnly() {
		expandedGroupIndex = 0;
		this.notifyDataSetChanged();
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView;
		ChildViewHolder viewHolder = null;
		// A recycled row already holds a CityItemView in its tag, which is rebound with the new
		// city instead of being rebuilt.
		if (convertView != null) {
			viewHolder = (ChildViewHolder) convertView.getTag();
		} else {
			viewHolder = new ChildViewHolder();
			CityItemView cityItemView = new CityItemView(context, offlineMapManager);
			cityItemView.setType(1);
			view = cityItemView.getView();
			viewHolder.cityView = cityItemView;
			view.setTag(viewHolder);
		}
		// The child city is read straight from the province's city list by position.
		OfflineMapCity city = (OfflineMapCity) provinces.get(groupPosition).getCityList().get(childPosition);
		viewHolder.cityView.setCity(city);
		return view;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Both branches return the province's city count, so every group reports all its cities.
		boolean currentGroupExpandable = groupPosition != 0 && groupPosition != getGroupCount() - 1;
		if (currentGroupExpandable)
			return provinces.get(groupPosition).getCityList().size();
		else
			return provinces.get(groupPosition).getCityList().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return provinces.get(groupPosition).getProvinceName();
	}

	@Override
	public final int getGroupCount() {
		if (expandedGroupIndex == -1) {
			return provinces.size();
		}
		return expandedGroupIndex;
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View relativeLayout = null;
		if (convertView == null) {
			relativeLayout = (RelativeLayout) ResourceHelper.inflate(context, R.array.months);
		} else {
			relativeLayout = convertView;
		}
		TextView txtProvinceName = (TextView) relativeLayout.findViewById(com.talbeto.sdk.R.dimen.abc_alert_dialog_button_dimen);
		ImageView isDownFlag = (ImageView) relativeLayout.findViewById(com.talbeto.sdk.R.dimen.abc_button_inset_horizontal_material);
		txtProvinceName.setText(provinces.get(groupPosition).getProvinceName());
		// The arrow follows groupExpanded, which the expand and collapse callbacks keep, not the
		// isExpanded argument.
		if (groupExpanded[groupPosition]) {
			isDownFlag.setImageDrawable(ResourceHelper.getResources().getDrawable(androidx.appcompat.R.animator.fragment_fade_enter));
		} else {
			isDownFlag.setImageDrawable(ResourceHelper.getResources().getDrawable(androidx.appcompat.R.animator.fragment_fade_exit));
		}
		return relativeLayout;
	}

	@Override
	public final boolean hasStableIds() {
		// Group and child ids are their positions, as returned by getGroupId and getChildId.
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		// Called by the list view on collapse; only the flag changes, and the arrow is redrawn on
		// the next getGroupView.
		groupExpanded[groupPosition] = false;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		groupExpanded[groupPosition] = true;
	}

	public final class ChildViewHolder
	{
		/**
		 * The row's CityItemView, kept so a recycled row can be rebound with setCity.
		 */
		public CityItemView cityView;
	}
}
