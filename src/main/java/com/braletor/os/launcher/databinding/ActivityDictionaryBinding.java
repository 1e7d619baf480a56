/*
 * Gives typed access to the views of the activity_dictionary layout: an ad banner, an action bar
 * with a back area and a cancel text, a status bar view, a scroll view, and the blocks and text
 * views for a word, its phonetics, origin and meanings. Either inflate overload ends in bind. bind
 * looks up fourteen child views by id and passes them, together with the root, to the private
 * constructor, so every public field is non-null once a binding exists. The root BlurViewWallpaper
 * is also exposed as bvWallpaper, so bvWallpaper and getRoot() return the same object.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class ActivityDictionaryBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot() and shared with bvWallpaper.
   */
  @NonNull
  private final BlurViewWallpaper rootView;

  @NonNull
  public final AdsBanner adsBanner;

  /**
   * Not a child lookup: bind fills it by casting the root view, so it only exists when the
   * layout's root is a BlurViewWallpaper.
   */
  @NonNull
  public final BlurViewWallpaper bvWallpaper;

  @NonNull
  public final ImageViewExt ivAudio;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMeanings;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llPhonetic;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvOrigin;

  @NonNull
  public final TextViewExt tvPhonetic;

  /**
   * A separate view with its own id from tvPhonetic; bind resolves and checks the two
   * independently.
   */
  @NonNull
  public final TextViewExt tvPhonetics;

  @NonNull
  public final TextViewExt tvWord;

  private ActivityDictionaryBinding(@NonNull BlurViewWallpaper rootView,
      @NonNull AdsBanner adsBanner, @NonNull BlurViewWallpaper bvWallpaper,
      @NonNull ImageViewExt ivAudio, @NonNull LinearLayout llBack, @NonNull LinearLayout llMeanings,
      @NonNull LinearLayout llOrigin, @NonNull LinearLayout llPhonetic,
      @NonNull RelativeLayout rlActionbar, @NonNull ScrollView scrollView,
      @NonNull StatusBarView statusView, @NonNull TextViewExt tvCancel,
      @NonNull TextViewExt tvOrigin, @NonNull TextViewExt tvPhonetic,
      @NonNull TextViewExt tvPhonetics, @NonNull TextViewExt tvWord) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.bvWallpaper = bvWallpaper;
    this.ivAudio = ivAudio;
    this.llBack = llBack;
    this.llMeanings = llMeanings;
    this.llOrigin = llOrigin;
    this.llPhonetic = llPhonetic;
    this.rlActionbar = rlActionbar;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tvCancel = tvCancel;
    this.tvOrigin = tvOrigin;
    this.tvPhonetic = tvPhonetic;
    this.tvPhonetics = tvPhonetics;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public BlurViewWallpaper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, because with true it returns parent instead of
    // the new view, which bind would then wrongly search and cast. Any non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    // addView is called only in this branch; a true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, with llOrigin and tvWord both absent, the block is left at llOrigin, and the
      // error names only that id.
      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If adsBanner is found but the root is not a
      // BlurViewWallpaper, bind throws ClassCastException instead of the missing-view error.
      BlurViewWallpaper bvWallpaper = (BlurViewWallpaper) rootView;

      id = R.id.ivAudio;
      ImageViewExt ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llMeanings;
      LinearLayout llMeanings = ViewBindings.findChildViewById(rootView, id);
      if (llMeanings == null) {
        break missingId;
      }

      id = R.id.llOrigin;
      LinearLayout llOrigin = ViewBindings.findChildViewById(rootView, id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.llPhonetic;
      LinearLayout llPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (llPhonetic == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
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

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextViewExt tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvPhonetic;
      TextViewExt tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tvPhonetics;
      TextViewExt tvPhonetics = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetics == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextViewExt tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the bvWallpaper already
      // cast above.
      return new ActivityDictionaryBinding((BlurViewWallpaper) rootView, adsBanner, bvWallpaper,
          ivAudio, llBack, llMeanings, llOrigin, llPhonetic, rlActionbar, scrollView, statusView,
          tvCancel, tvOrigin, tvPhonetic, tvPhonetics, tvWord);
    }
    // id still holds the failed lookup's value. getResourceName expands it to package:id/name, so
    // an absent scrollView yields a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
