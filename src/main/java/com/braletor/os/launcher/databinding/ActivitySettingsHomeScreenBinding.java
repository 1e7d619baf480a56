/*
 * Gives typed, non-null access to the views of the activity_settings_home_screen layout, found
 * once instead of at each use. inflate builds that layout, can attach it to a parent, and passes
 * its root to bind. Callers that already hold the root call bind directly. bind looks up sixteen
 * ids below the root in a fixed order and either returns an instance with every field set or
 * throws on the first id it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.DemoHomeScreen;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is final,
 * so the references never change after binding.
 */
public final class ActivitySettingsHomeScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view bind found for the id of the same name; none is null, since
     * bind throws before construction if any lookup fails.
     */
    @NonNull
    public final SettingsActionbar actionbar;

    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final CardView cv0;

    @NonNull
    public final CardView cv1;

    @NonNull
    public final DemoHomeScreen dhs;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final NumberPicker npDesktopColumn;

    @NonNull
    public final NumberPicker npDockColumn;

    @NonNull
    public final NumberPicker npRow;

    @NonNull
    public final SeekBar sbIconSize;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Switch swDrop;

    @NonNull
    public final Switch swRemove;

    @NonNull
    public final Switch swRestart;

    @NonNull
    public final Switch swShowLabel;

    @NonNull
    public final TextViewExt tvIconSize;

    /**
     * Copies arguments into fields with no checks, relying on bind to have rejected nulls. Several
     * parameters share a type (two CardViews, three NumberPickers, four Switches), so swapping two
     * of them in the call would still compile and bind the wrong views.
     */
    private ActivitySettingsHomeScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
            @NonNull CardView cv0, @NonNull CardView cv1, @NonNull DemoHomeScreen dhs,
            @NonNull LinearLayout llContent, @NonNull NumberPicker npDesktopColumn,
            @NonNull NumberPicker npDockColumn, @NonNull NumberPicker npRow, @NonNull SeekBar sbIconSize,
            @NonNull ScrollView scrollView, @NonNull Switch swDrop, @NonNull Switch swRemove,
            @NonNull Switch swRestart, @NonNull Switch swShowLabel, @NonNull TextViewExt tvIconSize) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.adsBanner = adsBanner;
        this.cv0 = cv0;
        this.cv1 = cv1;
        this.dhs = dhs;
        this.llContent = llContent;
        this.npDesktopColumn = npDesktopColumn;
        this.npDockColumn = npDockColumn;
        this.npRow = npRow;
        this.sbIconSize = sbIconSize;
        this.scrollView = scrollView;
        this.swDrop = swDrop;
        this.swRemove = swRemove;
        this.swRestart = swRestart;
        this.swShowLabel = swShowLabel;
        this.tvIconSize = tvIconSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored object rather than searching again, so it is the same view that was
        // passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivitySettingsHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is built without a parent's layout params and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called directly on
     * it.
     */
    @NonNull
    public static ActivitySettingsHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than parent. When parent is given, it still shapes the root's layout params;
        // attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_settings_home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all sixteen ids; the root must also be a
     * RelativeLayout or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static ActivitySettingsHomeScreenBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing breaks out with its id for the error message.
        int id;
        missingId: {
            // The order of lookups decides what is reported: if cv0 and npRow are both absent, the
            // break at cv0 fires first and npRow is never checked, so the message names cv0 only.
            id = R.id.actionbar;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. The result is cast to the declared type, so a view of another class under
            // this id throws ClassCastException rather than breaking out.
            SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.adsBanner;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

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

            id = R.id.dhs;
            DemoHomeScreen dhs = ViewBindings.findChildViewById(rootView, id);
            if (dhs == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.npDesktopColumn;
            NumberPicker npDesktopColumn = ViewBindings.findChildViewById(rootView, id);
            if (npDesktopColumn == null) {
                break missingId;
            }

            id = R.id.npDockColumn;
            NumberPicker npDockColumn = ViewBindings.findChildViewById(rootView, id);
            if (npDockColumn == null) {
                break missingId;
            }

            id = R.id.npRow;
            NumberPicker npRow = ViewBindings.findChildViewById(rootView, id);
            if (npRow == null) {
                break missingId;
            }

            id = R.id.sbIconSize;
            SeekBar sbIconSize = ViewBindings.findChildViewById(rootView, id);
            if (sbIconSize == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swDrop;
            Switch swDrop = ViewBindings.findChildViewById(rootView, id);
            if (swDrop == null) {
                break missingId;
            }

            id = R.id.swRemove;
            Switch swRemove = ViewBindings.findChildViewById(rootView, id);
            if (swRemove == null) {
                break missingId;
            }

            id = R.id.swRestart;
            Switch swRestart = ViewBindings.findChildViewById(rootView, id);
            if (swRestart == null) {
                break missingId;
            }

            id = R.id.swShowLabel;
            Switch swShowLabel = ViewBindings.findChildViewById(rootView, id);
            if (swShowLabel == null) {
                break missingId;
            }

            id = R.id.tvIconSize;
            TextViewExt tvIconSize = ViewBindings.findChildViewById(rootView, id);
            if (tvIconSize == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views, so every constructor argument
            // is non-null here.
            return new ActivitySettingsHomeScreenBinding((RelativeLayout) rootView, actionbar,
                    adsBanner, cv0, cv1, dhs, llContent, npDesktopColumn, npDockColumn, npRow,
                    sbIconSize, scrollView, swDrop, swRemove, swRestart, swShowLabel, tvIconSize);
        }
        // Only a break reaches here, so id names the first missing view. getResourceName yields
        // the full "package:type/entry" form, such as "com.braletor.os.launcher:id/actionbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull result true: a caller either gets a complete binding or
        // an exception, never a binding with gaps.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
