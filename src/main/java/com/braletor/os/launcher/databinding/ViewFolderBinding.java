/*
 * Binds the view_folder layout, a RelativeLayout root with a card, a pager indicator, an editable
 * name field and a ViewPager, to typed fields. Either inflate overload builds the view tree and
 * then calls bind. bind resolves the four children in declaration order and fails fast on the
 * first absent one.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.home.base.view.EditTextExt;
import com.teldetix.ios.launcher.ui.view.widget.PagerIndicator;
import com.braletor.os.launcher.R;

public final class ViewFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView clContent;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final EditTextExt tvName;

  @NonNull
  public final ViewPager vp;

  private ViewFolderBinding(@NonNull RelativeLayout rootView, @NonNull CardView clContent,
      @NonNull PagerIndicator pagerIndicator, @NonNull EditTextExt tvName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.pagerIndicator = pagerIndicator;
    this.tvName = tvName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so a caller passing a parent with
    // attachToParent false gets a detached view that already has layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.view_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFolderBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this block with a break, which skips the constructor call and falls
    // through to the throw below; the successful path returns from inside the block.
    missingId: {
      id = R.id.clContent;
      CardView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      EditTextExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all four children are found,
      // so a wrong root type surfaces here as a ClassCastException.
      return new ViewFolderBinding((RelativeLayout) rootView, clContent, pagerIndicator, tvName,
          vp);
    }
    // getResourceName converts the numeric ID into its resource name so the error text identifies
    // the view in a readable way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
