/*
 * Binds the exercise record list item, a ConstraintLayout holding a RecyclerView, two
 * FrameLayouts, an image and two text views. bind resolves six ids in order and throws on the
 * first one absent. The constructor keeps three of the found views, each under two field names.
 * Which id ends up in which field is fixed by argument position in the constructor call, not by
 * matching names.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * @desc 运动记录，每个item布局
 */
@SuppressWarnings("all")
public final class FragmentStateItemDortanixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /** The name the screen code uses for list. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout recordList;

  /** The name the screen code uses for recordList. */
  @NonNull
  public final FrameLayout rlNodata;

  @NonNull
  public final TextView dortaNixText;

  /** The name the screen code uses for dortaNixText. */
  @NonNull
  public final TextView tvHistoryDortaNix;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemDortanixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params, and the root is added to parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_item_dortanix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemDortanixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      FrameLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }

      // rl_record_list, sportRecodeImg and sportRecodeTxt are required for bind to succeed but are
      // not kept in any field. Removing one of them from the layout makes bind throw with that id.
      id = R.id.rl_record_list;
      FrameLayout rlRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordList == null) {
        break missingId;
      }

      id = R.id.sportRecodeImg;
      ImageView sportRecodeImg = ViewBindings.findChildViewById(rootView, id);
      if (sportRecodeImg == null) {
        break missingId;
      }

      id = R.id.sportRecodeTxt;
      TextView sportRecodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sportRecodeTxt == null) {
        break missingId;
      }

      // The local is named for its field, tvHistoryDortaNix, while the id looked up is
      // tv_history_sport_record. Renaming the id in the layout means changing this line.
      id = R.id.tv_history_sport_record;
      TextView tvHistoryDortaNix = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDortaNix == null) {
        break missingId;
      }

      return new FragmentStateItemDortanixBinding((ConstraintLayout) rootView, recyclerView,
          rlNodata, rlRecordList, sportRecodeImg, sportRecodeTxt, tvHistoryDortaNix);
    }
    // This is reached only by a break, with id still holding the id of the first view not found.
    // The NullPointerException carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Arguments bind by position, so their names differ from the ids. list receives recyclerView,
   * recordList receives rl_nodata, dortaNixText receives tv_history_sport_record.
   */
  public FragmentStateItemDortanixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull FrameLayout recordList,
      @NonNull FrameLayout rlRecordList, @NonNull ImageView sportRecodeImg,
      @NonNull TextView sportRecodeTxt, @NonNull TextView dortaNixText) {
    this.rootView = rootView;
    this.list = list;
    // Each alias is assigned from the same argument as its partner, so list and recyclerView,
    // recordList and rlNodata, and dortaNixText and tvHistoryDortaNix are always the same object.
    // All of them are final, so none can be reassigned apart from its partner.
    this.recyclerView = list;
    this.recordList = recordList;
    this.rlNodata = recordList;
    this.dortaNixText = dortaNixText;
    this.tvHistoryDortaNix = dortaNixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
