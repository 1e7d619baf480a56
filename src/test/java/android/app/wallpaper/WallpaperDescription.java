package android.app.wallpaper;

/**
 * Host shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager declares members of this SDK 36
 * type, which android-all 15 lacks, so reflecting that shadow fails without it. Nothing on SDK 35 uses it.
 */
public final class WallpaperDescription {
}
