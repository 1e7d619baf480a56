/*
 * Gives typed access to the views of the activity_edit_wgc_clock layout: a card, an icon, a
 * RecyclerView and four text views, with the root FrameLayout also exposed as flAll. Both inflate
 * overloads funnel into bind. bind resolves seven child views by id, in a fixed order, and builds
 * the binding only when all are present; otherwise it throws, naming the first absent id.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ActivityEditWgcClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextViewExt tvDes;

  @NonNull
  public final TextViewExt tvFullName;

  @NonNull
  public final TextViewExt tvLabel;

  @NonNull
  public final TextViewExt tvTitle;

  private ActivityEditWgcClockBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flAll, @NonNull ImageViewExt ivIcon, @NonNull RecyclerView rcView,
      @NonNull TextViewExt tvDes, @NonNull TextViewExt tvFullName, @NonNull TextViewExt tvLabel,
      @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flAll = flAll;
    this.ivIcon = ivIcon;
    this.rcView = rcView;
    this.tvDes = tvDes;
    this.tvFullName = tvFullName;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWgcClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWgcClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false, because true would make it return parent, and bind
    // would then run on the parent. Attaching is done by the explicit addView instead.
    View root = inflater.inflate(R.layout.activity_edit_wgc_clock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWgcClockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With cardView and rcView both absent, the block is left at cardView, so only cardView's id
      // appears in the message.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so flAll is the same object as getRoot(). A
      // non-FrameLayout root fails here with ClassCastException after cardView is found.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextViewExt tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextViewExt tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every reference is non-null at this point, because each null lookup leaves the block
      // earlier.
      return new ActivityEditWgcClockBinding((FrameLayout) rootView, cardView, flAll, ivIcon,
          rcView, tvDes, tvFullName, tvLabel, tvTitle);
    }
    // getResourceName gives the package:id/name form of the last assigned id, for example a
    // message ending in id/tvDes when tvDes is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
