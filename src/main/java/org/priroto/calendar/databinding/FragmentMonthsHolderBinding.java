/*
 * Wraps the fragment_months_holder layout, whose root view is itself a MyViewPager, so the binding
 * keeps that pager under two references and looks up no children. Both inflate methods end in
 * bind, and bind throws ClassCastException for a root of another type.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyViewPager;

public final class FragmentMonthsHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  /**
   * Always the same object that getRoot() returns.
   */
  @NonNull
  public final MyViewPager fragmentMonthsViewpager;

  private FragmentMonthsHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentMonthsViewpager) {
    this.rootView = rootView;
    this.fragmentMonthsViewpager = fragmentMonthsViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * explicitly after being inflated without attachment.
   */
  @NonNull
  public static FragmentMonthsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_months_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthsHolderBinding bind(@NonNull View rootView) {
    // Checked by hand, since the @NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyViewPager fragmentMonthsViewpager = (MyViewPager) rootView;

    return new FragmentMonthsHolderBinding((MyViewPager) rootView, fragmentMonthsViewpager);
  }
}
