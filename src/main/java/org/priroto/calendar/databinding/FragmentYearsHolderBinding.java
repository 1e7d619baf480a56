/*
 * Wraps a layout whose root is itself a MyViewPager, so bind does no child lookups and only checks
 * and casts the root. Both fields end up as the same pager object. The two inflate methods inflate
 * the layout and pass its root to bind.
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

public final class FragmentYearsHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  @NonNull
  public final MyViewPager fragmentYearsViewpager;

  private FragmentYearsHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentYearsViewpager) {
    this.rootView = rootView;
    this.fragmentYearsViewpager = fragmentYearsViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_years_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearsHolderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other class fails here with ClassCastException. There is no
    // missing-id path in this binding.
    MyViewPager fragmentYearsViewpager = (MyViewPager) rootView;

    return new FragmentYearsHolderBinding((MyViewPager) rootView, fragmentYearsViewpager);
  }
}
