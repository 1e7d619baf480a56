/*
 * Binds the view_settings_actionbar layout, a RelativeLayout root holding a back container, a back
 * label and a title, to typed fields. The inflate overloads create the views and call bind, which
 * finds each child by ID and fails with a NullPointerException on the first one absent.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.braletor.os.launcher.R;

public final class ViewSettingsActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextViewExt tvBack;

  @NonNull
  public final TextViewExt tvTitle;

  private ViewSettingsActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBack, @NonNull TextViewExt tvBack, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView does it, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_settings_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order llBack, tvBack, tvTitle, and that order decides which ID is
      // reported when several are missing.
      id = R.id.llBack;
      // The found view is assigned as a LinearLayout, so a view of another type under R.id.llBack
      // throws ClassCastException rather than counting as missing.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextViewExt tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only after all three lookups return views, so none of the @NonNull
      // fields is ever null.
      return new ViewSettingsActionbarBinding((RelativeLayout) rootView, llBack, tvBack, tvTitle);
    }
    // For example, if llBack and tvBack are found but tvTitle is not, id still equals
    // R.id.tvTitle, and its resource name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
