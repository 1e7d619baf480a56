/*
 * Binds the view_request_default layout, a RelativeLayout root with an icon and a title, to typed
 * fields. The inflate overloads create the tree and pass it to bind, which checks both children
 * before it builds the instance.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ViewRequestDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is filled from the resource R.id.requestDefault_ivIcon, so the field name and the ID
   * spelling differ.
   */
  @NonNull
  public final ImageViewExt requestDefaultIvIcon;

  @NonNull
  public final TextViewExt tvTitle;

  private ViewRequestDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt requestDefaultIvIcon, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.requestDefaultIvIcon = requestDefaultIvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the attach happens separately below; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_request_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so when both children are missing the exception reports
      // R.id.requestDefault_ivIcon.
      id = R.id.requestDefault_ivIcon;
      ImageViewExt requestDefaultIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestDefaultIvIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a root of the wrong
      // type throws ClassCastException here.
      return new ViewRequestDefaultBinding((RelativeLayout) rootView, requestDefaultIvIcon,
          tvTitle);
    }
    // id keeps the value from the lookup that failed, so the resource name in the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
