/*
 * Binds a view_al_item_category tree to typed references to its LinearLayout root and two
 * children, a category folder view and a name label. inflate builds the tree from the layout and
 * passes it to bind, and bind can also be called on a tree built elsewhere. bind returns only when
 * both children are found and otherwise throws, naming the one that is missing.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.braletor.os.launcher.R;

/**
 * Typed handles to the views of the view_al_item_category layout: a category folder of the App
 * Library with its name below it.
 */
public final class ViewAlItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ALCategoryFolder categoryFolder;

  @NonNull
  public final TextViewExt tvName;

  private ViewAlItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ALCategoryFolder categoryFolder, @NonNull TextViewExt tvName) {
    this.rootView = rootView;
    this.categoryFolder = categoryFolder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_al_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlItemCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      // categoryFolder is looked up first, so if both children are absent the message names it.
      id = R.id.categoryFolder;
      ALCategoryFolder categoryFolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryFolder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewAlItemCategoryBinding((LinearLayout) rootView, categoryFolder, tvName);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
