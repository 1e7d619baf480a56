/*
 * Binding for the week "now" marker layout, a lone ImageView root with no named children, so the
 * binding holds only that root. inflate loads R.layout.week_now_marker, optionally adds it to
 * parent, and bind checks and casts it.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;

public final class WeekNowMarkerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private WeekNowMarkerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekNowMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekNowMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view is left to the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.week_now_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekNowMarkerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekNowMarkerBinding((ImageView) rootView);
  }
}
