/*
 * Loads five app fonts from the assets folder on first request and caches each one in a static
 * field, so every later call returns the same Typeface object. The application returned by
 * BaseApplication.get must exist when a font is first requested.
 */
package com.home.base.manager;

import android.graphics.Typeface;

public class BaseTypeface {

    /**
     * Each stays null until its getter first runs.
     */
    private static Typeface Regular, Italic, Bold, Medium, Light;

    public static Typeface getBold() {
        if (Bold == null) {
            Bold = Typeface.createFromAsset(com.home.base.BaseApplication.get().getAssets(), "fonts/iOS-Bold.otf");
        }
        return Bold;
    }

    public static Typeface getMedium() {
        if (Medium == null) {
            Medium = Typeface.createFromAsset(com.home.base.BaseApplication.get().getAssets(), "fonts/iOS-Medium.otf");
        }
        return Medium;
    }

    public static Typeface getRegular() {
        if (Regular == null) {
            Regular = Typeface.createFromAsset(com.home.base.BaseApplication.get().getAssets(), "fonts/iOS-Regular.otf");
        }
        return Regular;
    }

    public static Typeface getItalic() {
        if (Italic == null) {
            Italic = Typeface.createFromAsset(com.home.base.BaseApplication.get().getAssets(), "fonts/iOS-RegularItalic.otf");
        }
        return Italic;
    }

    public static Typeface getLight() {
        if (Light == null) {
            Light = Typeface.createFromAsset(com.home.base.BaseApplication.get().getAssets(), "fonts/iOS-Light.otf");
        }
        return Light;
    }

}
