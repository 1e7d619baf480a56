/*
 * Draws a shortcut icon as the AppDrawable source icon with the parent app's icon laid over its
 * bottom-right corner as a badge.
 */
package com.teldetix.ios.launcher.ui.util.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ShortcutDrawable extends AppDrawable {
    private Drawable parentIcon;

    public ShortcutDrawable(Drawable source, Drawable parentIcon) {
        super(source);
        this.parentIcon = parentIcon;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Parent icon badge takes the bottom-right third of the icon.
        int iconShrink = (int) (_iconSize / 3f);
        if (parentIcon != null) {
            parentIcon.setBounds(bounds.left + _iconSize - iconShrink,
                    bounds.top + _iconSize - iconShrink,
                    bounds.right,
                    bounds.bottom);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The badge is drawn after the source so it sits on top; with no parent icon only the
        // source shows.
        super.draw(canvas);
        if (parentIcon != null) {
            parentIcon.draw(canvas);
        }
    }
}
