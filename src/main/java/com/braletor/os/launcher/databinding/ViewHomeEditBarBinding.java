/*
 * Binds the view_home_edit_bar layout, a RelativeLayout root holding two BlurViewWallpaper views
 * and two text views, to typed fields. The inflate overloads produce the view tree, and bind
 * resolves each child by ID before it calls the private constructor. If a child is missing, a
 * NullPointerException naming that ID is thrown instead of returning a partly filled binding.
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
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class ViewHomeEditBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurViewWallpaper bvEditAdd;

  @NonNull
  public final BlurViewWallpaper bvEditDone;

  @NonNull
  public final TextViewExt editTvAdd;

  @NonNull
  public final TextViewExt editTvDone;

  private ViewHomeEditBarBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurViewWallpaper bvEditAdd, @NonNull BlurViewWallpaper bvEditDone,
      @NonNull TextViewExt editTvAdd, @NonNull TextViewExt editTvDone) {
    this.rootView = rootView;
    this.bvEditAdd = bvEditAdd;
    this.bvEditDone = bvEditDone;
    this.editTvAdd = editTvAdd;
    this.editTvDone = editTvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time, and the explicit addView below
    // performs the attach, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_home_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEditBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order bvEditAdd, bvEditDone, editTvAdd, editTvDone, and the first one
      // that returns null decides which ID the exception reports.
      id = R.id.bvEditAdd;
      BlurViewWallpaper bvEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (bvEditAdd == null) {
        break missingId;
      }

      id = R.id.bvEditDone;
      BlurViewWallpaper bvEditDone = ViewBindings.findChildViewById(rootView, id);
      if (bvEditDone == null) {
        break missingId;
      }

      id = R.id.editTvAdd;
      TextViewExt editTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (editTvAdd == null) {
        break missingId;
      }

      id = R.id.editTvDone;
      TextViewExt editTvDone = ViewBindings.findChildViewById(rootView, id);
      if (editTvDone == null) {
        break missingId;
      }

      // The constructor is reached only when all four lookups returned non-null views, which keeps
      // the @NonNull fields true for every instance.
      return new ViewHomeEditBarBinding((RelativeLayout) rootView, bvEditAdd, bvEditDone, editTvAdd,
          editTvDone);
    }
    // id was last set by the failed lookup. For example, a layout with both blur views but no
    // editTvAdd reports R.id.editTvAdd here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
