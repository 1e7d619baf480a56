package com.teldetix.ios.launcher.ui.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.home.base.activity.BaseAdsActivity;
import com.home.base.ads.AdsManager;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.ui.adapter.viewpager.SplashDemoWallpaperAdapter;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySplashBinding;

/**
 * The launcher's own app entry. The splash layer stays up through the consent check and the
 * app-open ad. The first time, it then shows the onboarding card: demo wallpapers to pick from,
 * "use this wallpaper", continue / not now. Afterwards, and on every later start, it opens Home
 * and asks to be the default launcher when it is not.
 * <p>
 * Inside the launcher this component is the settings icon: Tool.startApp and Home.startApp open
 * SettingsActivity for it instead.
 */
public class SplashActivity extends BaseAdsActivity {

    private ActivitySplashBinding binding;
    private SplashDemoWallpaperAdapter splashDemoWallpaperAdapter;

    /**
     * The consent listener can report more than once; the splash goes on only at the first report.
     */
    private boolean splashDone = false;
    /**
     * Set once continue or not now is chosen, so a second tap does nothing.
     */
    private boolean finishing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AppSettings.get().darkMode()) {
            setTheme(R.style.SettingsTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        splashDemoWallpaperAdapter = new SplashDemoWallpaperAdapter(this);
        binding.vpDemo.setAdapter(splashDemoWallpaperAdapter);

        binding.llSplash.setVisibility(View.VISIBLE);
        binding.cvContent.setVisibility(View.GONE);
        binding.flLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Consent first, so an app-open ad is only requested once it is allowed.
        AdsManager.ump(this, canRequestAds -> runOnUiThread(() -> {
            if (splashDone || isFinishing()) return;
            splashDone = true;
            if (canRequestAds) {
                AdsManager.splashAds(SplashActivity.this, () -> runOnUiThread(this::splashComplete));
            } else {
                splashComplete();
            }
        }));
    }

    private void splashComplete() {
        if (isFinishing() || isDestroyed()) return;
        binding.llSplash.setVisibility(View.GONE);
        if (AppSettings.get().initSplash()) {
            openLauncher();
        } else {
            binding.cvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.tvContinue.setOnClickListener(v -> done(binding.cbUseWallpaper.isChecked()));
        binding.tvNotUse.setOnClickListener(v -> done(false));
    }

    /**
     * Ends the onboarding, setting the demo wallpaper on screen first when asked.
     */
    private void done(boolean useWallpaper) {
        if (finishing) return;
        finishing = true;
        if (useWallpaper) {
            binding.flLoading.setVisibility(View.VISIBLE);
            int resource = splashDemoWallpaperAdapter.getResouce(binding.vpDemo.getCurrentItem());
            Tasks.call(() -> {
                setWallpaper(resource);
                runOnUiThread(() -> {
                    binding.flLoading.setVisibility(View.GONE);
                    AppSettings.get().initSplash(true);
                    openLauncher();
                });
            });
        } else {
            AppSettings.get().initSplash(true);
            openLauncher();
        }
    }

    /**
     * Runs off the main thread. Sets the wallpaper the way the wallpapers screen does: a saved
     * entry marked current, the full image on the home screen, a blurred copy on the lock screen
     * (as the demo shows it), and the blur background from the new home image.
     */
    private void setWallpaper(int resource) {
        try {
            Bitmap wallpaper = Glide.with(SplashActivity.this).asBitmap().load(resource).submit().get();
            Bitmap blur = WMExt.get().blur(wallpaper,
                    wallpaper.getWidth() / AppSettings.get().bmDownSample(),
                    wallpaper.getHeight() / AppSettings.get().bmDownSample());

            try {
                WallpaperDBItem wallpaperDBItem = new WallpaperDBItem();
                wallpaperDBItem.setHomeStyle(WallpaperDBItem.HOME_STYLE_PHOTO);
                wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_PAIR);
                wallpaperDBItem.setLsBlur(true);
                DatabaseManager.get().wallpaperInsert(wallpaperDBItem);
                WMExt.get().saveWallpaper(wallpaper, WMExt.FLAG_SYSTEM_EXT, wallpaperDBItem.getId());
                WMExt.get().saveWallpaper(blur, WMExt.FLAG_LOCK_EXT, wallpaperDBItem.getId());
                AppSettings.get().wallpaperCurrent(wallpaperDBItem.getId());
            } catch (Exception e) {
                Log.e("SplashActivity saveWallpaper", e);
            }

            WMExt.get().saveCurrentWallpaper(wallpaper, WMExt.FLAG_SYSTEM_EXT);
            AppSettings.get().useBlurBackground(true);
            WMExt.get().saveCurrentWallpaper(blur, WMExt.FLAG_LOCK_EXT);

            WMExt.get().getWallpaperManager().setBitmap(blur, null, true, WallpaperManager.FLAG_LOCK);
            int wallpaperId = WMExt.get().getWallpaperManager().setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM);
            // 0 means the set failed, so no id is stored.
            if (wallpaperId != 0) AppSettings.get().setWallpaperOSId(wallpaperId);
        } catch (Exception e) {
            Log.e("SplashActivity setWallpaper", e);
        }
    }

    /**
     * Opens Home and, unless this launcher is already the default, the system screen to make it
     * so (the same request Home's banner makes: status 1 = none chosen, 2 = another launcher).
     */
    private void openLauncher() {
        Tool.checkDefaultLauncher(this, type -> runOnUiThread(() -> {
            if (isDestroyed()) return;
            Intent intent = new Intent(SplashActivity.this, Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            if (type != 0) {
                Tool.requestDefaultLauncher(SplashActivity.this, type == 1);
            }
            finish();
        }));
    }
}
