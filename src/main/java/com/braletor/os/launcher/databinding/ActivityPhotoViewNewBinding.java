/*
 * Binds the views of the activity_photo_view_new layout into typed final fields. inflate builds
 * the layout and passes its root to bind. bind looks up seven required children by id in a fixed
 * order, stores them through the private constructor, and throws naming the first one that is
 * missing. The root must be a RelativeLayout, and it is cast only after every child has been
 * found.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ActivityPhotoViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivBack;

  @NonNull
  public final ImageViewExt ivDownload;

  @NonNull
  public final ImageViewExt ivSet;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final StatusBarView statusView;

  /**
   * Stores the views exactly as bind resolved them and checks none of them itself.
   */
  private ActivityPhotoViewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivBack, @NonNull ImageViewExt ivDownload, @NonNull ImageViewExt ivSet,
      @NonNull ProgressBar pb, @NonNull PhotoView photoView, @NonNull RelativeLayout rlActionbar,
      @NonNull StatusBarView statusView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivSet = ivSet;
    this.pb = pb;
    this.photoView = photoView;
    this.rlActionbar = rlActionbar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but never lets the inflater attach, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_photo_view_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    // The lookups run in field order, and the first null stops the rest. For example, a missing
    // ivSet leaves id at R.id.ivSet, and pb, photoView, rlActionbar and statusView are never
    // searched.
    missingId: {
      id = R.id.ivBack;
      ImageViewExt ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageViewExt ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageViewExt ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all seven lookups succeed. A root of
      // another type therefore throws ClassCastException rather than the missing-view error.
      return new ActivityPhotoViewNewBinding((RelativeLayout) rootView, ivBack, ivDownload, ivSet,
          pb, photoView, rlActionbar, statusView);
    }
    // Converts the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
