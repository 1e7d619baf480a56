/*
 * Collects the twenty-one child views of the layout activity_settings_ass_touch into final fields,
 * plus the RelativeLayout root. An inflate overload builds the layout and passes the new root to
 * bind, or bind can wrap an existing tree. bind searches the IDs one at a time in a fixed order
 * and calls the private constructor only when all of them are present. If any is absent, it stops
 * at the first gap and throws an exception that carries that view's resource name. Callers then
 * read and change these widgets through the fields; the object itself does nothing more with them.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ActivitySettingsAssTouchBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and returned by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  /**
   * The custom* fields come in three matching sets: a RelativeLayout, an ImageViewExt and a
   * TextViewExt, each found by its own ID. The IDs mix two spellings, underscored ones such as
   * custom_double_ivArrow and camel-case ones such as customRlDouble, while the field names all
   * use camel case. When renaming an ID, match it to the field by the lookup in bind, not by
   * spelling.
   */
  @NonNull
  public final ImageViewExt customDoubleIvArrow;

  @NonNull
  public final TextViewExt customDoubleTvAction;

  @NonNull
  public final ImageViewExt customLongIvArrow;

  @NonNull
  public final TextViewExt customLongTvAction;

  @NonNull
  public final RelativeLayout customRlDouble;

  @NonNull
  public final RelativeLayout customRlLong;

  @NonNull
  public final RelativeLayout customRlSingle;

  @NonNull
  public final ImageViewExt customSingleIvArrow;

  @NonNull
  public final TextViewExt customSingleTvAction;

  @NonNull
  public final TextViewExt doubleTvTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextViewExt longTvTitle;

  /**
   * The SeekBar and the TextViewExt tvIdleOpacity are separate views with no link made between
   * them here; any sync between the bar and the text has to be done by the caller.
   */
  @NonNull
  public final SeekBar sbIdleOpacity;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewExt singleTvTitle;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final Switch swEnable;

  @NonNull
  public final TextViewExt tvIdleOpacity;

  /**
   * Private, so instances exist only through bind, which has checked all twenty-one views for
   * null; each field is then set once and never reassigned.
   */
  private ActivitySettingsAssTouchBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull ImageViewExt customDoubleIvArrow, @NonNull TextViewExt customDoubleTvAction,
      @NonNull ImageViewExt customLongIvArrow, @NonNull TextViewExt customLongTvAction,
      @NonNull RelativeLayout customRlDouble, @NonNull RelativeLayout customRlLong,
      @NonNull RelativeLayout customRlSingle, @NonNull ImageViewExt customSingleIvArrow,
      @NonNull TextViewExt customSingleTvAction, @NonNull TextViewExt doubleTvTitle,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSettings,
      @NonNull TextViewExt longTvTitle, @NonNull SeekBar sbIdleOpacity,
      @NonNull ScrollView scrollView, @NonNull TextViewExt singleTvTitle,
      @NonNull StatusBarView statusView, @NonNull Switch swEnable,
      @NonNull TextViewExt tvIdleOpacity) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.customDoubleIvArrow = customDoubleIvArrow;
    this.customDoubleTvAction = customDoubleTvAction;
    this.customLongIvArrow = customLongIvArrow;
    this.customLongTvAction = customLongTvAction;
    this.customRlDouble = customRlDouble;
    this.customRlLong = customRlLong;
    this.customRlSingle = customRlSingle;
    this.customSingleIvArrow = customSingleIvArrow;
    this.customSingleTvAction = customSingleTvAction;
    this.doubleTvTitle = doubleTvTitle;
    this.llContent = llContent;
    this.llSettings = llSettings;
    this.longTvTitle = longTvTitle;
    this.sbIdleOpacity = sbIdleOpacity;
    this.scrollView = scrollView;
    this.singleTvTitle = singleTvTitle;
    this.statusView = statusView;
    this.swEnable = swEnable;
    this.tvIdleOpacity = tvIdleOpacity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The same as calling the three-argument version with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingsAssTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAssTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the parent is still passed so layout parameters suit it. Attaching, if asked for, happens
    // next via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_settings_ass_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAssTouchBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups follow the same pattern: store the ID in id, search, and break out if
    // nothing was found. Since id is written before each search, its value at the break always
    // matches the failed lookup.
    missingId: {
      id = R.id.actionbar;
      SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // Searching goes on in the listed order, so if both this view and a later one are missing,
      // only this one is reported.
      id = R.id.custom_double_ivArrow;
      ImageViewExt customDoubleIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (customDoubleIvArrow == null) {
        break missingId;
      }

      id = R.id.custom_double_tvAction;
      TextViewExt customDoubleTvAction = ViewBindings.findChildViewById(rootView, id);
      if (customDoubleTvAction == null) {
        break missingId;
      }

      id = R.id.custom_long_ivArrow;
      ImageViewExt customLongIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (customLongIvArrow == null) {
        break missingId;
      }

      id = R.id.custom_long_tvAction;
      TextViewExt customLongTvAction = ViewBindings.findChildViewById(rootView, id);
      if (customLongTvAction == null) {
        break missingId;
      }

      id = R.id.customRlDouble;
      RelativeLayout customRlDouble = ViewBindings.findChildViewById(rootView, id);
      if (customRlDouble == null) {
        break missingId;
      }

      id = R.id.customRlLong;
      RelativeLayout customRlLong = ViewBindings.findChildViewById(rootView, id);
      if (customRlLong == null) {
        break missingId;
      }

      id = R.id.customRlSingle;
      RelativeLayout customRlSingle = ViewBindings.findChildViewById(rootView, id);
      if (customRlSingle == null) {
        break missingId;
      }

      id = R.id.custom_single_ivArrow;
      ImageViewExt customSingleIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (customSingleIvArrow == null) {
        break missingId;
      }

      id = R.id.custom_single_tvAction;
      TextViewExt customSingleTvAction = ViewBindings.findChildViewById(rootView, id);
      if (customSingleTvAction == null) {
        break missingId;
      }

      id = R.id.doubleTvTitle;
      TextViewExt doubleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubleTvTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.longTvTitle;
      TextViewExt longTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (longTvTitle == null) {
        break missingId;
      }

      id = R.id.sbIdleOpacity;
      SeekBar sbIdleOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sbIdleOpacity == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.singleTvTitle;
      TextViewExt singleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleTvTitle == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.tvIdleOpacity;
      TextViewExt tvIdleOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleOpacity == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast to RelativeLayout throws
      // ClassCastException if the root has another type.
      return new ActivitySettingsAssTouchBinding((RelativeLayout) rootView, actionbar, adsBanner,
          customDoubleIvArrow, customDoubleTvAction, customLongIvArrow, customLongTvAction,
          customRlDouble, customRlLong, customRlSingle, customSingleIvArrow, customSingleTvAction,
          doubleTvTitle, llContent, llSettings, longTvTitle, sbIdleOpacity, scrollView,
          singleTvTitle, statusView, swEnable, tvIdleOpacity);
    }
    // getResourceName maps the failed ID to a name of the form package:id/entry. For example, if
    // swEnable is the first missing view, the message reads "Missing required view with ID: "
    // followed by a name ending in id/swEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
