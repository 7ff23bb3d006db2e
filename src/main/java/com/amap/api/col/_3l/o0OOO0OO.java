/*
 * Feeds an ExpandableListView with provinces that have downloaded offline map cities as groups,
 * and with those cities as children. The constructor and OooO0O0 copy matching provinces from the
 * full list OooO0Oo into the shown list OooO0o0, and OooO0OO drops provinces whose downloads are
 * gone. Each of these rebuilds the per-group expanded flags in OooO00o as all false, sized to the
 * shown list. Group expand and collapse callbacks update those flags, and getGroupView reads them
 * to pick the indicator icon. Tapping a child row passes its city to the listener held in OooO0o.
 */
package com.amap.api.col._3l;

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

import java.util.ArrayList;
import java.util.List;

public final class o0OOO0OO extends BaseExpandableListAdapter implements ExpandableListView.OnGroupCollapseListener,
        ExpandableListView.OnGroupExpandListener {
    public o0oo0000 OooO0OO;
    /**
     * Every province passed to the constructor, including ones with no downloads; OooO0O0 rescans
     * it for provinces that now have downloads.
     */
    public List<OfflineMapProvince> OooO0Oo = new ArrayList<OfflineMapProvince>();
    /**
     * Shown groups; a group position indexes both this list and OooO00o, so the two must keep the
     * same size.
     */
    public List<OfflineMapProvince> OooO0o0 = new ArrayList<OfflineMapProvince>();
    public Context OooO0O0;
    public o OooO0o;
    public OfflineMapManager OooO0oO;
    // expanded state of each group
    public boolean[] OooO00o;

    /**
     * Lets the anonymous click listener in getChildView reach the city listener.
     */
    public static o OooO00o(o0OOO0OO adapter) {
        return adapter.OooO0o;
    }

    /**
     * 刷新已下载城市的列表
     */
    public final void OooO0O0() {
        // Only adds: new provinces are appended at the end, so the shown order can differ from
        // OooO0Oo, and a province already shown stays until OooO0OO runs.
        for (OfflineMapProvince province : this.OooO0Oo) {
            if(province.getDownloadedCityList().size() > 0 && !this.OooO0o0.contains(province)) {
                this.OooO0o0.add(province);
            }
        }

        // Rebuilt to the new group count, which also marks every group collapsed.
        this.OooO00o = new boolean[this.OooO0o0.size()];
        notifyDataSetChanged();
    }

    /**
     * 移除没有已下载城市的省份
     */
    public final void OooO0OO() {
        try {
            int i = this.OooO0o0.size();
            // 从后向前遍历列表
            while (i > 0) {
                // Walking from the end means a removal only shifts entries already visited; with
                // three provinces, removing index 2 leaves index 1 next, which is still valid.
                OfflineMapProvince province = this.OooO0o0.get(i - 1);
                if (province.getDownloadedCityList().size() == 0) {
                    this.OooO0o0.remove(province);
                }
                i--;
            }
            this.OooO00o = new boolean[this.OooO0o0.size()];
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class OooO0O0_2 {
        public o0oo0000 OooO00o;
    }

    public o0OOO0OO(Context context, o cityClickListener, OfflineMapManager offlineMapManager, List<OfflineMapProvince> list) {
        this.OooO0O0 = context;
        this.OooO0o = cityClickListener;
        this.OooO0oO = offlineMapManager;
        // A null or empty list leaves both lists empty and OooO00o at length zero; null provinces
        // are skipped here but are still copied into OooO0Oo.
        if(list != null && list.size() > 0) {
            this.OooO0Oo.clear();
            this.OooO0Oo.addAll(list);
            for(OfflineMapProvince province : this.OooO0Oo) {
                if(province != null && province.getDownloadedCityList().size() > 0) {
                    this.OooO0o0.add(province);
                }
            }
        }

        this.OooO00o = new boolean[this.OooO0o0.size()];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.OooO0o0.get(groupPosition).getDownloadedCityList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids and change when groups are added or removed, consistent with
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OooO0O0_2 childViewHolder;
        // Recycled rows carry their holder as the tag; a new row gets a fresh o0oo0000 whose view
        // becomes the row, and the field OooO0OO keeps only the most recently created one.
        if (convertView != null) {
            childViewHolder = (OooO0O0_2) convertView.getTag();
        } else {
            childViewHolder = new OooO0O0_2();
            this.OooO0OO = new o0oo0000(this.OooO0O0, this.OooO0oO);
            this.OooO0OO.OooO0O0(2);
            convertView = this.OooO0OO.OooO00o();
            childViewHolder.OooO00o = this.OooO0OO;
            convertView.setTag(childViewHolder);
        }
        OfflineMapProvince province = this.OooO0o0.get(groupPosition);
        // The city is bound and the click listener is set only for a position inside the
        // downloaded list.
        if (childPosition < province.getDownloadedCityList().size()) {
            final OfflineMapCity city = province.getDownloadedCityList().get(childPosition);
            childViewHolder.OooO00o.OooO0Oo(city);
            // Set again on each bind so a recycled row reports the city it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    o0OOO0OO.OooO00o(o0OOO0OO.this).OooOO0(city);
                }
            });
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.OooO0o0.get(groupPosition).getDownloadedCityList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the province name string, not the province object.
        return this.OooO0o0.get(groupPosition).getProvinceName();
    }

    @Override
    public int getGroupCount() {
        return this.OooO0o0.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group row is inflated once and then reused; the name and icon are reset on every
        // call.
        if (convertView == null)
            convertView = (RelativeLayout) oO00000o.OooO0OO(this.OooO0O0, R.array.months);
        TextView provinceName = (TextView) convertView.findViewById(com.talbeto.sdk.R.dimen.abc_alert_dialog_button_dimen);
        ImageView imageView = (ImageView) convertView.findViewById(com.talbeto.sdk.R.dimen.abc_button_inset_horizontal_material);
        provinceName.setText(this.OooO0o0.get(groupPosition).getProvinceName());
        // 根据展开状态切换指示图标
        if (this.OooO00o[groupPosition]) {
            imageView.setImageDrawable(oO00000o.OooO0O0().getDrawable(androidx.appcompat.R.animator.fragment_fade_enter));
        } else {
            imageView.setImageDrawable(oO00000o.OooO0O0().getDrawable(androidx.appcompat.R.animator.fragment_fade_exit));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // Updated only when this adapter is registered as the list's expand and collapse listener;
        // the position must be below the length of OooO00o.
        this.OooO00o[groupPosition] = false;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        this.OooO00o[groupPosition] = true;
    }

}
