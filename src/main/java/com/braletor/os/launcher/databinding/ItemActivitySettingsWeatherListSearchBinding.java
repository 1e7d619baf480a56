/*
 * Wraps a search-result list item whose layout is a single TextViewExt, so the root and its only
 * field tvContent are the same view. inflate expands the layout and passes the result to bind,
 * which only checks for null and casts.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.home.base.view.TextViewExt;
import com.braletor.os.launcher.R;

public final class ItemActivitySettingsWeatherListSearchBinding implements ViewBinding {
    @NonNull
    private final TextViewExt rootView;

    @NonNull
    public final TextViewExt tvContent;

    private ItemActivitySettingsWeatherListSearchBinding(@NonNull TextViewExt rootView,
            @NonNull TextViewExt tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextViewExt getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivitySettingsWeatherListSearchBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. The view is added to it only through
     * addView, and only when attachToParent is true.
     */
    @NonNull
    public static ItemActivitySettingsWeatherListSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_activity_settings_weather_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivitySettingsWeatherListSearchBinding bind(@NonNull View rootView) {
        // A null root is reported here by name rather than surfacing later from the cast. There
        // are no children to look up, so the only other failure is a root of the wrong type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is itself the content view, so no id lookup is needed. A root of another type
        // throws ClassCastException here.
        TextViewExt tvContent = (TextViewExt) rootView;

        return new ItemActivitySettingsWeatherListSearchBinding((TextViewExt) rootView, tvContent);
    }
}
