/*
 * Binds the choose-icon popup layout, whose root is a BlurViewWallpaper, to fifteen typed fields.
 * These are four icon-and-label pairs prefixed app, default, file and take, four RelativeLayouts
 * with matching names, a LinearLayout, a ViewLine and the root again. inflate creates the layout
 * and calls bind. bind looks up every child by id in a fixed order and throws naming the first one
 * absent, so a returned binding never holds null fields.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class PopupChooseIconBinding implements ViewBinding {
    @NonNull
    private final BlurViewWallpaper rootView;

    @NonNull
    public final ImageViewExt appIvIcon;

    @NonNull
    public final TextViewExt appTvLabel;

    /**
     * Same instance as rootView: bind assigns the root to it instead of searching the children.
     */
    @NonNull
    public final BlurViewWallpaper bvWallpaper;

    @NonNull
    public final ImageViewExt defaultIvIcon;

    @NonNull
    public final TextViewExt defaultTvLabel;

    @NonNull
    public final ImageViewExt fileIvIcon;

    @NonNull
    public final TextViewExt fileTvLabel;

    @NonNull
    public final ViewLine line2;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlApp;

    @NonNull
    public final RelativeLayout rlDefault;

    @NonNull
    public final RelativeLayout rlFile;

    @NonNull
    public final RelativeLayout rlTake;

    @NonNull
    public final ImageViewExt takeIvIcon;

    @NonNull
    public final TextViewExt takeTvLabel;

    /**
     * Private. The sixteen parameters arrive from bind in the order the fields are declared, with
     * the root passed twice, once as rootView and once as bvWallpaper.
     */
    private PopupChooseIconBinding(@NonNull BlurViewWallpaper rootView,
            @NonNull ImageViewExt appIvIcon, @NonNull TextViewExt appTvLabel,
            @NonNull BlurViewWallpaper bvWallpaper, @NonNull ImageViewExt defaultIvIcon,
            @NonNull TextViewExt defaultTvLabel, @NonNull ImageViewExt fileIvIcon,
            @NonNull TextViewExt fileTvLabel, @NonNull ViewLine line2,
            @NonNull LinearLayout llContent, @NonNull RelativeLayout rlApp,
            @NonNull RelativeLayout rlDefault, @NonNull RelativeLayout rlFile,
            @NonNull RelativeLayout rlTake, @NonNull ImageViewExt takeIvIcon,
            @NonNull TextViewExt takeTvLabel) {
        this.rootView = rootView;
        this.appIvIcon = appIvIcon;
        this.appTvLabel = appTvLabel;
        this.bvWallpaper = bvWallpaper;
        this.defaultIvIcon = defaultIvIcon;
        this.defaultTvLabel = defaultTvLabel;
        this.fileIvIcon = fileIvIcon;
        this.fileTvLabel = fileTvLabel;
        this.line2 = line2;
        this.llContent = llContent;
        this.rlApp = rlApp;
        this.rlDefault = rlDefault;
        this.rlFile = rlFile;
        this.rlTake = rlTake;
        this.takeIvIcon = takeIvIcon;
        this.takeTvLabel = takeTvLabel;
    }

    @Override
    @NonNull
    public BlurViewWallpaper getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, leaving the root without container layout params.
     */
    @NonNull
    public static PopupChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChooseIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout params. Attaching is done separately
        // below when attachToParent is true, and bind runs on the root in both cases.
        View root = inflater.inflate(R.layout.popup_choose_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupChooseIconBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // The block holds every lookup. Any break jumps past the return to the exception code,
        // with id set to the child that failed.
        missingId: {
            id = R.id.appIvIcon;
            // findChildViewById looks only below the root and returns null for an absent id.
            ImageViewExt appIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIvIcon == null) {
                break missingId;
            }

            id = R.id.appTvLabel;
            TextViewExt appTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (appTvLabel == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a missing appIvIcon or appTvLabel is reported
            // before a wrong root type raises ClassCastException. Any later missing child is
            // reported only after the cast has succeeded.
            BlurViewWallpaper bvWallpaper = (BlurViewWallpaper) rootView;

            id = R.id.defaultIvIcon;
            ImageViewExt defaultIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (defaultIvIcon == null) {
                break missingId;
            }

            id = R.id.defaultTvLabel;
            TextViewExt defaultTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (defaultTvLabel == null) {
                break missingId;
            }

            id = R.id.fileIvIcon;
            ImageViewExt fileIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIvIcon == null) {
                break missingId;
            }

            id = R.id.fileTvLabel;
            TextViewExt fileTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (fileTvLabel == null) {
                break missingId;
            }

            // line2 must be a ViewLine. A view with this id but an incompatible type fails with a
            // ClassCastException at the assignment rather than with the missing-view message.
            id = R.id.line2;
            ViewLine line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rlApp;
            RelativeLayout rlApp = ViewBindings.findChildViewById(rootView, id);
            if (rlApp == null) {
                break missingId;
            }

            id = R.id.rlDefault;
            RelativeLayout rlDefault = ViewBindings.findChildViewById(rootView, id);
            if (rlDefault == null) {
                break missingId;
            }

            id = R.id.rlFile;
            RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
            if (rlFile == null) {
                break missingId;
            }

            id = R.id.rlTake;
            RelativeLayout rlTake = ViewBindings.findChildViewById(rootView, id);
            if (rlTake == null) {
                break missingId;
            }

            id = R.id.takeIvIcon;
            ImageViewExt takeIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (takeIvIcon == null) {
                break missingId;
            }

            // takeTvLabel is checked last. If it alone is absent, every earlier lookup and the
            // root cast succeed, and the error names takeTvLabel.
            id = R.id.takeTvLabel;
            TextViewExt takeTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (takeTvLabel == null) {
                break missingId;
            }

            return new PopupChooseIconBinding((BlurViewWallpaper) rootView, appIvIcon, appTvLabel,
                    bvWallpaper, defaultIvIcon, defaultTvLabel, fileIvIcon, fileTvLabel, line2,
                    llContent, rlApp, rlDefault, rlFile, rlTake, takeIvIcon, takeTvLabel);
        }
        // Resolves the failed id to its resource name so the message names the child rather than
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
