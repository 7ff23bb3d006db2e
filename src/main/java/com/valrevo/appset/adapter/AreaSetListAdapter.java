/*
 * Renders a list of AreaPhoneBean entries as RecyclerView rows of dialing areas grouped under
 * letter headers, showing either the localized name or the English name. onBindViewHolder reads
 * the shared fields areaList, selectedValue, selectMode and useChineseName on every bind. The
 * adapter never calls a notify method itself, so changes to those fields appear only after the
 * caller refreshes the list. A tap on a row goes through notifyItemClicked to the registered
 * OnAreaClickListener, which receives the displayed name rather than the dialing code.
 */
package com.valrevo.appset.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrolin.talbeto.R;
import com.valrevo.appset.utils.AreaPhoneBean;

import java.util.ArrayList;

public class AreaSetListAdapter extends RecyclerView.Adapter<AreaSetListAdapter.AreaSetViewHolder> {
    /**
     * Chooses name or en_name for the row text, the selection match, the header letter and the
     * value passed to the click listener.
     */
    public boolean useChineseName;

    public ArrayList<AreaPhoneBean> areaList;
    /**
     * Each row is compared against this to pick the checked or unchecked icon; when it is null,
     * binding leaves the check image's resource as it was.
     */
    public String selectedValue;

    /**
     * When true, rows show the dialing code and hide the check icon; when false, they do the
     * reverse.
     */
    public boolean selectMode = false;

    public interface OnAreaClickListener {
        void onAreaSelected(String area);
    }

    public OnAreaClickListener itemClickListener;

    /**
     * Looks the row up by index in areaList at click time, so the index must still be valid for
     * the current list.
     */
    private void notifyItemClicked(int index, View v) {
        if (itemClickListener != null) {
            itemClickListener.onAreaSelected(useChineseName ? areaList.get(index).name : areaList.get(index).en_name);
        }
    }

    public static class AreaSetViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView codeText;
        public TextView tagText;
        public ImageView lineImage;
        public ImageView checkImage;
        public RelativeLayout itemLayout;

        public AreaSetViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_name_item_area_set);
            codeText = itemView.findViewById(R.id.txt_num_item_area_set);
            tagText = itemView.findViewById(R.id.item_area_set_txt_tag);
            lineImage = itemView.findViewById(R.id.item_area_set_img_line);
            checkImage = itemView.findViewById(R.id.txt_image_item_area_set);
            itemLayout = itemView.findViewById(R.id.item_area_set);
        }
    }

    @NonNull
    @Override
    public AreaSetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_area_set, parent, false);
        return new AreaSetViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaSetViewHolder holder, int position) {

        if (useChineseName) {
            holder.nameText.setText(areaList.get(position).name);
            if (selectedValue != null) {
                // In localized mode a row counts as selected when its name contains selectedValue,
                // so more than one row can show the checked icon; the English branch needs an
                // exact match.
                if (areaList.get(position).name.contains(selectedValue)) {
                    holder.checkImage.setImageResource(R.mipmap.feekback_choice1);
                } else {
                    holder.checkImage.setImageResource(R.mipmap.feekback_choice0);
                }
            }
        } else {
            holder.nameText.setText(areaList.get(position).en_name);
            if (selectedValue != null) {
                if (selectedValue.equals(areaList.get(position).en_name)) {
                    holder.checkImage.setImageResource(R.mipmap.feekback_choice1);
                } else {
                    holder.checkImage.setImageResource(R.mipmap.feekback_choice0);
                }
            }
        }

        if (selectMode) {
            holder.codeText.setVisibility(View.VISIBLE);
            holder.checkImage.setVisibility(View.GONE);
        } else {
            holder.codeText.setVisibility(View.GONE);
            holder.checkImage.setVisibility(View.VISIBLE);
        }


        // A header letter and divider appear on the first row and on each row whose initial
        // differs from the previous row's, ignoring case; e.g. English names Albania, algeria,
        // Brazil get headers at positions 0 ("A") and 2 ("B").
        if (position == 0) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.lineImage.setVisibility(View.VISIBLE);
            // Localized mode uses the whole fisrtSpell value uppercased, and English mode uses the
            // first character of en_name, which must be non-empty.
            holder.tagText.setText(useChineseName ? areaList.get(position).fisrtSpell.toUpperCase() : areaList.get(position).en_name.substring(0, 1).toUpperCase());
        } else {
            if (useChineseName) {
                if (areaList.get(position).fisrtSpell.toUpperCase().equals(areaList.get(position - 1).fisrtSpell.toUpperCase())) {
                    holder.tagText.setVisibility(View.GONE);
                    holder.lineImage.setVisibility(View.GONE);
                } else {
                    holder.tagText.setVisibility(View.VISIBLE);
                    holder.lineImage.setVisibility(View.VISIBLE);
                    holder.tagText.setText(areaList.get(position).fisrtSpell.toUpperCase());
                }
            } else {
                // Both initials end up uppercased before the comparison, so letter case never
                // splits a group.
                String firstLetter = areaList.get(position).en_name.toUpperCase().substring(0, 1);
                String firstLetter2 = areaList.get(position - 1).en_name.substring(0, 1).toUpperCase();
                if (firstLetter.equals(firstLetter2)) {
                    holder.tagText.setVisibility(View.GONE);
                    holder.lineImage.setVisibility(View.GONE);
                } else {
                    holder.tagText.setVisibility(View.VISIBLE);
                    holder.lineImage.setVisibility(View.VISIBLE);
                    holder.tagText.setText(firstLetter.toUpperCase());
                }
            }
        }
        // A code of "44" is shown as "+44".
        holder.codeText.setText("+" + areaList.get(position).code);
        // The lambda captures the position from this bind, so a click reports the index the row
        // had when it was last bound.
        holder.itemLayout.setOnClickListener(view -> notifyItemClicked(position, view));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so no row is bound before areaList is set.
        return areaList != null && areaList.size() > 0 ? areaList.size() : 0;
    }

    public void setOnItemClickListener(OnAreaClickListener listener) {
        this.itemClickListener = listener;
    }
}
