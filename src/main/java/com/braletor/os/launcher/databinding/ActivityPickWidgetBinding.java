/*
 * Binds the views of the activity_pick_widget layout into twenty-five typed final fields plus the
 * private root. inflate builds the layout and hands its root to bind. bind searches for each
 * required child by id in a fixed order, then either passes every view to the private constructor
 * or throws a NullPointerException naming the first one missing. The root must be a FrameLayout.
 * It fills both rootView and flAll, so those two fields refer to the same view.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.NavigationBarView;
import com.teldetix.ios.launcher.ui.view.widget.PagerIndicator;
import com.braletor.os.launcher.R;

/**
 * The constructor is private, so instances are created inside this class by bind. Each public
 * field is final and set once.
 */
public final class ActivityPickWidgetBinding implements ViewBinding {
  /**
   * The view returned by getRoot; flAll holds this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewExt detailIvClose;

  @NonNull
  public final ImageViewExt detailIvIcon;

  @NonNull
  public final RelativeLayout detailRlHeader;

  @NonNull
  public final TextViewExt detailTvLabel;

  @NonNull
  public final EditTextExt etSearch;

  /**
   * This is not a child of the root; bind assigns the root itself here.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageViewExt ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final ImageViewExt maskIv;

  @NonNull
  public final TextViewExt maskTv;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Looked up under the id search_ivDelete, which is spelled differently from this field's name,
   * so the layout has to be searched by that id and not by the field name.
   */
  @NonNull
  public final ImageViewExt searchIvDelete;

  @NonNull
  public final View tag;

  @NonNull
  public final View tag1;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final ViewPager vpDetail;

  /**
   * Copies each argument into its field without checks, so the non-null values depend on bind
   * having found every view first.
   */
  private ActivityPickWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewExt detailIvClose, @NonNull ImageViewExt detailIvIcon,
      @NonNull RelativeLayout detailRlHeader, @NonNull TextViewExt detailTvLabel,
      @NonNull EditTextExt etSearch, @NonNull FrameLayout flAll, @NonNull FrameLayout flHeader,
      @NonNull ImageViewExt ivSearch, @NonNull LinearLayout llAdd, @NonNull LinearLayout llList,
      @NonNull LinearLayout llMask, @NonNull ImageViewExt maskIv, @NonNull TextViewExt maskTv,
      @NonNull NavigationBarView navigationView, @NonNull PagerIndicator pagerIndicator,
      @NonNull ProgressBar pb, @NonNull RecyclerView rcView, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSearch,
      @NonNull ImageViewExt searchIvDelete, @NonNull View tag, @NonNull View tag1,
      @NonNull TextViewExt tvCancel, @NonNull ViewPager vpDetail) {
    this.rootView = rootView;
    this.detailIvClose = detailIvClose;
    this.detailIvIcon = detailIvIcon;
    this.detailRlHeader = detailRlHeader;
    this.detailTvLabel = detailTvLabel;
    this.etSearch = etSearch;
    this.flAll = flAll;
    this.flHeader = flHeader;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.llList = llList;
    this.llMask = llMask;
    this.maskIv = maskIv;
    this.maskTv = maskTv;
    this.navigationView = navigationView;
    this.pagerIndicator = pagerIndicator;
    this.pb = pb;
    this.rcView = rcView;
    this.rlDetail = rlDetail;
    this.rlHeader = rlHeader;
    this.rlSearch = rlSearch;
    this.searchIvDelete = searchIvDelete;
    this.tag = tag;
    this.tag1 = tag1;
    this.tvCancel = tvCancel;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // the layout root; parent is still passed so the root can take layout params from it.
    View root = inflater.inflate(R.layout.activity_pick_widget, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent throws here; callers that attach
      // must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickWidgetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    // The lookups follow field order, and the first null stops the rest. For example, with
    // detailIvClose through etSearch present and flHeader absent, id is R.id.flHeader at the
    // break, and the eighteen lookups after it never run.
    missingId: {
      id = R.id.detailIvClose;
      ImageViewExt detailIvClose = ViewBindings.findChildViewById(rootView, id);
      if (detailIvClose == null) {
        break missingId;
      }

      id = R.id.detailIvIcon;
      ImageViewExt detailIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIvIcon == null) {
        break missingId;
      }

      id = R.id.detailRlHeader;
      RelativeLayout detailRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailRlHeader == null) {
        break missingId;
      }

      id = R.id.detailTvLabel;
      TextViewExt detailTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailTvLabel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // flAll is the root cast, not a searched child, so it has no null check and leaves id
      // unchanged. A root that is not a FrameLayout throws ClassCastException here, after the
      // first five lookups have succeeded.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageViewExt ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llMask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.maskIv;
      ImageViewExt maskIv = ViewBindings.findChildViewById(rootView, id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.maskTv;
      TextViewExt maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationBarView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlDetail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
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

      // The id name uses an underscore and differs from the field it fills, searchIvDelete.
      id = R.id.search_ivDelete;
      ImageViewExt searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      id = R.id.tag;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag1;
      View tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vpDetail;
      ViewPager vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root is cast again for rootView,
      // so rootView and flAll end up as one object.
      return new ActivityPickWidgetBinding((FrameLayout) rootView, detailIvClose, detailIvIcon,
          detailRlHeader, detailTvLabel, etSearch, flAll, flHeader, ivSearch, llAdd, llList, llMask,
          maskIv, maskTv, navigationView, pagerIndicator, pb, rcView, rlDetail, rlHeader, rlSearch,
          searchIvDelete, tag, tag1, tvCancel, vpDetail);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
