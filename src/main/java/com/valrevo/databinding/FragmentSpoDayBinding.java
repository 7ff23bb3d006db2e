/*
 * Gives typed, final references to the nine views of fragment_spo_day: a ScrollView root and eight
 * children, among them a ScatterChart. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the eight ids in a fixed order and builds the binding only after all of
 * them are found. getRoot then returns that ScrollView. A root of another class fails bind's cast,
 * and the fields are set once in the constructor.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * Typed references to the views of fragment_spo_day that SpoDayFragment reads. bind() finds every
 * one of them or throws, so no field is ever null.
 */
public final class FragmentSpoDayBinding implements ViewBinding {
  /**
   * bind gets this by casting the view passed to it, not by an id lookup.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView avgSpoTitleTxt;

  @NonNull
  public final TextView avgSpoTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final ImageView nextImg;

  /**
   * Read with the same typed lookup as the other fields, so the view with id spo_chart must be a
   * ScatterChart.
   */
  @NonNull
  public final ScatterChart spoChart;

  @NonNull
  public final TextView tvNoData;

  /**
   * Stores the arguments unchecked, so the non-null guarantee holds only for instances made by
   * bind.
   */
  public FragmentSpoDayBinding(@NonNull ScrollView rootView, @NonNull TextView avgSpoTitleTxt,
      @NonNull TextView avgSpoTxt, @NonNull TextView dateTxt, @NonNull ImageView ivNoData,
      @NonNull ImageView lastImg, @NonNull ImageView nextImg, @NonNull ScatterChart spoChart,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.avgSpoTitleTxt = avgSpoTitleTxt;
    this.avgSpoTxt = avgSpoTxt;
    this.dateTxt = dateTxt;
    this.ivNoData = ivNoData;
    this.lastImg = lastImg;
    this.nextImg = nextImg;
    this.spoChart = spoChart;
    this.tvNoData = tvNoData;
  }

  /**
   * Narrows the ViewBinding return type so callers receive a ScrollView directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Having no parent, the inflater cannot apply the root's layout_ attributes as layout params, so
   * these must come from whoever adds the view.
   */
  @NonNull
  public static FragmentSpoDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true; attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSpoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_spo_day, parent, false);
    // addView with one argument places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSpoDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, so the later lookups and the constructor
    // are skipped and the throw runs.
    missingId: {
      id = R.id.avg_spo_title_txt;
      // The result is cast on assignment, so a view with this id but a different class throws
      // ClassCastException.
      TextView avgSpoTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgSpoTitleTxt == null) {
        break missingId;
      }

      id = R.id.avg_spo_txt;
      TextView avgSpoTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgSpoTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.last_img;
      ImageView lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.spo_chart;
      ScatterChart spoChart = ViewBindings.findChildViewById(rootView, id);
      if (spoChart == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Only runs after all eight lookups succeed. The cast requires the given root itself to be a
      // ScrollView.
      return new FragmentSpoDayBinding((ScrollView) rootView, avgSpoTitleTxt, avgSpoTxt, dateTxt,
          ivNoData, lastImg, nextImg, spoChart, tvNoData);
    }
    // Only the first missing id is reported. For example, if avg_spo_title_txt and avg_spo_txt are
    // found but date_txt is not, id holds R.id.date_txt and the message ends with a name of the
    // form package:id/date_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
