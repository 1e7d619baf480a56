/*
 * Static helpers that each build and return one platform object from its public constructor: an ad
 * selection config builder, window insets builders (empty or from given insets), animation bounds
 * and touch delegate info. They hold no state, so calls need no order.
 */
package androidx.preference;

import android.adservices.adselection.AdSelectionConfig;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class PreferenceCategory$$ExternalSyntheticApiModelOutline0 {
    public static AdSelectionConfig.Builder m() {
        return new AdSelectionConfig.Builder();
    }

    public static WindowInsets.Builder m_2() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder m(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * The first argument becomes the lower bound and the second the upper bound, so swapping them
     * changes the bounds.
     */
    public static WindowInsetsAnimation.Bounds m(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    /**
     * The raw map goes straight to the platform constructor, which expects Region keys mapped to
     * View values.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void m_3() {
    }
}
