/*
 * Binds nine child views of the activity_settings_language layout to typed final fields. inflate
 * builds the layout, may attach it to a parent, and hands the root to bind. bind looks up each id
 * below the root in a fixed order and throws on the first one missing. Only a complete set yields
 * a binding, and getRoot gives back the RelativeLayout root.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

/**
 * Created only in bind, through the private constructor; its fields never change after that.
 */
public final class ActivitySettingsLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SettingsActionbar actionbar;

    @NonNull
    public final AdsBanner adsBanner;

    @NonNull
    public final CardView cvSearch;

    @NonNull
    public final EditTextExt etSearch;

    /**
     * ivSearch and searchIvClear are both ImageViewExt, so their constructor arguments can swap
     * without a compile error.
     */
    @NonNull
    public final ImageViewExt ivSearch;

    @NonNull
    public final RecyclerView rcView;

    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * Filled from id search_ivClear; the field name drops the underscore and capitalises the next
     * letter, so find it in the layout by the id.
     */
    @NonNull
    public final ImageViewExt searchIvClear;

    /**
     * Likewise filled from search_tvCancel.
     */
    @NonNull
    public final TextViewExt searchTvCancel;

    /**
     * Copies each argument unchecked; bind has already refused any null.
     */
    private ActivitySettingsLanguageBinding(@NonNull RelativeLayout rootView,
            @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
            @NonNull CardView cvSearch, @NonNull EditTextExt etSearch, @NonNull ImageViewExt ivSearch,
            @NonNull RecyclerView rcView, @NonNull RelativeLayout rlSearch,
            @NonNull ImageViewExt searchIvClear, @NonNull TextViewExt searchTvCancel) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.adsBanner = adsBanner;
        this.cvSearch = cvSearch;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.rcView = rcView;
        this.rlSearch = rlSearch;
        this.searchIvClear = searchIvClear;
        this.searchTvCancel = searchTvCancel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root for bind, even when
        // parent is given and the root is added to it below.
        View root = inflater.inflate(R.layout.activity_settings_language, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsLanguageBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing breaks out with its id for the error message.
        int id;
        missingId: {
            // Order matters for the report: if cvSearch and rcView are both absent, cvSearch's
            // break runs first and rcView is never looked up.
            id = R.id.actionbar;
            // The result is cast to the declared type, so a view of another class with this id
            // throws ClassCastException rather than breaking out; only the root's descendants are
            // searched.
            SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.adsBanner;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.cvSearch;
            CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
            if (cvSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageViewExt ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rcView;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.search_ivClear;
            ImageViewExt searchIvClear = ViewBindings.findChildViewById(rootView, id);
            if (searchIvClear == null) {
                break missingId;
            }

            id = R.id.search_tvCancel;
            TextViewExt searchTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchTvCancel == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast also requires the layout's
            // root to be a RelativeLayout.
            return new ActivitySettingsLanguageBinding((RelativeLayout) rootView, actionbar,
                    adsBanner, cvSearch, etSearch, ivSearch, rcView, rlSearch, searchIvClear,
                    searchTvCancel);
        }
        // Only a break reaches here. For the search ids the message shows the underscore form, for
        // example "com.braletor.os.launcher:id/search_tvCancel".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means bind never returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
