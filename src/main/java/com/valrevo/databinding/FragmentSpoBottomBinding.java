/*
 * Gives typed, final references to the eight views that fragment_spo_bottom declares under a merge
 * root. A merge layout has no view of its own, so inflate puts the layout's children directly into
 * the caller's parent and then binds against that parent. getRoot therefore returns the parent,
 * not a view from this layout. bind looks up the ids one by one in a fixed order and calls the
 * constructor only once all eight are found, with no cast on the root.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of fragment_spo_bottom that SpoWeekFragment and SpoYearFragment
 * read. bind() finds every one of them or throws, so no field is ever null.
 */
public final class FragmentSpoBottomBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, so it can also hold views that did not
   * come from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView abnormalCountTxt;

  @NonNull
  public final TextView abnormalTxt;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final LinearLayout llSpoAbnormal;

  @NonNull
  public final TextView measureCountTxt;

  @NonNull
  public final TextView rangeTxt;

  @NonNull
  public final TextView spoRange;

  /**
   * Keeps the views exactly as given, with no checks, so only bind ensures they are present and of
   * the right class.
   */
  public FragmentSpoBottomBinding(@NonNull View rootView, @NonNull TextView abnormalCountTxt,
      @NonNull TextView abnormalTxt, @NonNull LinearLayout bottomLayout, @NonNull TextView countTxt,
      @NonNull LinearLayout llSpoAbnormal, @NonNull TextView measureCountTxt,
      @NonNull TextView rangeTxt, @NonNull TextView spoRange) {
    this.rootView = rootView;
    this.abnormalCountTxt = abnormalCountTxt;
    this.abnormalTxt = abnormalTxt;
    this.bottomLayout = bottomLayout;
    this.countTxt = countTxt;
    this.llSpoAbnormal = llSpoAbnormal;
    this.measureCountTxt = measureCountTxt;
    this.rangeTxt = rangeTxt;
    this.spoRange = spoRange;
  }

  /**
   * Stays a plain View because the root comes from the caller rather than from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout has a merge root, so its views are added straight into parent, which is
   * therefore required.
   */
  @NonNull
  public static FragmentSpoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit test turns a null parent into an
    // immediate NullPointerException with message parent, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the merged children to
    // parent, after any children it already has.
    inflater.inflate(R.layout.fragment_spo_bottom, parent);
    // The lookup covers everything under parent, not only the children just added.
    return bind(parent);
  }

  @NonNull
  public static FragmentSpoBottomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the lookups after it and the
    // constructor, and control falls through to the throw.
    missingId: {
      id = R.id.abnormal_count_txt;
      // The assignment casts to the local's type, so a view with this id but another class throws
      // ClassCastException rather than a break.
      TextView abnormalCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (abnormalCountTxt == null) {
        break missingId;
      }

      id = R.id.abnormal_txt;
      TextView abnormalTxt = ViewBindings.findChildViewById(rootView, id);
      if (abnormalTxt == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = ViewBindings.findChildViewById(rootView, id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.ll_spo_abnormal;
      LinearLayout llSpoAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llSpoAbnormal == null) {
        break missingId;
      }

      id = R.id.measure_count_txt;
      TextView measureCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (measureCountTxt == null) {
        break missingId;
      }

      id = R.id.range_txt;
      TextView rangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangeTxt == null) {
        break missingId;
      }

      id = R.id.spo_range;
      TextView spoRange = ViewBindings.findChildViewById(rootView, id);
      if (spoRange == null) {
        break missingId;
      }

      // Only reached when all eight ids were found. rootView is stored as given because a merge
      // layout imposes no root class.
      return new FragmentSpoBottomBinding(rootView, abnormalCountTxt, abnormalTxt, bottomLayout,
          countTxt, llSpoAbnormal, measureCountTxt, rangeTxt, spoRange);
    }
    // Only the first gap is named. For example, if abnormal_count_txt and abnormal_txt are found
    // but bottom_layout is not, id is R.id.bottom_layout, and the message carries a name of the
    // form package:id/bottom_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
