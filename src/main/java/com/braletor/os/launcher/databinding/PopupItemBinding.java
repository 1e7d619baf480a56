/*
 * Binds a popup made of a BlurViewWallpaper root holding a RecyclerView. inflate expands the
 * layout and calls bind, which casts the root, finds the list by id and throws if it is absent.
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

import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class PopupItemBinding implements ViewBinding {
    @NonNull
    private final BlurViewWallpaper rootView;

    /**
     * The root again, exposed under a typed public name.
     */
    @NonNull
    public final BlurViewWallpaper bvWallpaper;

    @NonNull
    public final RecyclerView rcView;

    private PopupItemBinding(@NonNull BlurViewWallpaper rootView,
            @NonNull BlurViewWallpaper bvWallpaper, @NonNull RecyclerView rcView) {
        this.rootView = rootView;
        this.bvWallpaper = bvWallpaper;
        this.rcView = rcView;
    }

    @Override
    @NonNull
    public BlurViewWallpaper getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. It gets the view through addView
     * only when attachToParent is true.
     */
    @NonNull
    public static PopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupItemBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, this breaks out with its id.
        BlurViewWallpaper bvWallpaper = (BlurViewWallpaper) rootView;

        int id;
        // With a single lookup, the block either returns or breaks with id equal to R.id.rcView,
        // so that is the only id the message can name.
        missingId: {
            id = R.id.rcView;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            // rootView is cast a second time for the root slot, so it is the same object as
            // bvWallpaper.
            return new PopupItemBinding((BlurViewWallpaper) rootView, bvWallpaper, rcView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
