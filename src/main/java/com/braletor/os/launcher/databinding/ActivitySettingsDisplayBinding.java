/*
 * Binds the activity_settings_display layout to final, typed references to its root RelativeLayout
 * and sixteen child views. inflate expands the layout and always passes the root to bind, which
 * searches for each required id in turn and constructs the holder only when all are present. A
 * missing id stops the search at once and produces a NullPointerException whose message carries
 * that id's resource name. Callers keep the returned holder and reach views through its public
 * fields, with getRoot giving the view to display.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.DemoWallpaper;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ActivitySettingsDisplayBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and always the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final RelativeLayout blurBackgroundRlEnable;

  @NonNull
  public final Switch blurBackgroundSwEnable;

  @NonNull
  public final TextViewExt blurBackgroundTvMsg;

  @NonNull
  public final CheckBox cbDark;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final DemoWallpaper demoWallpaper;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final SeekBar sbBlurValue;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final Switch swAuto;

  @NonNull
  public final TextViewExt tvBlurValue;

  /**
   * Private, so the only way to obtain an instance is bind, which checks every argument for null
   * beforehand.
   */
  private ActivitySettingsDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull RelativeLayout blurBackgroundRlEnable, @NonNull Switch blurBackgroundSwEnable,
      @NonNull TextViewExt blurBackgroundTvMsg, @NonNull CheckBox cbDark, @NonNull CheckBox cbLight,
      @NonNull DemoWallpaper demoWallpaper, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDark, @NonNull LinearLayout llLight, @NonNull SeekBar sbBlurValue,
      @NonNull ScrollView scrollView, @NonNull StatusBarView statusView, @NonNull Switch swAuto,
      @NonNull TextViewExt tvBlurValue) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.blurBackgroundRlEnable = blurBackgroundRlEnable;
    this.blurBackgroundSwEnable = blurBackgroundSwEnable;
    this.blurBackgroundTvMsg = blurBackgroundTvMsg;
    this.cbDark = cbDark;
    this.cbLight = cbLight;
    this.demoWallpaper = demoWallpaper;
    this.llContent = llContent;
    this.llDark = llDark;
    this.llLight = llLight;
    this.sbBlurValue = sbBlurValue;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.swAuto = swAuto;
    this.tvBlurValue = tvBlurValue;
  }

  /**
   * Gives the top-level view of the layout, typed as RelativeLayout to match the cast made in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the inflated root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySettingsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, letting parent only shape layout params; attachment is
   * done separately with addView. Passing true with a null parent therefore fails on that addView
   * call.
   */
  @NonNull
  public static ActivitySettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is checked by the same bind used for views inflated elsewhere.
    return bind(root);
  }

  /**
   * Finds each required child of rootView and returns the holder, or throws NullPointerException
   * carrying the resource name of the first id not found.
   */
  @NonNull
  public static ActivitySettingsDisplayBinding bind(@NonNull View rootView) {
    // Updated before each search so that, once the block is left early, it identifies the view
    // that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all sixteen lookups succeed.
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

      id = R.id.blurBackgroundRlEnable;
      RelativeLayout blurBackgroundRlEnable = ViewBindings.findChildViewById(rootView, id);
      if (blurBackgroundRlEnable == null) {
        break missingId;
      }

      id = R.id.blurBackgroundSwEnable;
      Switch blurBackgroundSwEnable = ViewBindings.findChildViewById(rootView, id);
      if (blurBackgroundSwEnable == null) {
        break missingId;
      }

      id = R.id.blurBackgroundTvMsg;
      TextViewExt blurBackgroundTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (blurBackgroundTvMsg == null) {
        break missingId;
      }

      // Order matters for the error message: if cbDark and swAuto were both missing, the search
      // stops here and only cbDark is reported.
      id = R.id.cbDark;
      CheckBox cbDark = ViewBindings.findChildViewById(rootView, id);
      if (cbDark == null) {
        break missingId;
      }

      id = R.id.cbLight;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.demoWallpaper;
      DemoWallpaper demoWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (demoWallpaper == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.sbBlurValue;
      SeekBar sbBlurValue = ViewBindings.findChildViewById(rootView, id);
      if (sbBlurValue == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swAuto;
      Switch swAuto = ViewBindings.findChildViewById(rootView, id);
      if (swAuto == null) {
        break missingId;
      }

      id = R.id.tvBlurValue;
      TextViewExt tvBlurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurValue == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a RelativeLayout; another root type would
      // raise ClassCastException.
      return new ActivitySettingsDisplayBinding((RelativeLayout) rootView, actionbar, adsBanner,
          blurBackgroundRlEnable, blurBackgroundSwEnable, blurBackgroundTvMsg, cbDark, cbLight,
          demoWallpaper, llContent, llDark, llLight, sbBlurValue, scrollView, statusView, swAuto,
          tvBlurValue);
    }
    // Reached only through a break; converts the numeric id into its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
