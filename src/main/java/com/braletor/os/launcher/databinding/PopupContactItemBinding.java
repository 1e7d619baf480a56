/*
 * Binds one contact entry row: a RelativeLayout root with an icon and a phone-number text. inflate
 * builds the row from its layout and passes it to bind. bind looks up the two children by id and
 * either returns the binding or throws for the first one missing.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class PopupContactItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageViewExt ivIcon;

    @NonNull
    public final TextViewExt tvPhoneNumber;

    /**
     * Called only from bind, once both children have been found.
     */
    private PopupContactItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageViewExt ivIcon, @NonNull TextViewExt tvPhoneNumber) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the row the parent's layout params without
     * adding it.
     */
    @NonNull
    public static PopupContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupContactItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // Searches below the root. The icon is checked first, so when both children are absent
            // the exception names ivIcon.
            id = R.id.ivIcon;
            ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextViewExt tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The RelativeLayout cast is done last, so a root of another type fails only after
            // both lookups succeed.
            return new PopupContactItemBinding((RelativeLayout) rootView, ivIcon, tvPhoneNumber);
        }
        // id still holds the id of the failed lookup, which is turned into a full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
