/*
 * Shows feedback problem types from typeList as text chips and highlights the one whose id equals
 * selectedId. Each chip's TextView carries the type id as its tag and is itself passed to
 * OnTypeClickListener on tap, so the listener reads the id from the tag. A click does not change
 * selectedId; the highlight moves only when the caller updates selectedId and rebinds the rows.
 */
package com.valrevo.appset.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrolin.talbeto.R;
import com.valrevo.appset.http.FeedbackStyleEnty;

import java.util.ArrayList;

public class ProblemTypeAdapter extends RecyclerView.Adapter<ProblemTypeAdapter.ProblemTypeHolder> {

    public ArrayList<FeedbackStyleEnty> typeList;

    public interface OnTypeClickListener {
        void onTypeSelected(TextView id);
    }

    public OnTypeClickListener itemClickListener;

    /**
     * Until it is assigned it is 0, so only a type whose id is 0 would be highlighted.
     */
    public int selectedId;

    private void notifyItemClicked(View v) {
        if (itemClickListener != null) {
            // The cast holds because this handler is attached only to typeText.
            itemClickListener.onTypeSelected((TextView) v);
        }
    }

    public static class ProblemTypeHolder extends RecyclerView.ViewHolder {
        public TextView typeText;


        public ProblemTypeHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.text_item_problem_tyle);
        }
    }

    @NonNull
    @Override
    public ProblemTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_problem_type, parent, false);
        return new ProblemTypeHolder(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemTypeHolder holder, int position) {
        holder.typeText.setText(typeList.get(position).getTypeName());
        holder.typeText.setTag(typeList.get(position).getId());
        holder.typeText.setOnClickListener(v -> notifyItemClicked(v));

        // The matching chip gets feedback_select_background with white text, and every other chip
        // is reset to feedback_circle with black text, so a recycled view never keeps an old
        // highlight.
        if (selectedId == (typeList.get(position).getId())) {
            holder.typeText.setBackgroundResource(R.drawable.feedback_select_background);
            holder.typeText.setTextColor(Color.WHITE);
        } else {
            holder.typeText.setBackgroundResource(R.drawable.feedback_circle);
            holder.typeText.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no chips.
        return typeList != null && typeList.size() > 0 ? typeList.size() : 0;
    }

    public void setOnItemClickListener(OnTypeClickListener listener) {
        this.itemClickListener = listener;
    }
}
