/*
 * Inflates the widget-preview fragment layout and keeps typed references to its views, so callers
 * do not repeat id lookups. Both inflate overloads end in bind, which resolves each required view
 * by id in a fixed order and builds the binding only when all of them are found. The first id that
 * is not found is reported by its resource name in a NullPointerException. The RelativeLayout root
 * is also exposed as the rlAll field.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braletor.os.launcher.R;

public final class FragmentPickWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final RoundedImageView ivPreview;

  /**
   * Same object as rootView. bind casts the root for this field instead of looking up an id, so it
   * can never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextViewExt tvDes;

  @NonNull
  public final TextViewExt tvLabel;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded.
   */
  private FragmentPickWidgetPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull RoundedImageView ivPreview,
      @NonNull RelativeLayout rlAll, @NonNull TextViewExt tvDes, @NonNull TextViewExt tvLabel) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.ivPreview = ivPreview;
    this.rlAll = rlAll;
    this.tvDes = tvDes;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentPickWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the parent supplies layout params for
    // the root. Attaching is done separately on the next lines, and only when it is asked for.
    View root = inflater.inflate(R.layout.fragment_pick_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickWidgetPreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.ivPreview. A root that is not a
      // RelativeLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tvDes;
      TextViewExt tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new FragmentPickWidgetPreviewBinding((RelativeLayout) rootView, flPreview, ivPreview,
          rlAll, tvDes, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
