/*
 * Binds the four child views of the activity_settings_icon_packs layout to typed fields. inflate
 * builds the layout and hands the root to bind, which looks up actionbar, adsBanner, flLoading and
 * rcView in that order. bind returns a binding only when all four exist below a RelativeLayout
 * root, and otherwise throws naming the first id it missed.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

/**
 * Only bind creates instances, through the private constructor, so a held binding always has all
 * four views set.
 */
public final class ActivitySettingsIconPacksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SettingsActionbar actionbar;

    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final RecyclerView rcView;

    private ActivitySettingsIconPacksBinding(@NonNull RelativeLayout rootView,
            @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
            @NonNull FrameLayout flLoading, @NonNull RecyclerView rcView) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.adsBanner = adsBanner;
        this.flLoading = flLoading;
        this.rcView = rcView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsIconPacksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsIconPacksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, not parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.activity_settings_icon_packs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsIconPacksBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing breaks out with its id for the error message.
        int id;
        // Each step assigns id before looking it up, so at a break id still holds the id that
        // failed.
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

            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.rcView;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root class
            // throws ClassCastException here even when all four views are found.
            return new ActivitySettingsIconPacksBinding((RelativeLayout) rootView, actionbar,
                    adsBanner, flLoading, rcView);
        }
        // Reached only through a break: if actionbar and adsBanner are found but flLoading is not,
        // id is R.id.flLoading and rcView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
