/*
 * Inflates a widget-picker list item and binds ivIcon, line0 and tvLabel, with the RelativeLayout
 * root exposed as rlApp. The inflate overloads pass the inflated view to bind. bind looks up the
 * three ids in order and casts the root, then builds the binding. If any id is not found, it
 * throws a NullPointerException with that id's resource name.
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

public final class ItemActivityPickWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final ViewLine line0;

  /**
   * The same view as rootView, taken by casting the root rather than by an id lookup, so it can
   * never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final TextViewExt tvLabel;

  /**
   * Only bind calls this, after all lookups succeeded.
   */
  private ItemActivityPickWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivIcon, @NonNull ViewLine line0, @NonNull RelativeLayout rlApp,
      @NonNull TextViewExt tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line0 = line0;
    this.rlApp = rlApp;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityPickWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so a parent is required in that
   * case.
   */
  @NonNull
  public static ItemActivityPickWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The attach to it happens in the lines below when
    // requested.
    View root = inflater.inflate(R.layout.item_activity_pick_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityPickWidgetBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line0;
      ViewLine line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      // No id is assigned here, so id stays R.id.line0 until the next lookup. A root that is not a
      // RelativeLayout throws a ClassCastException at this cast.
      RelativeLayout rlApp = (RelativeLayout) rootView;

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemActivityPickWidgetBinding((RelativeLayout) rootView, ivIcon, line0, rlApp,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
