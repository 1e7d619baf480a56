/*
 * Binds the view_sh_item_contact layout, rooted at a RelativeLayout, to two ImageViewExt fields, a
 * ViewLine, a ContactThumbnail and a TextViewExt. The inflate methods build the root and hand it
 * to bind. bind resolves the five ids in the order ivPhoneCall, ivSms, line, thumbnail,
 * tvDisplayName, and either builds the binding with all of them or throws with the first missing
 * id's resource name. Fields are final and set only in the private constructor, so a binding stays
 * tied to the views found at bind time.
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
import com.teldetix.ios.launcher.ui.view.widget.ContactThumbnail;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.braletor.os.launcher.R;

public final class ViewShItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivPhoneCall;

  @NonNull
  public final ImageViewExt ivSms;

  @NonNull
  public final ViewLine line;

  /**
   * The view with id thumbnail must be a ContactThumbnail or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ContactThumbnail thumbnail;

  @NonNull
  public final TextViewExt tvDisplayName;

  private ViewShItemContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivPhoneCall, @NonNull ImageViewExt ivSms, @NonNull ViewLine line,
      @NonNull ContactThumbnail thumbnail, @NonNull TextViewExt tvDisplayName) {
    this.rootView = rootView;
    this.ivPhoneCall = ivPhoneCall;
    this.ivSms = ivSms;
    this.line = line;
    this.thumbnail = thumbnail;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the caller must
   * add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewShItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; attaching, if requested, is
    // done next with addView, so bind always receives that root.
    View root = inflater.inflate(R.layout.view_sh_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break lands on the throw after this block with id holding the failed lookup, so exactly
    // one id, the first missing, is reported.
    missingId: {
      id = R.id.ivPhoneCall;
      ImageViewExt ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.ivSms;
      ImageViewExt ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.line;
      ViewLine line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ContactThumbnail thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextViewExt tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ViewShItemContactBinding((RelativeLayout) rootView, ivPhoneCall, ivSms, line,
          thumbnail, tvDisplayName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
