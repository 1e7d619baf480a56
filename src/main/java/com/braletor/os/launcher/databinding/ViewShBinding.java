/*
 * Holds typed references to every view with an id in the view_sh layout, whose root is a
 * NestedScrollView, so callers reach its search field, three RecyclerViews, containers and custom
 * widgets without repeated lookups. A caller gets an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or by calling bind on a root it already has.
 * bind looks up each id beneath the root in a fixed order and passes all results to the private
 * constructor. The binding is only built once every lookup has succeeded, so every field is final
 * and non-null; otherwise bind throws.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.RequestDefault;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

/**
 * Instances are immutable after construction, so one binding stays tied to the view tree it was
 * bound from; binding a new tree needs a new call to bind or inflate.
 */
public final class ViewShBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the root it receives to NestedScrollView and
   * stores that same object here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageViewExt appsIvExtend;

  @NonNull
  public final RecyclerView appsRcView;

  @NonNull
  public final RelativeLayout appsRlTitle;

  @NonNull
  public final TextViewExt appsTvTitle;

  @NonNull
  public final RecyclerView autoCompleteRcView;

  @NonNull
  public final ImageViewExt contactsPermissionIvClose;

  @NonNull
  public final TextViewExt contactsPermissionTvAgree;

  @NonNull
  public final TextViewExt contactsPermissionTvTitle;

  @NonNull
  public final RecyclerView contactsRcView;

  @NonNull
  public final TextViewExt contactsTvTitle;

  @NonNull
  public final ImageViewExt dictionaryIvExtend;

  @NonNull
  public final TextViewExt dictionaryTvContent;

  @NonNull
  public final TextViewExt dictionaryTvDefinition;

  @NonNull
  public final EditTextExt etSearch;

  @NonNull
  public final LinearLayout extLlGG;

  @NonNull
  public final LinearLayout extLlMaps;

  @NonNull
  public final LinearLayout extLlStore;

  @NonNull
  public final ImageViewExt ivGG;

  @NonNull
  public final ImageViewExt ivSearch;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final LinearLayout llAutoComplete;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDictionary;

  @NonNull
  public final LinearLayout llExt;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both; it is not a
   * separate child found by id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RequestDefault requestDefault;

  @NonNull
  public final RelativeLayout rlContactsPermission;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvOpen;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and checks nothing.
   */
  private ViewShBinding(@NonNull NestedScrollView rootView, @NonNull ImageViewExt appsIvExtend,
      @NonNull RecyclerView appsRcView, @NonNull RelativeLayout appsRlTitle,
      @NonNull TextViewExt appsTvTitle, @NonNull RecyclerView autoCompleteRcView,
      @NonNull ImageViewExt contactsPermissionIvClose,
      @NonNull TextViewExt contactsPermissionTvAgree, @NonNull TextViewExt contactsPermissionTvTitle,
      @NonNull RecyclerView contactsRcView, @NonNull TextViewExt contactsTvTitle,
      @NonNull ImageViewExt dictionaryIvExtend, @NonNull TextViewExt dictionaryTvContent,
      @NonNull TextViewExt dictionaryTvDefinition, @NonNull EditTextExt etSearch,
      @NonNull LinearLayout extLlGG, @NonNull LinearLayout extLlMaps,
      @NonNull LinearLayout extLlStore, @NonNull ImageViewExt ivGG, @NonNull ImageViewExt ivSearch,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llApps,
      @NonNull LinearLayout llAutoComplete, @NonNull LinearLayout llContacts,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDictionary,
      @NonNull LinearLayout llExt, @NonNull NestedScrollView nestedScrollView,
      @NonNull RequestDefault requestDefault, @NonNull RelativeLayout rlContactsPermission,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSearch,
      @NonNull StatusBarView statusView, @NonNull TextViewExt tvCancel, @NonNull TextViewExt tvOpen) {
    this.rootView = rootView;
    this.appsIvExtend = appsIvExtend;
    this.appsRcView = appsRcView;
    this.appsRlTitle = appsRlTitle;
    this.appsTvTitle = appsTvTitle;
    this.autoCompleteRcView = autoCompleteRcView;
    this.contactsPermissionIvClose = contactsPermissionIvClose;
    this.contactsPermissionTvAgree = contactsPermissionTvAgree;
    this.contactsPermissionTvTitle = contactsPermissionTvTitle;
    this.contactsRcView = contactsRcView;
    this.contactsTvTitle = contactsTvTitle;
    this.dictionaryIvExtend = dictionaryIvExtend;
    this.dictionaryTvContent = dictionaryTvContent;
    this.dictionaryTvDefinition = dictionaryTvDefinition;
    this.etSearch = etSearch;
    this.extLlGG = extLlGG;
    this.extLlMaps = extLlMaps;
    this.extLlStore = extLlStore;
    this.ivGG = ivGG;
    this.ivSearch = ivSearch;
    this.llAll = llAll;
    this.llApps = llApps;
    this.llAutoComplete = llAutoComplete;
    this.llContacts = llContacts;
    this.llContent = llContent;
    this.llDictionary = llDictionary;
    this.llExt = llExt;
    this.nestedScrollView = nestedScrollView;
    this.requestDefault = requestDefault;
    this.rlContactsPermission = rlContactsPermission;
    this.rlHeader = rlHeader;
    this.rlSearch = rlSearch;
    this.statusView = statusView;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers can use
   * scroll-view methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewShBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent; a
    // non-null parent only supplies layout params for the root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_sh, parent, false);
    // With attachToParent true, parent must be non-null: a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing id fails the same way whether or not the root was
    // attached; if it was attached, the root stays in parent even when bind throws.
    return bind(root);
  }

  /**
   * Accepts any root that holds the view_sh ids beneath it; the ids are looked up under this root,
   * not in the whole window.
   */
  @NonNull
  public static ViewShBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path after it.
    // Its only normal exit is the return at its end, so reaching the code after the block means id
    // holds the id that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in this
      // sequence is reported: apps_ivExtend before apps_rcView, and so on.
      id = R.id.apps_ivExtend;
      // findChildViewById returns null when no view beneath rootView has the id. The local's
      // declared type sets the implicit cast, so a view with the right id but an incompatible
      // class throws ClassCastException rather than the missing-view error.
      ImageViewExt appsIvExtend = ViewBindings.findChildViewById(rootView, id);
      if (appsIvExtend == null) {
        break missingId;
      }

      id = R.id.apps_rcView;
      RecyclerView appsRcView = ViewBindings.findChildViewById(rootView, id);
      if (appsRcView == null) {
        break missingId;
      }

      id = R.id.apps_rlTitle;
      RelativeLayout appsRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsRlTitle == null) {
        break missingId;
      }

      id = R.id.apps_tvTitle;
      TextViewExt appsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsTvTitle == null) {
        break missingId;
      }

      id = R.id.autoComplete_rcView;
      RecyclerView autoCompleteRcView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRcView == null) {
        break missingId;
      }

      id = R.id.contacts_permission_iv_close;
      ImageViewExt contactsPermissionIvClose = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionIvClose == null) {
        break missingId;
      }

      id = R.id.contacts_permission_tv_agree;
      TextViewExt contactsPermissionTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionTvAgree == null) {
        break missingId;
      }

      id = R.id.contacts_permission_tv_title;
      TextViewExt contactsPermissionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionTvTitle == null) {
        break missingId;
      }

      id = R.id.contacts_rcView;
      RecyclerView contactsRcView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRcView == null) {
        break missingId;
      }

      id = R.id.contacts_tvTitle;
      TextViewExt contactsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTvTitle == null) {
        break missingId;
      }

      id = R.id.dictionary_ivExtend;
      ImageViewExt dictionaryIvExtend = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryIvExtend == null) {
        break missingId;
      }

      id = R.id.dictionary_tvContent;
      TextViewExt dictionaryTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTvContent == null) {
        break missingId;
      }

      id = R.id.dictionary_tvDefinition;
      TextViewExt dictionaryTvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTvDefinition == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ext_llGG;
      LinearLayout extLlGG = ViewBindings.findChildViewById(rootView, id);
      if (extLlGG == null) {
        break missingId;
      }

      id = R.id.ext_llMaps;
      LinearLayout extLlMaps = ViewBindings.findChildViewById(rootView, id);
      if (extLlMaps == null) {
        break missingId;
      }

      id = R.id.ext_llStore;
      LinearLayout extLlStore = ViewBindings.findChildViewById(rootView, id);
      if (extLlStore == null) {
        break missingId;
      }

      id = R.id.ivGG;
      ImageViewExt ivGG = ViewBindings.findChildViewById(rootView, id);
      if (ivGG == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageViewExt ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llApps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.llAutoComplete;
      LinearLayout llAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (llAutoComplete == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDictionary;
      LinearLayout llDictionary = ViewBindings.findChildViewById(rootView, id);
      if (llDictionary == null) {
        break missingId;
      }

      id = R.id.llExt;
      LinearLayout llExt = ViewBindings.findChildViewById(rootView, id);
      if (llExt == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this slot, so id keeps the previous lookup's
      // value. A root that is a ViewGroup of another class passes the earlier lookups and throws
      // ClassCastException at this cast.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Lookups resume after the root assignment; each local type, including RequestDefault and
      // StatusBarView, must be the class of the found view or one of its superclasses.
      id = R.id.requestDefault;
      RequestDefault requestDefault = ViewBindings.findChildViewById(rootView, id);
      if (requestDefault == null) {
        break missingId;
      }

      id = R.id.rlContactsPermission;
      RelativeLayout rlContactsPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlContactsPermission == null) {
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

      id = R.id.tvOpen;
      TextViewExt tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and, through the nestedScrollView
      // local, as a second field, so both fields point to the same view.
      return new ViewShBinding((NestedScrollView) rootView, appsIvExtend, appsRcView, appsRlTitle,
          appsTvTitle, autoCompleteRcView, contactsPermissionIvClose, contactsPermissionTvAgree,
          contactsPermissionTvTitle, contactsRcView, contactsTvTitle, dictionaryIvExtend,
          dictionaryTvContent, dictionaryTvDefinition, etSearch, extLlGG, extLlMaps, extLlStore,
          ivGG, ivSearch, llAll, llApps, llAutoComplete, llContacts, llContent, llDictionary, llExt,
          nestedScrollView, requestDefault, rlContactsPermission, rlHeader, rlSearch, statusView,
          tvCancel, tvOpen);
    }
    // Runs only after a break: it resolves the failing id to its full package:type/entry resource
    // name, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Every id looked up in bind is required, since there is no optional path, so the absence of
    // any one of them ends binding with this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
