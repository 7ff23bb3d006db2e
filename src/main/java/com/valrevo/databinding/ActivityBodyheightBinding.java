/*
 * Binds the inflated body height layout to typed fields for its toolbar and height picker. inflate
 * builds the view tree from activity_bodyheight and hands it to bind, which finds every required
 * child by id in a fixed order and either returns the binding or throws an exception naming the
 * first missing id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;
import com.valrevo.persondata.view.PickerView;

public final class ActivityBodyheightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityBodyheight;

  @NonNull
  public final PickerView heightActivityBodyheight;

  public ActivityBodyheightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityBodyheight,
      @NonNull PickerView heightActivityBodyheight, @NonNull Button nextActivityHeight) {
    this.rootView = rootView;
    this.backActivityBodyheight = backActivityBodyheight;
    this.heightActivityBodyheight = heightActivityBodyheight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyheightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; the view is added to
    // parent separately when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bodyheight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyheightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the end of this block, where the current id is reported; the
    // return inside is reached only when all three views exist.
    missingId: {
      id = R.id.back_activity_bodyheight;
      TouchelxToolbar backActivityBodyheight = ViewBindings.findChildViewById(rootView, id);
      if (backActivityBodyheight == null) {
        break missingId;
      }

      id = R.id.height_activity_bodyheight;
      PickerView heightActivityBodyheight = ViewBindings.findChildViewById(rootView, id);
      if (heightActivityBodyheight == null) {
        break missingId;
      }

      id = R.id.next_activity_height;
      Button nextActivityHeight = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityHeight == null) {
        break missingId;
      }

      return new ActivityBodyheightBinding((ConstraintLayout) rootView, backActivityBodyheight,
          heightActivityBodyheight, nextActivityHeight);
    }
    // If only the height picker were missing, id would still hold R.id.height_activity_bodyheight
    // here, and the exception message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
