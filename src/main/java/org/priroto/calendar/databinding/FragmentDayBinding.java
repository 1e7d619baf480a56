/*
 * Holds typed references to the fragment_day layout: one recycler view for the day's events inside
 * a RelativeLayout root. The inflate overloads end in bind, which looks up the recycler view by ID
 * and throws if it is missing. The root is also exposed as dayHolder, so dayHolder and getRoot
 * refer to the same view.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyRecyclerView;

public final class FragmentDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView dayEvents;

  @NonNull
  public final RelativeLayout dayHolder;

  private FragmentDayBinding(@NonNull RelativeLayout rootView, @NonNull MyRecyclerView dayEvents,
      @NonNull RelativeLayout dayHolder) {
    this.rootView = rootView;
    this.dayEvents = dayEvents;
    this.dayHolder = dayHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; attaching is left to the next
    // check.
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.day_events;
      MyRecyclerView dayEvents = ViewBindings.findChildViewById(rootView, id);
      if (dayEvents == null) {
        break missingId;
      }

      // The root itself becomes dayHolder, so there is no lookup to fail. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout dayHolder = (RelativeLayout) rootView;

      return new FragmentDayBinding((RelativeLayout) rootView, dayEvents, dayHolder);
    }
    // id is still day_events here, because it is the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
