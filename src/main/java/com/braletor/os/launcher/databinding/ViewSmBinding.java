/*
 * Binds the view_sm layout, whose root is a ScrollViewExt, to final fields so callers reach its
 * children without repeated lookups. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind can also be called directly on a root that is already inflated. bind resolves
 * each child once and passes it to the private constructor, and the references never change after
 * that.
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
import com.teldetix.ios.launcher.ui.view.widget.CellContainerScroll;
import com.teldetix.ios.launcher.ui.view.widget.ScrollViewExt;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ViewSmBinding implements ViewBinding {
  /**
   * Holds the same object as sv; getRoot returns it.
   */
  @NonNull
  private final ScrollViewExt rootView;

  @NonNull
  public final CellContainerScroll ccS;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final StatusBarView statusView;

  /**
   * Holds the root itself rather than a child, so it is always the same view as rootView.
   */
  @NonNull
  public final ScrollViewExt sv;

  @NonNull
  public final TextViewExt tvEdit;

  private ViewSmBinding(@NonNull ScrollViewExt rootView, @NonNull CellContainerScroll ccS,
      @NonNull LinearLayout llAll, @NonNull StatusBarView statusView, @NonNull ScrollViewExt sv,
      @NonNull TextViewExt tvEdit) {
    this.rootView = rootView;
    this.ccS = ccS;
    this.llAll = llAll;
    this.statusView = statusView;
    this.sv = sv;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ScrollViewExt getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so a parent can still supply layout params while the add
    // is done separately below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ccS;
      // Children are checked in the order ccS, llAll, statusView, tvEdit, and the first one not
      // found ends the block.
      CellContainerScroll ccS = ViewBindings.findChildViewById(rootView, id);
      if (ccS == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ScrollViewExt sv = (ScrollViewExt) rootView;

      id = R.id.tvEdit;
      TextViewExt tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ViewSmBinding((ScrollViewExt) rootView, ccS, llAll, statusView, sv, tvEdit);
    }
    // id still holds the last id tried. For example, if ccS and llAll resolve but statusView does
    // not, the message names the statusView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
