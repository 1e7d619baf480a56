/*
 * Binds a layout made of a single MyAppCompatCheckbox, which serves as both the root and the
 * myCheckbox field. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppCompatCheckbox;

public final class MyCheckboxBinding implements ViewBinding {
  @NonNull
  private final MyAppCompatCheckbox rootView;

  @NonNull
  public final MyAppCompatCheckbox myCheckbox;

  private MyCheckboxBinding(@NonNull MyAppCompatCheckbox rootView,
      @NonNull MyAppCompatCheckbox myCheckbox) {
    this.rootView = rootView;
    this.myCheckbox = myCheckbox;
  }

  @Override
  @NonNull
  public MyAppCompatCheckbox getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the checkbox comes back detached, and the layout attributes on its root are
    // not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCheckboxBinding bind(@NonNull View rootView) {
    // This check is needed because casting null would succeed and leave the binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException here.
    MyAppCompatCheckbox myCheckbox = (MyAppCompatCheckbox) rootView;
    return new MyCheckboxBinding(myCheckbox, myCheckbox);
  }
}
