/*
 * Shows one wallpaper in detail and lets the user download it or apply it to the lock screen, the
 * home screen or both. getData reads an integer type from the intent: 0 means a content Uri in the
 * intent data, 1 a serialized WallpaperItem and 2 a serialized WallcraftItem, and it finishes the
 * activity when the needed input is missing. On every resume initView loads the full image with
 * Glide into wallpaperBitmap, which setWallpaper later writes through WallpaperManager inside a
 * Tasks.call Runnable. The chooser panel's show and hide animations share the isRunningAnimation
 * flag, so a tap that arrives while one is running is dropped. The download buttons and each
 * chooser option hand their action to AdsInter.get().show as a callback.
 */
package com.teldetix.ios.launcher.ui.activity.ios;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.home.base.activity.BaseAdsActivity;
import com.home.base.ads.AdsInter;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperItem;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityWallpapersDetailBinding;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class WallpapersDetailActivity extends BaseAdsActivity {
    /**
     * Inflated in onCreate and used by every method and Glide callback below.
     */
    private ActivityWallpapersDetailBinding binding;
    /**
     * Source of the wallpaper: 0 for a Uri, 1 for a WallpaperItem, 2 for a WallcraftItem; initView
     * shows nothing for any other value.
     */
    private int type = 0;

    /**
     * Filled only when type is 0.
     */
    private Uri inUri = null;
    private WallpaperItem wallpaperItem;
    private WallcraftItem wallcraftItem;

    /**
     * Bitmap from the last successful full-size Glide load, and the image setWallpaper writes; the
     * set buttons get their click listeners only once it has been filled.
     */
    private Bitmap wallpaperBitmap;
    /**
     * Time of the last accepted download in milliseconds; download drops any call made within 3000
     * ms of it.
     */
    private long timeDownload = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWallpapersDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the data is read here; the views are filled later, in onResume.
        getData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The onResume that follows a new intent calls initView, which rebuilds the screen from
        // the replaced data.
        getData(intent);
    }

    private void getData(Intent intent) {
        // With no extras, getExtras returns null and the call throws; the empty catch then leaves
        // type unchanged, which is 0 on first creation.
        try {
            Bundle extras = intent.getExtras();
            type = extras.getInt("type", 0);
        } catch (Exception e) {
        }

        if (type == 0) {
            inUri = intent.getData();
            Log.v("inUri " + inUri);
            if (inUri == null) finish();
        } else if (type == 1) {
            try {
                // A missing extra yields null and closes the activity; a failed cast is swallowed
                // by the empty catch.
                wallpaperItem = (WallpaperItem) intent.getSerializableExtra("item");
            } catch (Exception e) {
            }
            if (wallpaperItem == null) {
                finish();
                return;
            }
            Log.v("wallpaperItem " + wallpaperItem);

        } else if (type == 2) {
            try {
                wallcraftItem = (WallcraftItem) intent.getSerializableExtra("item");
            } catch (Exception e) {
            }
            if (wallcraftItem == null) {
                finish();
                return;
            }
            Log.d("wallpaperExtItem " + wallcraftItem);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The views are rebuilt on every resume, so each return to this screen starts a fresh
        // Glide load.
        initView();
    }

    private void initView() {
        // For a local Uri the name is unknown and the size comes from the content resolver; the
        // download controls are hidden because download builds a request only for types 1 and 2.
        if (type == 0) {
            binding.tvNameContent.setText("N/A");

            try {
                // The byte length is read from the descriptor without decoding the image; any
                // failure here, including a null descriptor, shows "?" instead.
                AssetFileDescriptor fd = getApplicationContext().getContentResolver().openAssetFileDescriptor(inUri, "r");
                long fileSize = fd.getLength();
                fd.close();
                binding.tvFileContent.setText(BaseUtils.convertSize(fileSize));

            } catch (Exception e) {
                Log.e("get file size " + e.getMessage());
                binding.tvFileContent.setText("?");
            }

            binding.tvDownload.setVisibility(View.GONE);
            binding.ivDownload.setVisibility(View.GONE);

            Glide.with(this).asBitmap().load(inUri).into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (binding == null) return;

                    wallpaperBitmap = resource;

                    binding.ivWallpaper.setImageBitmap(resource);
                    // A CustomTarget made with no size requests Target.SIZE_ORIGINAL, so these are
                    // the bitmap's full decoded dimensions.
                    binding.tvSizeContent.setText(resource.getWidth() + " x " + resource.getHeight());

                    binding.ivSet.animate().alpha(1).start();
                    binding.tvSet.animate().alpha(1).start();

                    // The set buttons become clickable only here, after wallpaperBitmap exists, so
                    // the chooser cannot open before there is an image to write.
                    binding.tvSet.setOnClickListener(view -> set());
                    binding.ivSet.setOnClickListener(view -> set());

                    // The background blurs the already loaded bitmap with radius 25, while types 1
                    // and 2 blur their small thumbnail URL instead.
                    Glide.with(WallpapersDetailActivity.this).load(wallpaperBitmap).apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivBgBlur);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });

            return;
        }
        // Any type other than 0, 1 or 2 stops here with nothing loaded.
        if (type != 1 && type != 2) return;

        // Both URLs are assigned in every branch below; the final else cannot run after the check
        // above, but it satisfies Java's definite-assignment rule.
        String urlHD;
        String urlSmall;
        if (type == 1) {
            binding.tvNameContent.setText(wallpaperItem.getName());
            binding.tvSizeContent.setText(wallpaperItem.getWidth() + " x " + wallpaperItem.getHeight());
            binding.tvFileContent.setText(BaseUtils.convertSize(wallpaperItem.getSize()));

            urlHD = wallpaperItem.getWallpaper();
            urlSmall = wallpaperItem.getThumb();
        } else if (type == 2) {
            binding.tvNameContent.setText(wallcraftItem.getAuthor());
            // For a WallcraftItem the resolution, file size and HD URL all come from the adapted
            // variation, and the blurred background uses preview_small.
            binding.tvSizeContent.setText(wallcraftItem.getVariations().getAdapted().getResolution().getWidth()
                    + " x " + wallcraftItem.getVariations().getAdapted().getResolution().getHeight());
            binding.tvFileContent.setText(BaseUtils.convertSize(wallcraftItem.getVariations().getAdapted().getSize()));

            urlHD = wallcraftItem.getVariations().getAdapted().getUrl();
            urlSmall = wallcraftItem.getVariations().getPreview_small().getUrl();
        } else {
            urlHD = "";
            urlSmall = "";
        }

        // Unlike the Uri path, this callback leaves the size text alone, because the item's own
        // width and height were already shown above.
        Glide.with(this).asBitmap().load(urlHD).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (binding == null) return;

                wallpaperBitmap = resource;
                binding.ivWallpaper.setImageBitmap(resource);

                binding.ivSet.animate().alpha(1).start();
                binding.tvSet.animate().alpha(1).start();

                binding.tvSet.setOnClickListener(view -> set());
                binding.ivSet.setOnClickListener(view -> set());

                // The download controls are made visible at alpha 0 and then faded in, so they
                // appear only after the full image is ready.
                binding.ivDownload.setAlpha(0);
                binding.tvDownload.setAlpha(0);
                binding.ivDownload.setVisibility(View.VISIBLE);
                binding.tvDownload.setVisibility(View.VISIBLE);

                binding.ivDownload.animate().alpha(1).start();
                binding.tvDownload.animate().alpha(1).start();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed HD load is only logged; this load then attaches no set listeners and
                // does not reveal the download controls.
                super.onLoadFailed(errorDrawable);
                Log.e("onLoadFailed -----");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                Log.v("onLoadCleared -----");
            }
        });

        // The blurred background loads separately from the small thumbnail URL, with blur radius
        // 25 and a cross-fade.
        Glide.with(this)
                .load(urlSmall)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivBgBlur);
    }

    @Override
    public void setupListener() {
        super.setupListener();
        // A tap runs download only through the callback given to AdsInter.get().show.
        binding.tvDownload.setOnClickListener(view -> AdsInter.get().show(this, this::download));
        binding.ivDownload.setOnClickListener(view -> AdsInter.get().show(this, this::download));

        // Tapping the overlay hides the chooser; setWallpaper later swaps this listener for one
        // that does nothing.
        binding.rlSet.setOnClickListener(view -> goneSet());
        binding.chooseLlLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsInter.get().show(WallpapersDetailActivity.this,
                        () -> setWallpaper(LOCATION_SET_TYPE.LOCKSCREEN));
            }
        });

        binding.chooseLlHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 13 (TIRAMISU) and later, when the setting asks for it, a dialog comes
                // first and the ad-then-set step runs from its Runnable; the return keeps the
                // direct path from also running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppSettings.get().showDialogEnableCustomBlurBackground()) {
                    DialogManager.dialogEnableCustomBlurBackground(WallpapersDetailActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            AdsInter.get().show(WallpapersDetailActivity.this,
                                    () -> setWallpaper(LOCATION_SET_TYPE.HOME));
                        }
                    });
                    return;
                }
                AdsInter.get().show(WallpapersDetailActivity.this,
                        () -> setWallpaper(LOCATION_SET_TYPE.HOME));
            }
        });

        binding.chooseLlBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same dialog gate as the home option; the lock-screen option skips
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppSettings.get().showDialogEnableCustomBlurBackground()) {
                    DialogManager.dialogEnableCustomBlurBackground(WallpapersDetailActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            AdsInter.get().show(WallpapersDetailActivity.this,
                                    () -> setWallpaper(LOCATION_SET_TYPE.BOTH));
                        }
                    });
                    return;
                }

                AdsInter.get().show(WallpapersDetailActivity.this,
                        () -> setWallpaper(LOCATION_SET_TYPE.BOTH));
            }
        });
    }

    private void download() {
        // A call made within 3000 ms of the last accepted one is dropped: with clicks at 10000 and
        // 12500 ms, the second sees 2500 <= 3000 and returns. The first call passes because
        // timeDownload starts at 0.
        if (System.currentTimeMillis() - timeDownload <= 3000) return;
        timeDownload = System.currentTimeMillis();

        try {
            Uri uri = null;
            String name = "";

            if (type == 1) {
                uri = Uri.parse(wallpaperItem.getWallpaper());
                // Type 1 saves to Downloads/<app name>/<item name>/<last URL segment>, and type 2
                // leaves out the item folder. For example, app name A, item Sky and a URL ending
                // in /img.jpg give /A/Sky/img.jpg.
                name = "/" + getString(R.string.app_name) + "/" + wallpaperItem.getName() + "/" + uri.getLastPathSegment();
            } else if (type == 2) {
                uri = Uri.parse(wallcraftItem.getVariations().getAdapted().getUrl());
                name = "/" + getString(R.string.app_name) + "/" + uri.getLastPathSegment();
            }

            // The toast shows the target path before the request is queued, so it appears even if
            // queuing then fails.
            Toast.makeText(this, Environment.DIRECTORY_DOWNLOADS + name + " " + getString(R.string.wallpaper_downloading), Toast.LENGTH_LONG).show();

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The system notification stays visible while the file downloads and after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDescription(getString(R.string.app_name));
            request.setTitle(uri.getLastPathSegment());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (Exception e) {
            // Any exception here is answered with a storage permission request under code 123.
            Log.e("download wallpaper", e);
            PermissionManager.requestExternalStorage(this, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 matches the request code used in download. If storage is still not allowed, the
        // alert's retry action opens this app's system settings page instead of asking again, and
        // a failure to start that screen is ignored.
        if (requestCode == 123) {
            if (!PermissionManager.checkExternalStorage(this)) {
                DialogManager.alertDialog(this, getString(R.string.home_permission_deny_title), getString(R.string.home_permission_deny_msg),
                        getString(R.string.retry), () -> {
                            try {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                        }, null, false, true);
            }
        }
    }

    /**
     * Shared lock for the chooser panel animations. It is package-private so
     * AnimationEndSetListener can clear it, set and goneSet drop taps while it is true, and only
     * the last end callback of each animation chain resets it.
     */
    boolean isRunningAnimation = false;

    private void set() {
        if (isRunningAnimation) return;
        isRunningAnimation = true;
        // Both views start transparent but VISIBLE, so they are laid out and setLlContent has a
        // real height inside the posted Runnable.
        binding.rlSet.setAlpha(0f);
        binding.rlSet.setVisibility(View.VISIBLE);
        binding.setLlContent.setAlpha(0);
        binding.setLlContent.setVisibility(View.VISIBLE);

        // Posting waits for layout; reading getHeight right away could return 0 on the first show,
        // and the panel would not start off-screen.
        binding.setLlContent.post(new Runnable() {
            @Override
            public void run() {
                // The panel starts one height below its place, for example 400 px down. The
                // overlay then fades in, and only after that fade ends does the panel slide up to
                // 0.
                binding.setLlContent.setTranslationY(binding.setLlContent.getHeight());
                binding.setLlContent.setAlpha(1);
                binding.rlSet.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.setLlContent.animate().translationY(0)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        isRunningAnimation = false;
                                    }
                                }).start();
                    }
                }).start();
            }
        });
    }

    private void goneSet() {
        if (isRunningAnimation) return;
        isRunningAnimation = true;
        // Runs the steps of set in reverse: slide the panel down by its height, fade the overlay
        // out, then mark both views GONE and release the lock.
        binding.setLlContent.animate().translationY(binding.setLlContent.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.rlSet.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.rlSet.setVisibility(View.GONE);
                                binding.setLlContent.setVisibility(View.GONE);
                                isRunningAnimation = false;

                            }
                        }).start();
                    }
                }).start();
    }

    void setWallpaper(LOCATION_SET_TYPE type) {
        // The activity finishes on both success and failure, so the progress bar and the disabled
        // overlay below are never restored.
        binding.pbSet.setVisibility(View.VISIBLE);

        // The chooser slides away only if it is open, for example when the user picked an option
        // from the panel.
        if (binding.setLlContent.getVisibility() == View.VISIBLE) {
            binding.setLlContent.animate().translationY(binding.setLlContent.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.setLlContent.setVisibility(View.GONE);

                        }
                    }).start();
        }

        // This empty listener replaces goneSet, so overlay taps are swallowed while the wallpaper
        // is being written.
        binding.rlSet.setOnClickListener(view -> {
        });

        // Saving and applying the wallpaper run inside the Runnable given to Tasks.call, and the
        // UI work after it is posted back with runOnUiThread.
        Tasks.call(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("set wallpaper type: " + type);
                    WallpaperManager wallpaperManager = WMExt.get().getWallpaperManager();

                    // Makes sure the app's files/wallpaper directory exists; mkdirs just returns
                    // false if it is already there.
                    new File(getFilesDir().getPath() + "/wallpaper/").mkdirs();

                    // Each case first stores a copy through WMExt.saveCurrentWallpaper with the
                    // matching ext flag, then applies the bitmap with no crop hint and with backup
                    // allowed.
                    switch (type) {
                        case LOCKSCREEN:
                            WMExt.get().saveCurrentWallpaper(wallpaperBitmap, WMExt.FLAG_LOCK_EXT);
                            wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            break;
                        case HOME:
                            WMExt.get().saveCurrentWallpaper(wallpaperBitmap, WMExt.FLAG_SYSTEM_EXT);
                            // setBitmap returns the new wallpaper id, or 0 if it fails; only a
                            // nonzero home id is stored in AppSettings.
                            int id = wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            if (id != 0) {
                                AppSettings.get().setWallpaperOSId(id);
                            }
                            break;
                        // BOTH falls through to default: the lock screen is written before home,
                        // and only the home id is saved.
                        default:
                            WMExt.get().saveCurrentWallpaper(wallpaperBitmap, WMExt.FLAG_SYSTEM_EXT);
                            WMExt.get().saveCurrentWallpaper(wallpaperBitmap, WMExt.FLAG_LOCK_EXT);

                            wallpaperManager.setBitmap(wallpaperBitmap, null, true,
                                    WallpaperManager.FLAG_LOCK);
                            int idSet = wallpaperManager.setBitmap(wallpaperBitmap, null, true,
                                    WallpaperManager.FLAG_SYSTEM);
                            if (idSet != 0) {
                                AppSettings.get().setWallpaperOSId(idSet);
                            }
                            break;
                    }
                    // On success a toast is shown and the screen closes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WallpapersDetailActivity.this, R.string.set_success, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                } catch (Exception e) {
                    // Any exception from saving or applying ends with an error toast and closes
                    // the activity.
                    Log.e("set bitmap wallpaper", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (WallpapersDetailActivity.this != null)
                                Toast.makeText(WallpapersDetailActivity.this, R.string.an_error, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Target passed to setWallpaper; BOTH is handled by the switch's default branch.
     */
    public enum LOCATION_SET_TYPE {
        LOCKSCREEN,
        HOME,
        BOTH
    }
}
