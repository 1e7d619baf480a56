/*
 * Binds the six child views of the dialog_location_permission layout: a CardView, a ViewLine, a
 * LinearLayout and three TextViewExt fields. inflate builds the tree and delegates to bind, which
 * finds each child by ID. bind throws naming the first absent view, and otherwise returns a
 * binding whose fields are all non-null and fixed for its lifetime.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.braletor.os.launcher.R;

public final class DialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ViewLine lineCenter;

  /**
   * Looked up only by its own ID and typed as LinearLayout; none of its children are bound here.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextViewExt tvNeutral;

  @NonNull
  public final TextViewExt tvPositive;

  @NonNull
  public final TextViewExt tvTitle;

  private DialogLocationPermissionBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBg,
      @NonNull ViewLine lineCenter, @NonNull LinearLayout llContent, @NonNull TextViewExt tvNeutral,
      @NonNull TextViewExt tvPositive, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.lineCenter = lineCenter;
    this.llContent = llContent;
    this.tvNeutral = tvNeutral;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters; the root is
    // attached afterwards only when attachToParent is true, so a null parent then fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that on a break it names the failed view; with cvBg
      // found but lineCenter absent, llContent and the later views are not searched and the
      // message names lineCenter.
      id = R.id.cvBg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      ViewLine lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvNeutral;
      TextViewExt tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextViewExt tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the root to be a FrameLayout.
      return new DialogLocationPermissionBinding((FrameLayout) rootView, cvBg, lineCenter, llContent,
          tvNeutral, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name rather than by
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
