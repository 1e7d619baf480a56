/*
 * Holds typed references to the 49 views of the activity_settings layout, so callers can reach
 * them without their own findViewById calls. Callers get an instance either by inflating the
 * layout through one of the inflate methods or by passing an already inflated root to bind, and
 * both paths end in bind. bind looks up each id in a fixed sequence and calls the private
 * constructor only when all of them are found, which stores them in final fields. A single absent
 * view stops the lookup and throws an exception naming that view's resource id, so no instance
 * ever holds a null field.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.RequestDefault;
import com.braletor.os.launcher.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances never
 * change after construction, because every field is final and is set once in the constructor.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is FrameLayout because bind casts
     * the layout root to that class, so a layout whose root is some other class fails with
     * ClassCastException at bind time.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public fields are declared, passed to the constructor and looked up in bind in the same
     * sequence. Keeping the three in step makes it easy to check that each argument lands in the
     * matching field when a view is added or removed.
     */
    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final ImageViewExt alIvIcon;

    @NonNull
    public final ImageViewExt assTouchIvIcon;

    @NonNull
    public final ImageViewExt controlCenterIvIcon;

    /**
     * The three CardView fields share one type and differ only by id. bind finds each one through
     * its own constant, R.id.cv0 through R.id.cv2.
     */
    @NonNull
    public final CardView cv0;

    @NonNull
    public final CardView cv1;

    @NonNull
    public final CardView cv2;

    @NonNull
    public final ImageViewExt defaultIvIcon;

    @NonNull
    public final ImageViewExt displayIvIcon;

    @NonNull
    public final ImageViewExt generalIvIcon;

    @NonNull
    public final ImageViewExt hapticFeedbackIvIcon;

    @NonNull
    public final ImageViewExt hideAppIvIcon;

    @NonNull
    public final ImageViewExt homeScreenIvIcon;

    @NonNull
    public final ImageViewExt iconPackIvIcon;

    @NonNull
    public final ImageViewExt languageIvIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSplash;

    @NonNull
    public final ImageViewExt notificationIvIcon;

    @NonNull
    public final ProgressBar pbSplash;

    @NonNull
    public final ImageViewExt policyIvIcon;

    /**
     * bind locates this custom view class like any other. Because bind works on an already
     * inflated hierarchy, the view's constructor has already run before this reference is stored.
     */
    @NonNull
    public final RequestDefault requestDefault;

    @NonNull
    public final ImageViewExt resetDefaultIvIcon;

    @NonNull
    public final ImageViewExt resetIvIcon;

    /**
     * Each RelativeLayout field below matches an ImageViewExt icon field above by name, for
     * example rlDisplay and displayIvIcon. The binding itself records no link between them, so any
     * relation comes from the view hierarchy.
     */
    @NonNull
    public final RelativeLayout rlAL;

    @NonNull
    public final RelativeLayout rlAssTouch;

    @NonNull
    public final RelativeLayout rlControlCenter;

    @NonNull
    public final RelativeLayout rlDefault;

    @NonNull
    public final RelativeLayout rlDisplay;

    @NonNull
    public final RelativeLayout rlGeneral;

    @NonNull
    public final RelativeLayout rlHapticFeedback;

    @NonNull
    public final RelativeLayout rlHideApp;

    @NonNull
    public final RelativeLayout rlHomeScreen;

    @NonNull
    public final RelativeLayout rlIconStyle;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final RelativeLayout rlPolicy;

    @NonNull
    public final RelativeLayout rlReset;

    @NonNull
    public final RelativeLayout rlResetDefault;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSupport;

    @NonNull
    public final RelativeLayout rlTransformers;

    @NonNull
    public final RelativeLayout rlWallpaper;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageViewExt searchIvIcon;

    @NonNull
    public final ImageViewExt supportIvIcon;

    /**
     * Both Switch fields use the platform android.widget.Switch class, so their state is read and
     * changed through its checkable methods, such as isChecked and setChecked.
     */
    @NonNull
    public final Switch swHapticFeedback;

    @NonNull
    public final Switch swNotification;

    @NonNull
    public final ImageViewExt transformersIvIcon;

    @NonNull
    public final ImageViewExt wallpaperIvIcon;

    /**
     * Private so that bind is the only way to build an instance, and every argument has therefore
     * already been checked for null. Parameters are positional and many share a type, so swapping
     * two ImageViewExt or RelativeLayout arguments in the call from bind would still compile but
     * would store views under the wrong names.
     */
    private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull AdsBanner adsBanner,
            @NonNull ImageViewExt alIvIcon, @NonNull ImageViewExt assTouchIvIcon,
            @NonNull ImageViewExt controlCenterIvIcon, @NonNull CardView cv0, @NonNull CardView cv1,
            @NonNull CardView cv2, @NonNull ImageViewExt defaultIvIcon,
            @NonNull ImageViewExt displayIvIcon, @NonNull ImageViewExt generalIvIcon,
            @NonNull ImageViewExt hapticFeedbackIvIcon, @NonNull ImageViewExt hideAppIvIcon,
            @NonNull ImageViewExt homeScreenIvIcon, @NonNull ImageViewExt iconPackIvIcon,
            @NonNull ImageViewExt languageIvIcon, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llSplash, @NonNull ImageViewExt notificationIvIcon,
            @NonNull ProgressBar pbSplash, @NonNull ImageViewExt policyIvIcon,
            @NonNull RequestDefault requestDefault, @NonNull ImageViewExt resetDefaultIvIcon,
            @NonNull ImageViewExt resetIvIcon, @NonNull RelativeLayout rlAL,
            @NonNull RelativeLayout rlAssTouch, @NonNull RelativeLayout rlControlCenter,
            @NonNull RelativeLayout rlDefault, @NonNull RelativeLayout rlDisplay,
            @NonNull RelativeLayout rlGeneral, @NonNull RelativeLayout rlHapticFeedback,
            @NonNull RelativeLayout rlHideApp, @NonNull RelativeLayout rlHomeScreen,
            @NonNull RelativeLayout rlIconStyle, @NonNull RelativeLayout rlLanguage,
            @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPolicy,
            @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rlResetDefault,
            @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSupport,
            @NonNull RelativeLayout rlTransformers, @NonNull RelativeLayout rlWallpaper,
            @NonNull ScrollView scrollView, @NonNull ImageViewExt searchIvIcon,
            @NonNull ImageViewExt supportIvIcon, @NonNull Switch swHapticFeedback,
            @NonNull Switch swNotification, @NonNull ImageViewExt transformersIvIcon,
            @NonNull ImageViewExt wallpaperIvIcon) {
        // Each assignment copies a reference only. The views stay owned by the inflated hierarchy,
        // and the binding neither detaches nor clones them.
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.alIvIcon = alIvIcon;
        this.assTouchIvIcon = assTouchIvIcon;
        this.controlCenterIvIcon = controlCenterIvIcon;
        this.cv0 = cv0;
        this.cv1 = cv1;
        this.cv2 = cv2;
        this.defaultIvIcon = defaultIvIcon;
        this.displayIvIcon = displayIvIcon;
        this.generalIvIcon = generalIvIcon;
        this.hapticFeedbackIvIcon = hapticFeedbackIvIcon;
        this.hideAppIvIcon = hideAppIvIcon;
        this.homeScreenIvIcon = homeScreenIvIcon;
        this.iconPackIvIcon = iconPackIvIcon;
        this.languageIvIcon = languageIvIcon;
        this.llContent = llContent;
        this.llSplash = llSplash;
        this.notificationIvIcon = notificationIvIcon;
        this.pbSplash = pbSplash;
        this.policyIvIcon = policyIvIcon;
        this.requestDefault = requestDefault;
        this.resetDefaultIvIcon = resetDefaultIvIcon;
        this.resetIvIcon = resetIvIcon;
        this.rlAL = rlAL;
        this.rlAssTouch = rlAssTouch;
        this.rlControlCenter = rlControlCenter;
        this.rlDefault = rlDefault;
        this.rlDisplay = rlDisplay;
        this.rlGeneral = rlGeneral;
        this.rlHapticFeedback = rlHapticFeedback;
        this.rlHideApp = rlHideApp;
        this.rlHomeScreen = rlHomeScreen;
        this.rlIconStyle = rlIconStyle;
        this.rlLanguage = rlLanguage;
        this.rlNotification = rlNotification;
        this.rlPolicy = rlPolicy;
        this.rlReset = rlReset;
        this.rlResetDefault = rlResetDefault;
        this.rlSearch = rlSearch;
        this.rlSupport = rlSupport;
        this.rlTransformers = rlTransformers;
        this.rlWallpaper = rlWallpaper;
        this.scrollView = scrollView;
        this.searchIvIcon = searchIvIcon;
        this.supportIvIcon = supportIvIcon;
        this.swHapticFeedback = swHapticFeedback;
        this.swNotification = swNotification;
        this.transformersIvIcon = transformersIvIcon;
        this.wallpaperIvIcon = wallpaperIvIcon;
    }

    /**
     * Returns the same FrameLayout that was passed to bind, on every call. After inflate(inflater)
     * the root has no parent, so the caller must attach it, for example through setContentView,
     * before it can be shown.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach. With no parent, the inflater does not turn the
     * root element's layout_ attributes into layout params here, so the container that later
     * receives the root decides its params.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand below means the inflater always returns the
        // layout root, not the parent. When parent is non-null, it still supplies layout params
        // for the root during inflation.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Attaching only after inflation lets the same bind call work whether or not the root ends
        // up inside a container.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is absent the exception is thrown after the
        // root has already been added to parent. In that case the caller receives no binding.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere. rootView must be the layout's FrameLayout root itself,
     * not one of its children, because it is searched below and then cast to FrameLayout.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported below.
        int id;
        // The labeled block acts as a forward jump. Any null lookup breaks out past the return and
        // leaves id set to the failing constant. When every lookup succeeds, the block returns
        // from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.adsBanner;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. Its generic return type is inferred from the variable, so a view of some
            // other class at this id fails here with ClassCastException rather than yielding null.
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.al_ivIcon;
            ImageViewExt alIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (alIvIcon == null) {
                break missingId;
            }

            id = R.id.assTouch_ivIcon;
            ImageViewExt assTouchIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (assTouchIvIcon == null) {
                break missingId;
            }

            id = R.id.controlCenter_ivIcon;
            ImageViewExt controlCenterIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (controlCenterIvIcon == null) {
                break missingId;
            }

            // The layout must use androidx CardView at these ids, because any other class fails
            // the inferred cast at this assignment.
            id = R.id.cv0;
            CardView cv0 = ViewBindings.findChildViewById(rootView, id);
            if (cv0 == null) {
                break missingId;
            }

            id = R.id.cv1;
            CardView cv1 = ViewBindings.findChildViewById(rootView, id);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv2;
            CardView cv2 = ViewBindings.findChildViewById(rootView, id);
            if (cv2 == null) {
                break missingId;
            }

            id = R.id.default_ivIcon;
            ImageViewExt defaultIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (defaultIvIcon == null) {
                break missingId;
            }

            id = R.id.display_ivIcon;
            ImageViewExt displayIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (displayIvIcon == null) {
                break missingId;
            }

            id = R.id.general_ivIcon;
            ImageViewExt generalIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (generalIvIcon == null) {
                break missingId;
            }

            id = R.id.hapticFeedback_ivIcon;
            ImageViewExt hapticFeedbackIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (hapticFeedbackIvIcon == null) {
                break missingId;
            }

            id = R.id.hideApp_ivIcon;
            ImageViewExt hideAppIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (hideAppIvIcon == null) {
                break missingId;
            }

            id = R.id.homeScreen_ivIcon;
            ImageViewExt homeScreenIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeScreenIvIcon == null) {
                break missingId;
            }

            id = R.id.iconPack_ivIcon;
            ImageViewExt iconPackIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (iconPackIvIcon == null) {
                break missingId;
            }

            id = R.id.language_ivIcon;
            ImageViewExt languageIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (languageIvIcon == null) {
                break missingId;
            }

            // Lookups stop at the first absent view. If llContent, the sixteenth lookup, were
            // absent, id would hold R.id.llContent and the 33 lookups after it would not run. The
            // exception would then name llContent even if later views were also absent.
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llSplash;
            LinearLayout llSplash = ViewBindings.findChildViewById(rootView, id);
            if (llSplash == null) {
                break missingId;
            }

            id = R.id.notification_ivIcon;
            ImageViewExt notificationIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIvIcon == null) {
                break missingId;
            }

            id = R.id.pbSplash;
            ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
            if (pbSplash == null) {
                break missingId;
            }

            // This id constant is spelled policy_IvIcon with a capital I, as is support_IvIcon,
            // while the field names use policyIvIcon and supportIvIcon. Search for the id spelling
            // when renaming it in the layout.
            id = R.id.policy_IvIcon;
            ImageViewExt policyIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (policyIvIcon == null) {
                break missingId;
            }

            id = R.id.requestDefault;
            RequestDefault requestDefault = ViewBindings.findChildViewById(rootView, id);
            if (requestDefault == null) {
                break missingId;
            }

            id = R.id.resetDefault_ivIcon;
            ImageViewExt resetDefaultIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetDefaultIvIcon == null) {
                break missingId;
            }

            id = R.id.reset_ivIcon;
            ImageViewExt resetIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetIvIcon == null) {
                break missingId;
            }

            id = R.id.rlAL;
            RelativeLayout rlAL = ViewBindings.findChildViewById(rootView, id);
            if (rlAL == null) {
                break missingId;
            }

            id = R.id.rlAssTouch;
            RelativeLayout rlAssTouch = ViewBindings.findChildViewById(rootView, id);
            if (rlAssTouch == null) {
                break missingId;
            }

            id = R.id.rlControlCenter;
            RelativeLayout rlControlCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlControlCenter == null) {
                break missingId;
            }

            id = R.id.rlDefault;
            RelativeLayout rlDefault = ViewBindings.findChildViewById(rootView, id);
            if (rlDefault == null) {
                break missingId;
            }

            id = R.id.rlDisplay;
            RelativeLayout rlDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rlDisplay == null) {
                break missingId;
            }

            id = R.id.rlGeneral;
            RelativeLayout rlGeneral = ViewBindings.findChildViewById(rootView, id);
            if (rlGeneral == null) {
                break missingId;
            }

            id = R.id.rlHapticFeedback;
            RelativeLayout rlHapticFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlHapticFeedback == null) {
                break missingId;
            }

            id = R.id.rlHideApp;
            RelativeLayout rlHideApp = ViewBindings.findChildViewById(rootView, id);
            if (rlHideApp == null) {
                break missingId;
            }

            id = R.id.rlHomeScreen;
            RelativeLayout rlHomeScreen = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeScreen == null) {
                break missingId;
            }

            id = R.id.rlIconStyle;
            RelativeLayout rlIconStyle = ViewBindings.findChildViewById(rootView, id);
            if (rlIconStyle == null) {
                break missingId;
            }

            id = R.id.rlLanguage;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rlPolicy;
            RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPolicy == null) {
                break missingId;
            }

            id = R.id.rlReset;
            RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
            if (rlReset == null) {
                break missingId;
            }

            id = R.id.rlResetDefault;
            RelativeLayout rlResetDefault = ViewBindings.findChildViewById(rootView, id);
            if (rlResetDefault == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlSupport;
            RelativeLayout rlSupport = ViewBindings.findChildViewById(rootView, id);
            if (rlSupport == null) {
                break missingId;
            }

            id = R.id.rlTransformers;
            RelativeLayout rlTransformers = ViewBindings.findChildViewById(rootView, id);
            if (rlTransformers == null) {
                break missingId;
            }

            id = R.id.rlWallpaper;
            RelativeLayout rlWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (rlWallpaper == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.search_ivIcon;
            ImageViewExt searchIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIvIcon == null) {
                break missingId;
            }

            id = R.id.support_IvIcon;
            ImageViewExt supportIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (supportIvIcon == null) {
                break missingId;
            }

            // Typed as android.widget.Switch, so the view at this id must be that class or a
            // subclass of it. Any other class fails the inferred cast here.
            id = R.id.swHapticFeedback;
            Switch swHapticFeedback = ViewBindings.findChildViewById(rootView, id);
            if (swHapticFeedback == null) {
                break missingId;
            }

            id = R.id.swNotification;
            Switch swNotification = ViewBindings.findChildViewById(rootView, id);
            if (swNotification == null) {
                break missingId;
            }

            id = R.id.transformers_ivIcon;
            ImageViewExt transformersIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (transformersIvIcon == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below shows that all 49 ids were found,
            // which is what backs the @NonNull on every field.
            id = R.id.wallpaper_ivIcon;
            ImageViewExt wallpaperIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperIvIcon == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after every lookup succeeds. A root of the wrong type
            // that has all the ids therefore fails with ClassCastException here, while a wrong
            // root that lacks any id fails first with the missing-view exception.
            return new ActivitySettingsBinding((FrameLayout) rootView, adsBanner, alIvIcon,
                    assTouchIvIcon, controlCenterIvIcon, cv0, cv1, cv2, defaultIvIcon, displayIvIcon,
                    generalIvIcon, hapticFeedbackIvIcon, hideAppIvIcon, homeScreenIvIcon,
                    iconPackIvIcon, languageIvIcon, llContent, llSplash, notificationIvIcon,
                    pbSplash, policyIvIcon, requestDefault, resetDefaultIvIcon, resetIvIcon, rlAL,
                    rlAssTouch, rlControlCenter, rlDefault, rlDisplay, rlGeneral, rlHapticFeedback,
                    rlHideApp, rlHomeScreen, rlIconStyle, rlLanguage, rlNotification, rlPolicy,
                    rlReset, rlResetDefault, rlSearch, rlSupport, rlTransformers, rlWallpaper,
                    scrollView, searchIvIcon, supportIvIcon, swHapticFeedback, swNotification,
                    transformersIvIcon, wallpaperIvIcon);
        }
        // getResourceName turns the numeric id into package:type/entry form. For example, an
        // absent llSplash is reported as <package>:id/llSplash instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller ever holds a partly bound
        // object. The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
