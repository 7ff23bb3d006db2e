package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of fragment_state_item_jalla_rio that WomenHealthStateViewBinder
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class FragmentStateItemJallaRioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView jallaRioTxt;

  @NonNull
  public final TextView jallaRioType;

  @NonNull
  public final TextView noDataTxt;

  public FragmentStateItemJallaRioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jallaRioTxt, @NonNull TextView jallaRioType, @NonNull TextView noDataTxt) {
    this.rootView = rootView;
    this.jallaRioTxt = jallaRioTxt;
    this.jallaRioType = jallaRioType;
    this.noDataTxt = noDataTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemJallaRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateItemJallaRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_state_item_jalla_rio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemJallaRioBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.jalla_rio_txt;
      TextView jallaRioTxt = ViewBindings.findChildViewById(rootView, id);
      if (jallaRioTxt == null) {
        break missingId;
      }

      id = R.id.jalla_rio_type;
      TextView jallaRioType = ViewBindings.findChildViewById(rootView, id);
      if (jallaRioType == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      return new FragmentStateItemJallaRioBinding((LinearLayout) rootView, jallaRioTxt,
          jallaRioType, noDataTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
