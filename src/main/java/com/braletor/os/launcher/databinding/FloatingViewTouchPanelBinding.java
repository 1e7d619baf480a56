/*
 * Wraps the floating touch panel layout in an object whose 37 public final fields hold its views,
 * typed as in the layout: TouchPanelChild entries, three ConstraintLayout containers, ImageViewExt
 * views and one Guideline. Both inflate overloads end in bind. bind walks 36 ids in a fixed order
 * beneath the root and stops at the first one not found, throwing with its resource name.
 * flContent is not looked up; it is the root view itself, cast to FrameLayout. The constructor is
 * reachable only through bind, so every field is non-null once an instance exists.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.floating.TouchPanelChild;
import com.braletor.os.launcher.R;

public final class FloatingViewTouchPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as flContent, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field and its id share this spelling; bind looks it up through R.id.chilDeviceNull.
   */
  @NonNull
  public final TouchPanelChild chilDeviceNull;

  /**
   * This field and the seven childDevice fields after it are found one by one. bind checks only
   * that each exists somewhere under the root, not which container holds it.
   */
  @NonNull
  public final TouchPanelChild childDevice;

  @NonNull
  public final TouchPanelChild childDeviceLock;

  @NonNull
  public final TouchPanelChild childDeviceMute;

  @NonNull
  public final TouchPanelChild childDevicePower;

  @NonNull
  public final TouchPanelChild childDeviceScreenShot;

  @NonNull
  public final TouchPanelChild childDeviceUnMute;

  @NonNull
  public final TouchPanelChild childDeviceVolumeDown;

  @NonNull
  public final TouchPanelChild childDeviceVolumeUp;

  @NonNull
  public final TouchPanelChild childFavorite;

  /**
   * First of eight indexed entries, 0 through 7. Each index has its own field and id, so this
   * class fixes the count rather than a loop.
   */
  @NonNull
  public final TouchPanelChild childFavorite0;

  @NonNull
  public final TouchPanelChild childFavorite1;

  @NonNull
  public final TouchPanelChild childFavorite2;

  @NonNull
  public final TouchPanelChild childFavorite3;

  @NonNull
  public final TouchPanelChild childFavorite4;

  @NonNull
  public final TouchPanelChild childFavorite5;

  @NonNull
  public final TouchPanelChild childFavorite6;

  @NonNull
  public final TouchPanelChild childFavorite7;

  /**
   * childHome, childNotification, childQuickSettings and childRecent are looked up after the
   * favorites, in this field order.
   */
  @NonNull
  public final TouchPanelChild childHome;

  @NonNull
  public final TouchPanelChild childNotification;

  @NonNull
  public final TouchPanelChild childQuickSettings;

  @NonNull
  public final TouchPanelChild childRecent;

  /**
   * The three ConstraintLayout fields are looked up like any other child; bind does not check that
   * the TouchPanelChild fields sit inside them.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout clHome;

  /**
   * First of eight ImageViewExt views indexed 0 through 7. They match the childFavorite indices by
   * name only; the code ties no index of one set to the other.
   */
  @NonNull
  public final ImageViewExt deleteFavorite0;

  @NonNull
  public final ImageViewExt deleteFavorite1;

  @NonNull
  public final ImageViewExt deleteFavorite2;

  @NonNull
  public final ImageViewExt deleteFavorite3;

  @NonNull
  public final ImageViewExt deleteFavorite4;

  @NonNull
  public final ImageViewExt deleteFavorite5;

  @NonNull
  public final ImageViewExt deleteFavorite6;

  @NonNull
  public final ImageViewExt deleteFavorite7;

  /**
   * Its id is R.id.device_ivBack. The field name drops the underscore and capitalizes the next
   * letter, so search the layout for the id form.
   */
  @NonNull
  public final ImageViewExt deviceIvBack;

  /**
   * Found through R.id.favorite_ivBack, with the same underscore-to-camel mapping as deviceIvBack.
   */
  @NonNull
  public final ImageViewExt favoriteIvBack;

  /**
   * Not a child lookup: bind assigns the root cast to FrameLayout, so this field, rootView and
   * getRoot() are one object.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * A ConstraintLayout Guideline is still a View, so findChildViewById finds it like the others,
   * and its absence fails bind.
   */
  @NonNull
  public final Guideline guideLineHori;

  /**
   * Private and positional: the 38 arguments are assigned by name in the body, so the call in bind
   * must list them in exactly this order. Two TouchPanelChild or ImageViewExt arguments swapped
   * there would still compile but bind the wrong views.
   */
  private FloatingViewTouchPanelBinding(@NonNull FrameLayout rootView,
      @NonNull TouchPanelChild chilDeviceNull, @NonNull TouchPanelChild childDevice,
      @NonNull TouchPanelChild childDeviceLock, @NonNull TouchPanelChild childDeviceMute,
      @NonNull TouchPanelChild childDevicePower, @NonNull TouchPanelChild childDeviceScreenShot,
      @NonNull TouchPanelChild childDeviceUnMute, @NonNull TouchPanelChild childDeviceVolumeDown,
      @NonNull TouchPanelChild childDeviceVolumeUp, @NonNull TouchPanelChild childFavorite,
      @NonNull TouchPanelChild childFavorite0, @NonNull TouchPanelChild childFavorite1,
      @NonNull TouchPanelChild childFavorite2, @NonNull TouchPanelChild childFavorite3,
      @NonNull TouchPanelChild childFavorite4, @NonNull TouchPanelChild childFavorite5,
      @NonNull TouchPanelChild childFavorite6, @NonNull TouchPanelChild childFavorite7,
      @NonNull TouchPanelChild childHome, @NonNull TouchPanelChild childNotification,
      @NonNull TouchPanelChild childQuickSettings, @NonNull TouchPanelChild childRecent,
      @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clFavorite,
      @NonNull ConstraintLayout clHome, @NonNull ImageViewExt deleteFavorite0,
      @NonNull ImageViewExt deleteFavorite1, @NonNull ImageViewExt deleteFavorite2,
      @NonNull ImageViewExt deleteFavorite3, @NonNull ImageViewExt deleteFavorite4,
      @NonNull ImageViewExt deleteFavorite5, @NonNull ImageViewExt deleteFavorite6,
      @NonNull ImageViewExt deleteFavorite7, @NonNull ImageViewExt deviceIvBack,
      @NonNull ImageViewExt favoriteIvBack, @NonNull FrameLayout flContent,
      @NonNull Guideline guideLineHori) {
    this.rootView = rootView;
    this.chilDeviceNull = chilDeviceNull;
    this.childDevice = childDevice;
    this.childDeviceLock = childDeviceLock;
    this.childDeviceMute = childDeviceMute;
    this.childDevicePower = childDevicePower;
    this.childDeviceScreenShot = childDeviceScreenShot;
    this.childDeviceUnMute = childDeviceUnMute;
    this.childDeviceVolumeDown = childDeviceVolumeDown;
    this.childDeviceVolumeUp = childDeviceVolumeUp;
    this.childFavorite = childFavorite;
    this.childFavorite0 = childFavorite0;
    this.childFavorite1 = childFavorite1;
    this.childFavorite2 = childFavorite2;
    this.childFavorite3 = childFavorite3;
    this.childFavorite4 = childFavorite4;
    this.childFavorite5 = childFavorite5;
    this.childFavorite6 = childFavorite6;
    this.childFavorite7 = childFavorite7;
    this.childHome = childHome;
    this.childNotification = childNotification;
    this.childQuickSettings = childQuickSettings;
    this.childRecent = childRecent;
    this.clDevice = clDevice;
    this.clFavorite = clFavorite;
    this.clHome = clHome;
    this.deleteFavorite0 = deleteFavorite0;
    this.deleteFavorite1 = deleteFavorite1;
    this.deleteFavorite2 = deleteFavorite2;
    this.deleteFavorite3 = deleteFavorite3;
    this.deleteFavorite4 = deleteFavorite4;
    this.deleteFavorite5 = deleteFavorite5;
    this.deleteFavorite6 = deleteFavorite6;
    this.deleteFavorite7 = deleteFavorite7;
    this.deviceIvBack = deviceIvBack;
    this.favoriteIvBack = favoriteIvBack;
    this.flContent = flContent;
    this.guideLineHori = guideLineHori;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, narrowing the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FloatingViewTouchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes get no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewTouchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing attach false lets the inflater create LayoutParams suited to
    // that parent while still returning the inflated root. Inflating with attach true would return
    // the parent, which bind could not use.
    View root = inflater.inflate(R.layout.floating_view_touch_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewTouchPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order; the first failure ends the block with id naming that view, and
      // later ids are never searched.
      id = R.id.chilDeviceNull;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id.
      TouchPanelChild chilDeviceNull = ViewBindings.findChildViewById(rootView, id);
      if (chilDeviceNull == null) {
        break missingId;
      }

      id = R.id.childDevice;
      TouchPanelChild childDevice = ViewBindings.findChildViewById(rootView, id);
      if (childDevice == null) {
        break missingId;
      }

      id = R.id.childDeviceLock;
      TouchPanelChild childDeviceLock = ViewBindings.findChildViewById(rootView, id);
      if (childDeviceLock == null) {
        break missingId;
      }

      id = R.id.childDeviceMute;
      TouchPanelChild childDeviceMute = ViewBindings.findChildViewById(rootView, id);
      if (childDeviceMute == null) {
        break missingId;
      }

      id = R.id.childDevicePower;
      TouchPanelChild childDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (childDevicePower == null) {
        break missingId;
      }

      id = R.id.childDeviceScreenShot;
      TouchPanelChild childDeviceScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (childDeviceScreenShot == null) {
        break missingId;
      }

      id = R.id.childDeviceUnMute;
      TouchPanelChild childDeviceUnMute = ViewBindings.findChildViewById(rootView, id);
      if (childDeviceUnMute == null) {
        break missingId;
      }

      id = R.id.childDeviceVolumeDown;
      TouchPanelChild childDeviceVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (childDeviceVolumeDown == null) {
        break missingId;
      }

      id = R.id.childDeviceVolumeUp;
      TouchPanelChild childDeviceVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (childDeviceVolumeUp == null) {
        break missingId;
      }

      // childFavorite, without an index, is a separate id from childFavorite0 through
      // childFavorite7 and is checked before them.
      id = R.id.childFavorite;
      TouchPanelChild childFavorite = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite == null) {
        break missingId;
      }

      // Eight indexed lookups follow, 0 through 7. A layout lacking childFavorite5, for example,
      // passes the first five and fails with id set to R.id.childFavorite5.
      id = R.id.childFavorite0;
      TouchPanelChild childFavorite0 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite0 == null) {
        break missingId;
      }

      id = R.id.childFavorite1;
      TouchPanelChild childFavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite1 == null) {
        break missingId;
      }

      id = R.id.childFavorite2;
      TouchPanelChild childFavorite2 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite2 == null) {
        break missingId;
      }

      id = R.id.childFavorite3;
      TouchPanelChild childFavorite3 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite3 == null) {
        break missingId;
      }

      id = R.id.childFavorite4;
      TouchPanelChild childFavorite4 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite4 == null) {
        break missingId;
      }

      id = R.id.childFavorite5;
      TouchPanelChild childFavorite5 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite5 == null) {
        break missingId;
      }

      id = R.id.childFavorite6;
      TouchPanelChild childFavorite6 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite6 == null) {
        break missingId;
      }

      id = R.id.childFavorite7;
      TouchPanelChild childFavorite7 = ViewBindings.findChildViewById(rootView, id);
      if (childFavorite7 == null) {
        break missingId;
      }

      id = R.id.childHome;
      TouchPanelChild childHome = ViewBindings.findChildViewById(rootView, id);
      if (childHome == null) {
        break missingId;
      }

      id = R.id.childNotification;
      TouchPanelChild childNotification = ViewBindings.findChildViewById(rootView, id);
      if (childNotification == null) {
        break missingId;
      }

      id = R.id.childQuickSettings;
      TouchPanelChild childQuickSettings = ViewBindings.findChildViewById(rootView, id);
      if (childQuickSettings == null) {
        break missingId;
      }

      id = R.id.childRecent;
      TouchPanelChild childRecent = ViewBindings.findChildViewById(rootView, id);
      if (childRecent == null) {
        break missingId;
      }

      // The containers are searched only after all 22 TouchPanelChild lookups have passed.
      id = R.id.clDevice;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.clFavorite;
      ConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.clHome;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.deleteFavorite0;
      ImageViewExt deleteFavorite0 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite0 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite1;
      ImageViewExt deleteFavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite1 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite2;
      ImageViewExt deleteFavorite2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite2 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite3;
      ImageViewExt deleteFavorite3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite3 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite4;
      ImageViewExt deleteFavorite4 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite4 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite5;
      ImageViewExt deleteFavorite5 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite5 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite6;
      ImageViewExt deleteFavorite6 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite6 == null) {
        break missingId;
      }

      id = R.id.deleteFavorite7;
      ImageViewExt deleteFavorite7 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite7 == null) {
        break missingId;
      }

      // The layout must declare the id as device_ivBack, not deviceIvBack.
      id = R.id.device_ivBack;
      ImageViewExt deviceIvBack = ViewBindings.findChildViewById(rootView, id);
      if (deviceIvBack == null) {
        break missingId;
      }

      id = R.id.favorite_ivBack;
      ImageViewExt favoriteIvBack = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIvBack == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so id is not changed here. The cast throws
      // ClassCastException if the root is not a FrameLayout, and only after all earlier lookups
      // have passed.
      FrameLayout flContent = (FrameLayout) rootView;

      // This is the last lookup. If only the guideline is missing, id still holds
      // R.id.guideLineHori at the throw, since the flContent step in between left id alone.
      id = R.id.guideLineHori;
      Guideline guideLineHori = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHori == null) {
        break missingId;
      }

      // The root is cast again here. The earlier cast for flContent has already succeeded on the
      // same object, so this one cannot fail. The arguments must stay in constructor order.
      return new FloatingViewTouchPanelBinding((FrameLayout) rootView, chilDeviceNull, childDevice,
          childDeviceLock, childDeviceMute, childDevicePower, childDeviceScreenShot,
          childDeviceUnMute, childDeviceVolumeDown, childDeviceVolumeUp, childFavorite,
          childFavorite0, childFavorite1, childFavorite2, childFavorite3, childFavorite4,
          childFavorite5, childFavorite6, childFavorite7, childHome, childNotification,
          childQuickSettings, childRecent, clDevice, clFavorite, clHome, deleteFavorite0,
          deleteFavorite1, deleteFavorite2, deleteFavorite3, deleteFavorite4, deleteFavorite5,
          deleteFavorite6, deleteFavorite7, deviceIvBack, favoriteIvBack, flContent, guideLineHori);
    }
    // Example: with chilDeviceNull through childFavorite present but childFavorite0 absent, eleven
    // lookups run and id is R.id.childFavorite0. The message then ends with a resource name of the
    // form package:id/childFavorite0.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the name, never returned, so
    // callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
