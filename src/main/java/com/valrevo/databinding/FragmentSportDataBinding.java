/*
 * Binds the fragment_sport_data layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the required children by id and returns a binding holding them,
 * or throws naming the first id it could not find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to fragment_sport_data: the grid of record values and the pace list with its
 * section. All three are required.
 */
public final class FragmentSportDataBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvSportData;

  @NonNull
  public final LinearLayout paceLayout;

  @NonNull
  public final RecyclerView rvSportPace;

  public FragmentSportDataBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvSportData, @NonNull LinearLayout paceLayout,
      @NonNull RecyclerView rvSportPace) {
    this.rootView = rootView;
    this.rvSportData = rvSportData;
    this.paceLayout = paceLayout;
    this.rvSportPace = rvSportPace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the root returned here is the one bind searches.
    View root = inflater.inflate(R.layout.fragment_sport_data, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportDataBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, which the message below names.
    int id;
    missingId: {
      id = R.id.rvSportData;
      RecyclerView rvSportData = ViewBindings.findChildViewById(rootView, id);
      if (rvSportData == null) {
        break missingId;
      }

      id = R.id.paceLayout;
      LinearLayout paceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paceLayout == null) {
        break missingId;
      }

      id = R.id.rvSportPace;
      RecyclerView rvSportPace = ViewBindings.findChildViewById(rootView, id);
      if (rvSportPace == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentSportDataBinding((NestedScrollView) rootView, rvSportData, paceLayout,
          rvSportPace);
    }
    // For example, an absent rvSportPace gives a message ending in its full package:id/rvSportPace
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
