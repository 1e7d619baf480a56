/*
 * Gives typed access to the views of the activity_edit_wgc_clock_pick_city layout: a header with
 * title and cancel text, a search row with an edit field, search and delete icons, a progress bar
 * and a RecyclerView. Both inflate overloads end in bind, which resolves all nine child views by
 * id in a fixed order and passes them with the root to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming the first absent id. Unlike bindings
 * that alias the root as a field, this one exposes the root only through getRoot().
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ActivityEditWgcClockPickCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextExt etSearch;

  @NonNull
  public final ImageViewExt ivDelete;

  @NonNull
  public final ImageViewExt ivSearch;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvTitle;

  private ActivityEditWgcClockPickCityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextExt etSearch, @NonNull ImageViewExt ivDelete,
      @NonNull ImageViewExt ivSearch, @NonNull ProgressBar pb, @NonNull RecyclerView rcView,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSearch,
      @NonNull TextViewExt tvCancel, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.pb = pb;
    this.rcView = rcView;
    this.rlHeader = rlHeader;
    this.rlSearch = rlSearch;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWgcClockPickCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so no layout params come from a parent and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWgcClockPickCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false: with true, inflate returns parent instead of the
    // new view, and bind would then search and cast the parent. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_edit_wgc_clock_pick_city, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWgcClockPickCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported. With both ivSearch and rlHeader absent, the block
      // is left at ivSearch, and rlHeader is never checked.
      id = R.id.etSearch;
      EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageViewExt ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageViewExt ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // A plain ProgressBar, found by id like the custom views. A wrong widget type under this id
      // would fail at the assignment with ClassCastException, not with the missing-view error.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups pass, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only when every child view is present.
      return new ActivityEditWgcClockPickCityBinding((RelativeLayout) rootView, etSearch, ivDelete,
          ivSearch, pb, rcView, rlHeader, rlSearch, tvCancel, tvTitle);
    }
    // id holds the value set before the failed lookup; getResourceName renders it as
    // package:id/name, so an absent pb yields a message ending in id/pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
