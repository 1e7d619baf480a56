/*
 * Holds typed references to fifteen child views of the view_al layout plus its FrameLayout root,
 * so callers reach them as fields instead of looking them up. Instances are made only by bind,
 * either directly on an existing tree or through inflate, which builds the tree from the layout
 * first. bind fetches each child by id in a fixed order, stopping at the first one that is absent
 * and throwing an exception that names it, so any instance it returns holds every view. None of
 * the views are changed here; all behaviour belongs to the code that uses these fields.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.CellContainerScroll;
import com.teldetix.ios.launcher.ui.view.widget.FastScrollView;
import com.braletor.os.launcher.R;

/**
 * Typed handles to the views of the view_al layout (the App Library): the search header over the
 * category list, the fast-scroll bar, and the category panel that opens over them.
 */
public final class ViewAlBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the view bind was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are final and set once by the constructor from bind's lookups, so they
   * always refer to views found under this root.
   */
  @NonNull
  public final CellContainerScroll ccScroll;

  @NonNull
  public final EditTextExt etSearch;

  @NonNull
  public final FastScrollView fastScrollView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageViewExt searchIvDelete;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvCategoryName;

  /**
   * Private so that bind is the only way in; its arguments are exactly the views bind has found,
   * in the same order as the fields.
   */
  private ViewAlBinding(@NonNull FrameLayout rootView, @NonNull CellContainerScroll ccScroll,
      @NonNull EditTextExt etSearch, @NonNull FastScrollView fastScrollView,
      @NonNull FrameLayout flHeader, @NonNull FrameLayout flPanel, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMask, @NonNull LinearLayout llPanel, @NonNull RecyclerView rcView,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSearch,
      @NonNull ScrollView scrollView, @NonNull ImageViewExt searchIvDelete,
      @NonNull TextViewExt tvCancel, @NonNull TextViewExt tvCategoryName) {
    this.rootView = rootView;
    this.ccScroll = ccScroll;
    this.etSearch = etSearch;
    this.fastScrollView = fastScrollView;
    this.flHeader = flHeader;
    this.flPanel = flPanel;
    this.llContent = llContent;
    this.llMask = llMask;
    this.llPanel = llPanel;
    this.rcView = rcView;
    this.rlHeader = rlHeader;
    this.rlSearch = rlSearch;
    this.scrollView = scrollView;
    this.searchIvDelete = searchIvDelete;
    this.tvCancel = tvCancel;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without container layout params; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // of them, with ccScroll checked before any other.
      id = R.id.ccScroll;
      CellContainerScroll ccScroll = ViewBindings.findChildViewById(rootView, id);
      if (ccScroll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fastScrollView;
      FastScrollView fastScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollView == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flPanel;
      FrameLayout flPanel = ViewBindings.findChildViewById(rootView, id);
      if (flPanel == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.llPanel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchIvDelete;
      ImageViewExt searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewExt tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if the given root is not a FrameLayout.
      return new ViewAlBinding((FrameLayout) rootView, ccScroll, etSearch, fastScrollView, flHeader,
          flPanel, llContent, llMask, llPanel, rcView, rlHeader, rlSearch, scrollView,
          searchIvDelete, tvCancel, tvCategoryName);
    }
    // id is the id of the failed lookup, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
