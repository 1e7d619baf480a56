/*
 * Holds the fragment_days_holder layout, whose root is itself the view pager. bind does no child
 * lookups: it casts the given view and stores it as both the root and fragmentDaysViewpager. Both
 * inflate overloads end in bind.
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

public final class FragmentDaysHolderBinding implements ViewBinding {
  @NonNull
  private final MyViewPager rootView;

  @NonNull
  public final MyViewPager fragmentDaysViewpager;

  private FragmentDaysHolderBinding(@NonNull MyViewPager rootView,
      @NonNull MyViewPager fragmentDaysViewpager) {
    this.rootView = rootView;
    this.fragmentDaysViewpager = fragmentDaysViewpager;
  }

  @Override
  @NonNull
  public MyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_days_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysHolderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard here, so a null view
    // gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as this single object. The cast throws ClassCastException if the layout's
    // root is not a MyViewPager.
    MyViewPager fragmentDaysViewpager = (MyViewPager) rootView;

    return new FragmentDaysHolderBinding((MyViewPager) rootView, fragmentDaysViewpager);
  }
}
