/*
 * Collects the fifteen views of the fragment_sleep_day layout that callers need, including a
 * RecyclerView and a SleepView, behind typed final fields. inflate builds the layout from
 * resources and passes its root to bind, and bind can also be called on an already inflated root.
 * In both cases bind checks every id in a fixed order before the constructor runs. The root must
 * be a ScrollView because it is cast to one.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrolin.talbeto.R;
import com.valrevo.state.sleep.SleepView;

/**
 * Typed references to the views of fragment_sleep_day that SleepDayFragment reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class FragmentSleepDayBinding implements ViewBinding {
  /**
   * Returned by getRoot. Holds the View passed to bind after its cast to ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSleepScoreRem;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final RecyclerView rvSleepScoreList;

  @NonNull
  public final LinearLayout showTypeLayout;

  @NonNull
  public final SleepView sleepView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final TextView tvSleepScoreValue;

  @NonNull
  public final TextView tvSleepTotal;

  @NonNull
  public final TextView tvStartTime;

  public FragmentSleepDayBinding(@NonNull ScrollView rootView, @NonNull ImageView ivNoData,
      @NonNull ImageView ivSleepScoreRem, @NonNull ImageView lastImg, @NonNull ImageView nextImg,
      @NonNull RecyclerView rvSleepScoreList, @NonNull LinearLayout showTypeLayout,
      @NonNull SleepView sleepView, @NonNull LinearLayout timeLayout, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvNoData, @NonNull TextView tvSleepScore,
      @NonNull TextView tvSleepScoreValue, @NonNull TextView tvSleepTotal,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.ivSleepScoreRem = ivSleepScoreRem;
    this.lastImg = lastImg;
    this.nextImg = nextImg;
    this.rvSleepScoreList = rvSleepScoreList;
    this.showTypeLayout = showTypeLayout;
    this.sleepView = sleepView;
    this.timeLayout = timeLayout;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvNoData = tvNoData;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepScoreValue = tvSleepScoreValue;
    this.tvSleepTotal = tvSleepTotal;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so its layout_ attributes wait
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent in place of the new root, which bind
    // requires. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sleep_day, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Fifteen checks run in order, each storing a found view in a local or breaking out. Only the
    // return at the end leaves successfully. With iv_no_data, iv_sleep_score_rem and last_img
    // found but next_img absent, id stays R.id.next_img and the eleven ids after it are never
    // searched.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_sleep_score_rem;
      ImageView ivSleepScoreRem = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepScoreRem == null) {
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

      id = R.id.rv_sleep_score_list;
      RecyclerView rvSleepScoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvSleepScoreList == null) {
        break missingId;
      }

      id = R.id.show_type_layout;
      LinearLayout showTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTypeLayout == null) {
        break missingId;
      }

      id = R.id.sleep_view;
      // The result is cast to SleepView at this assignment, so this id on a view of a different
      // class throws ClassCastException rather than the missing-view exception.
      SleepView sleepView = ViewBindings.findChildViewById(rootView, id);
      if (sleepView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score;
      TextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score_value;
      TextView tvSleepScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total;
      TextView tvSleepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotal == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a ScrollView. It runs only after all fifteen lookups
      // succeed, so a wrong root type surfaces as ClassCastException, not as a missing-id message.
      return new FragmentSleepDayBinding((ScrollView) rootView, ivNoData, ivSleepScoreRem, lastImg,
          nextImg, rvSleepScoreList, showTypeLayout, sleepView, timeLayout, tvDate, tvEndTime,
          tvNoData, tvSleepScore, tvSleepScoreValue, tvSleepTotal, tvStartTime);
    }
    // The id left from the failed check is turned into its full resource name, so the next_img
    // example yields a message ending in id/next_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
