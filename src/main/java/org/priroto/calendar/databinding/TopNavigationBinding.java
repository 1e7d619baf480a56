/*
 * Binds navigation views that are inflated straight into a caller's container instead of into a
 * root of their own. inflate adds the layout's views to parent and then binds parent, so getRoot
 * returns that container and the lookups search all of it. Unlike the other bindings, this one has
 * no inflate overload without a parent.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class TopNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView topLeftArrow;

  @NonNull
  public final ImageView topRightArrow;

  @NonNull
  public final MyTextView topValue;

  private TopNavigationBinding(@NonNull View rootView, @NonNull ImageView topLeftArrow,
      @NonNull ImageView topRightArrow, @NonNull MyTextView topValue) {
    this.rootView = rootView;
    this.topLeftArrow = topLeftArrow;
    this.topRightArrow = topRightArrow;
    this.topValue = topValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it. The check makes a null parent
    // fail with a NullPointerException named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Called with a non-null root and no attach flag, LayoutInflater attaches the inflated views
    // to parent.
    inflater.inflate(R.layout.top_navigation, parent);
    // Binding parent instead of the inflate result keeps the root pointing at the container.
    return bind(parent);
  }

  @NonNull
  public static TopNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_left_arrow;
      ImageView topLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (topLeftArrow == null) {
        break missingId;
      }

      id = R.id.top_right_arrow;
      ImageView topRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrow == null) {
        break missingId;
      }

      id = R.id.top_value;
      MyTextView topValue = ViewBindings.findChildViewById(rootView, id);
      if (topValue == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so a View of any type is accepted as root.
      return new TopNavigationBinding(rootView, topLeftArrow, topRightArrow, topValue);
    }
    // The message names the first view not found, for example "org.priroto.calendar:id/top_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
