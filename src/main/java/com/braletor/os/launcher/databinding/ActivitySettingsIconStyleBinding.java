/*
 * Binds eighteen child views of the activity_settings_icon_style layout to typed final fields so
 * callers can use them without further lookups. inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind checks each id below the root in declaration order and
 * builds the binding only when all are present. A failed lookup ends the search at once and throws
 * with that id's resource name, so later ids are never checked.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

/**
 * With a private constructor and final fields, a binding's references are fixed at bind time;
 * getting fresh views means inflating or binding again.
 */
public final class ActivitySettingsIconStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SettingsActionbar actionbar;

    @NonNull
    public final AdsBanner adsBanner;

    /**
     * aivl0 through aivl5 are six separate fields, each from its own id, not an array; code that
     * walks them in a loop must list all six itself.
     */
    @NonNull
    public final AppItemViewLite aivl0;

    @NonNull
    public final AppItemViewLite aivl1;

    @NonNull
    public final AppItemViewLite aivl2;

    @NonNull
    public final AppItemViewLite aivl3;

    @NonNull
    public final AppItemViewLite aivl4;

    @NonNull
    public final AppItemViewLite aivl5;

    @NonNull
    public final ImageViewExt ivIconPack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rcViewExtend;

    /**
     * rlExtend and rlIconPack share the RelativeLayout type with the root, so a swapped
     * constructor argument would compile without complaint.
     */
    @NonNull
    public final RelativeLayout rlExtend;

    @NonNull
    public final RelativeLayout rlIconPack;

    /**
     * Typed as NestedScrollView, while the home screen binding maps the same scrollView id to a
     * platform ScrollView; the type follows this layout, not the id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StatusBarView statusView;

    @NonNull
    public final TextViewExt tvApplyAll;

    @NonNull
    public final TextViewExt tvIconPack;

    /**
     * Arguments are copied without checks, in the order bind passes them. With six
     * AppItemViewLite, three RelativeLayout and two TextViewExt parameters, a reordering mistake
     * still compiles.
     */
    private ActivitySettingsIconStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
            @NonNull AppItemViewLite aivl0, @NonNull AppItemViewLite aivl1,
            @NonNull AppItemViewLite aivl2, @NonNull AppItemViewLite aivl3,
            @NonNull AppItemViewLite aivl4, @NonNull AppItemViewLite aivl5,
            @NonNull ImageViewExt ivIconPack, @NonNull LinearLayout llContent, @NonNull ProgressBar pb,
            @NonNull RecyclerView rcViewExtend, @NonNull RelativeLayout rlExtend,
            @NonNull RelativeLayout rlIconPack, @NonNull NestedScrollView scrollView,
            @NonNull StatusBarView statusView, @NonNull TextViewExt tvApplyAll,
            @NonNull TextViewExt tvIconPack) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.adsBanner = adsBanner;
        this.aivl0 = aivl0;
        this.aivl1 = aivl1;
        this.aivl2 = aivl2;
        this.aivl3 = aivl3;
        this.aivl4 = aivl4;
        this.aivl5 = aivl5;
        this.ivIconPack = ivIconPack;
        this.llContent = llContent;
        this.pb = pb;
        this.rcViewExtend = rcViewExtend;
        this.rlExtend = rlExtend;
        this.rlIconPack = rlIconPack;
        this.scrollView = scrollView;
        this.statusView = statusView;
        this.tvApplyAll = tvApplyAll;
        this.tvIconPack = tvIconPack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the object bind received, so it is the view that inflate placed in parent when
        // attaching.
        return rootView;
    }

    @NonNull
    public static ActivitySettingsIconStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is built without layout params from any parent and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsIconStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns this layout's root. Passing true would
        // make it return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_settings_icon_style, parent, false);
        // When attachToParent is true, parent must not be null, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsIconStyleBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups follow declaration order; if aivl2 and pb are both missing, the aivl2 break
            // fires first and the message names aivl2 alone.
            id = R.id.actionbar;
            // findChildViewById looks only below rootView. The result is cast to the declared
            // type, so a differently typed view under this id throws ClassCastException instead of
            // reaching the break.
            SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.adsBanner;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.aivl0;
            AppItemViewLite aivl0 = ViewBindings.findChildViewById(rootView, id);
            if (aivl0 == null) {
                break missingId;
            }

            id = R.id.aivl1;
            AppItemViewLite aivl1 = ViewBindings.findChildViewById(rootView, id);
            if (aivl1 == null) {
                break missingId;
            }

            id = R.id.aivl2;
            AppItemViewLite aivl2 = ViewBindings.findChildViewById(rootView, id);
            if (aivl2 == null) {
                break missingId;
            }

            id = R.id.aivl3;
            AppItemViewLite aivl3 = ViewBindings.findChildViewById(rootView, id);
            if (aivl3 == null) {
                break missingId;
            }

            id = R.id.aivl4;
            AppItemViewLite aivl4 = ViewBindings.findChildViewById(rootView, id);
            if (aivl4 == null) {
                break missingId;
            }

            id = R.id.aivl5;
            AppItemViewLite aivl5 = ViewBindings.findChildViewById(rootView, id);
            if (aivl5 == null) {
                break missingId;
            }

            id = R.id.ivIconPack;
            ImageViewExt ivIconPack = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPack == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rcViewExtend;
            RecyclerView rcViewExtend = ViewBindings.findChildViewById(rootView, id);
            if (rcViewExtend == null) {
                break missingId;
            }

            id = R.id.rlExtend;
            RelativeLayout rlExtend = ViewBindings.findChildViewById(rootView, id);
            if (rlExtend == null) {
                break missingId;
            }

            id = R.id.rlIconPack;
            RelativeLayout rlIconPack = ViewBindings.findChildViewById(rootView, id);
            if (rlIconPack == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.statusView;
            StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tvApplyAll;
            TextViewExt tvApplyAll = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyAll == null) {
                break missingId;
            }

            id = R.id.tvIconPack;
            TextViewExt tvIconPack = ViewBindings.findChildViewById(rootView, id);
            if (tvIconPack == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found views; the RelativeLayout cast fails
            // with ClassCastException if the layout's root is another class.
            return new ActivitySettingsIconStyleBinding((RelativeLayout) rootView, actionbar,
                    adsBanner, aivl0, aivl1, aivl2, aivl3, aivl4, aivl5, ivIconPack, llContent, pb,
                    rcViewExtend, rlExtend, rlIconPack, scrollView, statusView, tvApplyAll,
                    tvIconPack);
        }
        // Only a break reaches here, so id is the first missing view's id. The message carries its
        // full resource name, for example "com.braletor.os.launcher:id/pb".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception, not a null return, is how a layout mismatch surfaces, so a binding a
        // caller receives never lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
