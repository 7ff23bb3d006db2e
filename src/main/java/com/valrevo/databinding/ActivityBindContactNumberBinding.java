/*
 * Holds typed references to the views of the contact-number screen layout, so callers read fields
 * instead of looking views up by id. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up every required child in a fixed order and fails fast with the resource
 * name of the first one that is absent. The constructor then stores the views it found, and a
 * caller can keep the instance for field access after passing getRoot() to the screen.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * 绑定电话
 */
public final class ActivityBindContactNumberBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnCompletar;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText etFixedTelephone;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llFixedTelephone;

  @NonNull
  public final LinearLayout llPhoneEditor;

  @NonNull
  public final RadioGroup rgContactNumberType;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvFixedTelephoneRegionCode;

  @NonNull
  public final TextView tvPhoneRegionCode;

  public ActivityBindContactNumberBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnCompletar, @NonNull Button btnSkip, @NonNull EditText etFixedTelephone,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout llFixedTelephone,
      @NonNull LinearLayout llPhoneEditor, @NonNull RadioButton rbFixedTelephone,
      @NonNull RadioButton rbPhoneNumber, @NonNull RadioGroup rgContactNumberType,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvFixedTelephoneRegionCode,
      @NonNull TextView tvPhoneRegionCode) {
    this.rootLayout = rootLayout;
    this.btnCompletar = btnCompletar;
    this.btnSkip = btnSkip;
    this.etFixedTelephone = etFixedTelephone;
    this.etPhoneNumber = etPhoneNumber;
    this.llFixedTelephone = llFixedTelephone;
    this.llPhoneEditor = llPhoneEditor;
    this.rgContactNumberType = rgContactNumberType;
    this.toolbar = toolbar;
    this.tvFixedTelephoneRegionCode = tvFixedTelephoneRegionCode;
    this.tvPhoneRegionCode = tvPhoneRegionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attach lets the inflater build layout params
    // from the parent yet still return the layout's own root; attaching here would return the
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_bind_contact_number, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindContactNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a lookup returns null the break leaves
      // id pointing at exactly that view.
      id = R.id.btnCompletar;
      Button btnCompletar = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletar == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.etFixedTelephone;
      EditText etFixedTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etFixedTelephone == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llFixedTelephone;
      LinearLayout llFixedTelephone = ViewBindings.findChildViewById(rootView, id);
      if (llFixedTelephone == null) {
        break missingId;
      }

      id = R.id.llPhoneEditor;
      LinearLayout llPhoneEditor = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneEditor == null) {
        break missingId;
      }

      id = R.id.rbFixedTelephone;
      RadioButton rbFixedTelephone = ViewBindings.findChildViewById(rootView, id);
      if (rbFixedTelephone == null) {
        break missingId;
      }

      id = R.id.rbPhoneNumber;
      RadioButton rbPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rgContactNumberType;
      RadioGroup rgContactNumberType = ViewBindings.findChildViewById(rootView, id);
      if (rgContactNumberType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFixedTelephoneRegionCode;
      TextView tvFixedTelephoneRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedTelephoneRegionCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneRegionCode;
      TextView tvPhoneRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRegionCode == null) {
        break missingId;
      }

      return new ActivityBindContactNumberBinding((LinearLayout) rootView, btnCompletar, btnSkip,
          etFixedTelephone, etPhoneNumber, llFixedTelephone, llPhoneEditor, rbFixedTelephone,
          rbPhoneNumber, rgContactNumberType, toolbar, tvFixedTelephoneRegionCode,
          tvPhoneRegionCode);
    }
    // Reached only through a break: if btnSkip is absent, id still holds R.id.btnSkip and the
    // message ends with its resource name in the form package:id/btnSkip; lookups after the
    // missing one are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
