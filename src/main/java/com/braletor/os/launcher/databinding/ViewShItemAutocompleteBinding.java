/*
 * Binds the view_sh_item_autocomplete layout, rooted at a RelativeLayout, to an ImageViewExt, a
 * ViewLine and a TextViewExt. Instances come from bind, either directly or through the inflate
 * methods, which inflate without attaching and add the root to parent only on request. bind checks
 * ivIcon, line and tvQ in that order and throws on the first absent id, so a binding never holds a
 * null field.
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

public final class ViewShItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final ViewLine line;

  @NonNull
  public final TextViewExt tvQ;

  private ViewShItemAutocompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivIcon, @NonNull ViewLine line, @NonNull TextViewExt tvQ) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvQ = tvQ;
  }

  /**
   * Typed as RelativeLayout, so callers get the item root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; with attachToParent true and a null
    // parent, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_sh_item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShItemAutocompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // R.id.line is also looked up by ViewShItemContactBinding; each lookup searches only beneath
      // its own rootView, so sharing the id across the two layouts does not mix up their views.
      id = R.id.line;
      ViewLine line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvQ;
      TextViewExt tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a RelativeLayout or a subclass of it; it runs
      // after all three lookups, so a missing child is reported first.
      return new ViewShItemAutocompleteBinding((RelativeLayout) rootView, ivIcon, line, tvQ);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
