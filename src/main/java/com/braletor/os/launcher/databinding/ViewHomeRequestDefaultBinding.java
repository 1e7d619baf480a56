/*
 * Wraps the view_home_request_default layout, a LinearLayout root containing one text view, in a
 * binding with typed access. bind has only one child to check, so it uses a direct null test
 * instead of a labeled block.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.braletor.os.launcher.R;

public final class ViewHomeRequestDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final TextViewExt tvSetAsDefault;

  private ViewHomeRequestDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDefault, @NonNull TextViewExt tvSetAsDefault) {
    this.rootView = rootView;
    this.llDefault = llDefault;
    this.tvSetAsDefault = tvSetAsDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRequestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRequestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_request_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRequestDefaultBinding bind(@NonNull View rootView) {
    // llDefault is the root itself, not a child found by ID, so it refers to the same LinearLayout
    // as getRoot().
    LinearLayout llDefault = (LinearLayout) rootView;

    int id = R.id.tvSetAsDefault;
    // Only tvSetAsDefault is searched for among the children; if it is absent, the method throws
    // at once with that ID's resource name.
    TextViewExt tvSetAsDefault = ViewBindings.findChildViewById(rootView, id);
    if (tvSetAsDefault == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again here for the rootView field, so the fields rootView and llDefault
    // hold one object.
    return new ViewHomeRequestDefaultBinding((LinearLayout) rootView, llDefault, tvSetAsDefault);
  }
}
