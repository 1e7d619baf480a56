/*
 * Binds a weather-location settings list item, whose root is a CardView, to six named child views
 * so callers can reach them as typed final fields. Callers either pass an already inflated view to
 * bind or call inflate, which expands the item layout and then hands the result to bind. bind
 * looks up each child by id. It either builds the holder in one step or throws, so a returned
 * instance always has every field set.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.braletor.os.launcher.R;

public final class ItemActivitySettingsWeatherListLocationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind casts the root itself into this field instead of searching the
     * children for it.
     */
    @NonNull
    public final CardView cvAll;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextViewExt tvMaxMin;

    @NonNull
    public final TextViewExt tvName;

    @NonNull
    public final TextViewExt tvTemp;

    @NonNull
    public final TextViewExt tvTime;

    @NonNull
    public final TextViewExt tvWeatherText;

    /**
     * Private, so instances come only from bind, which has checked every child for null first.
     */
    private ItemActivitySettingsWeatherListLocationBinding(@NonNull CardView rootView,
            @NonNull CardView cvAll,
            @NonNull RelativeLayout rlContent,
            @NonNull TextViewExt tvMaxMin,
            @NonNull TextViewExt tvName,
            @NonNull TextViewExt tvTemp,
            @NonNull TextViewExt tvTime,
            @NonNull TextViewExt tvWeatherText) {
        this.rootView = rootView;
        this.cvAll = cvAll;
        this.rlContent = rlContent;
        this.tvMaxMin = tvMaxMin;
        this.tvName = tvName;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvWeatherText = tvWeatherText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemActivitySettingsWeatherListLocationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivitySettingsWeatherListLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params, and the
        // inflater is never told to attach. addView below does the attaching when asked, and the
        // root is bound the same way in both cases.
        View root = inflater.inflate(R.layout.item_activity_settings_weather_list_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivitySettingsWeatherListLocationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        CardView cvAll = (CardView) rootView;
        int id;
        // When all children exist, the labelled block runs straight through to the return. A break
        // skips to the code after it, with id still holding the last id tried.
        missingId: {
            id = R.id.rlContent;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when none has the id.
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tvMaxMin;
            TextViewExt tvMaxMin = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxMin == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextViewExt tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvWeatherText;
            TextViewExt tvWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherText == null) {
                break missingId;
            }

            return new ItemActivitySettingsWeatherListLocationBinding((CardView) rootView, cvAll,
                    rlContent, tvMaxMin, tvName, tvTemp, tvTime, tvWeatherText);
        }
        // The id left by the failed step is turned into its full resource name. For example, a
        // missing tvTime gives a message ending in the package name followed by ':id/tvTime'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
