/*
 * Binds the contact popup: a BlurViewWallpaper root holding a RecyclerView and a type label.
 * inflate expands the layout and hands it to bind. bind casts the root first, then finds the two
 * children by id and throws naming the first absent one.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class PopupContactBinding implements ViewBinding {
    @NonNull
    private final BlurViewWallpaper rootView;

    /**
     * Refers to the root itself, so this field and getRoot return the same object.
     */
    @NonNull
    public final BlurViewWallpaper bvWallpaper;

    @NonNull
    public final RecyclerView rcView;

    @NonNull
    public final TextViewExt tvType;

    private PopupContactBinding(@NonNull BlurViewWallpaper rootView,
            @NonNull BlurViewWallpaper bvWallpaper, @NonNull RecyclerView rcView,
            @NonNull TextViewExt tvType) {
        this.rootView = rootView;
        this.bvWallpaper = bvWallpaper;
        this.rcView = rcView;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public BlurViewWallpaper getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only supplies layout params during inflation. It receives the view
     * through addView only when attachToParent is true.
     */
    @NonNull
    public static PopupContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupContactBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        BlurViewWallpaper bvWallpaper = (BlurViewWallpaper) rootView;

        // The root cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when children are also missing.
        int id;
        missingId: {
            // rcView is checked before tvType, so if both are absent the message names rcView.
            id = R.id.rcView;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextViewExt tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root slot and bvWallpaper both receive the same cast root.
            return new PopupContactBinding((BlurViewWallpaper) rootView, bvWallpaper, rcView, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
