/*
 * Inflates a list item layout with a RelativeLayout root and binds three required children:
 * ivDrag, line and tvFullName. Both inflate overloads hand the inflated view to bind. bind looks
 * the ids up in that order and either returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first missing id.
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
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.braletor.os.launcher.R;

public final class ItemActivityEditWgcClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivDrag;

  @NonNull
  public final ViewLine line;

  @NonNull
  public final TextViewExt tvFullName;

  /**
   * Only bind calls this, and only once all three lookups have returned views.
   */
  private ItemActivityEditWgcClockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivDrag, @NonNull ViewLine line, @NonNull TextViewExt tvFullName) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.line = line;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityEditWgcClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static ItemActivityEditWgcClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it shape the root's layout params.
    // Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_activity_edit_wgc_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityEditWgcClockBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id is reported when several are absent. ivDrag is
      // checked first.
      id = R.id.ivDrag;
      ImageViewExt ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.line;
      ViewLine line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextViewExt tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a RelativeLayout. Any other root type throws a
      // ClassCastException here.
      return new ItemActivityEditWgcClockBinding((RelativeLayout) rootView, ivDrag, line,
          tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
