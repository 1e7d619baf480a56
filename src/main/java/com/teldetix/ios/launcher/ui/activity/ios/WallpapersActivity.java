/*
 * Lets the user manage launcher wallpapers: saved wallpapers from the database appear as pages of
 * a ViewPager, followed by one extra page whose item has id -1. Each page change rebuilds the
 * header through updateView. New images come from the system photo picker, from
 * WallpaperListActivity results, from a "url" intent extra, or from list taps; all of them are
 * shown in the confirm dialog. That dialog's set callbacks run saveWallpaper on a worker thread,
 * which stores the image and applies it through WallpaperManager, and then load or updateView
 * refreshes the UI. Many taps first pass through AdsInter.get().show, and the real action runs in
 * its completion callback.
 */
package com.teldetix.ios.launcher.ui.activity.ios;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.home.base.BaseApplication;
import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsListener;
import com.home.base.ads.AdsManager;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.ui.activity.ios.wallpaper.WallpaperCustomActivity;
import com.teldetix.ios.launcher.ui.activity.ios.wallpaper.WallpaperListActivity;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsBaseActivity;
import com.teldetix.ios.launcher.ui.adapter.ios.wallpaper.WallpaperAdapter;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperDialogConfirm;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityWallpaperBinding;

import java.io.File;
import java.util.ArrayList;

public class WallpapersActivity extends SettingsBaseActivity {
    /**
     * Result for this code is read in onActivityResult as a serializable "wallcraftItem" extra.
     */
    public static int REQUEST_CODE_WALLPAPER_LIST = 1238;
    /**
     * Result for this code carries the edited "wallpaperDBItem" back from WallpaperCustomActivity.
     */
    public static int REQUEST_CODE_WALLPAPER_CUSTOM_LS = 1239;
    //views
    private ActivityWallpaperBinding binding;
    /**
     * Its list holds the database items plus one trailing item with id -1; load, updateView and
     * the delete callback all index into this list by pager position.
     */
    private WallpaperAdapter wallpaperAdapter;
    //data
    private String url = "";
    /**
     * When true, onPostCreate hides the splash view instead of showing a splash ad.
     */
    private boolean fromSettings = false;
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("onCreate " + this);
        binding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A null uri means the picker was closed without a choice; otherwise the add-new panel is
        // closed and the dialog shows the picked image.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    if (uri != null) {
                        Log.d("Selected URI: " + uri);
                        binding.wAddNew.gone(false);
                        binding.wDialogConfirm.setData(uri);
                        binding.wDialogConfirm.show();
                    } else {
                        Log.d("No media selected");
                    }
                });

        // initView must run before load, because load's UI step writes into wallpaperAdapter,
        // which initView creates.
        initView();
        load(null);
        getData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v("onNewIntent " + intent + " " + url);
        getData(intent);
    }

    /**
     * Called from onCreate and onNewIntent; a missing "url" extra yields null, so a new intent
     * without it clears the previous url, and TextUtils.isEmpty treats null as empty.
     */
    private void getData(Intent intent) {
        try {
            url = intent.getStringExtra("url");
        } catch (Exception e) {
        }
        try {
            fromSettings = intent.getBooleanExtra("fromSettings", false);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(url)) {
            // Shows the dialog one second later; the isDestroyed check stops the delayed task from
            // touching views once the activity is gone.
            binding.wDialogConfirm.postDelayed(() -> {
                if (isDestroyed()) return;
                binding.wDialogConfirm.setData(url);
                binding.wDialogConfirm.show();
            }, 1000);
        }
    }

    /**
     * Reads all wallpapers off the main thread, then on the UI thread replaces the adapter
     * contents and moves to the page whose id equals AppSettings.wallpaperCurrent(). For example,
     * ids [5, 7, -1] with current 7 give pos 1; if nothing matches, pos stays 0.
     */
    private void load(Runnable callback) {
        binding.pb.setVisibility(View.VISIBLE);
        Tasks.call(() -> {
            ArrayList<WallpaperDBItem> list = new ArrayList<>(DatabaseManager.get().wallpaperGetAll());
            // The id -1 item is the placeholder page that updateView labels as new; it sits after
            // all saved wallpapers.
            list.add(new WallpaperDBItem(-1));
            runOnUiThread(() -> {
                try {
                    wallpaperAdapter.list.clear();
                    wallpaperAdapter.list.addAll(list);
                    wallpaperAdapter.notifyDataSetChanged();
                    binding.pagerIndicator.updateView();
                    int pos = 0;
                    for (int i = 0; i < wallpaperAdapter.list.size(); i++) {
                        if (AppSettings.get().wallpaperCurrent() == wallpaperAdapter.list.get(i).getId()) {
                            pos = i;
                            break;
                        }
                    }
                    // Selecting the page already shown does not fire onPageSelected, so in that
                    // case the header is refreshed by calling updateView directly.
                    if (pos != binding.vpDemo.getCurrentItem()) {
                        binding.vpDemo.setCurrentItem(pos, false);
                    } else {
                        updateView(pos);
                    }
                    // Runs only after the pager has been positioned, so a callback can move to
                    // another page and override the default choice.
                    if (callback != null) callback.run();
                } catch (Exception e) {
                    Log.e("WallpapersActivity load", e);
                }
            });
        });
    }

    /**
     * getData has already run in onCreate at this point, so url and fromSettings reflect the
     * launching intent.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!TextUtils.isEmpty(url) || fromSettings) {
            binding.llSplash.setVisibility(View.GONE);
        } else {
            //show splash ad
            AdsManager.splashAds(this, new AdsManager.SplashAdsListener() {
                @Override
                public void onComplete() {
                    // The splash view is hidden only once the splash ad flow reports completion.
                    if (binding.llSplash.getVisibility() != View.GONE) {
                        binding.llSplash.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initView() {
        // The preview pager is one third of the real screen height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.vpDemo.getLayoutParams();
        layoutParams.height = BaseApplication.get().getHeightPixelsReal() / 3;
        binding.vpDemo.setLayoutParams(layoutParams);
        wallpaperAdapter = new WallpaperAdapter(this, new WallpaperAdapter.WallpaperAdapterListener() {
            @Override
            public void onClickDelete(int position, WallpaperDBItem wallpaperDBItem) {
                DialogManager.alertDialog(WallpapersActivity.this, getString(R.string.wallpaper_dialog_delete_title), getString(R.string.wallpaper_dialog_delete_msg),
                        () -> {
                            // Removes the page from the UI right away; the database row and its
                            // files are deleted afterwards on a worker thread, so the UI does not
                            // wait on disk work.
                            wallpaperAdapter.list.remove(position);
                            wallpaperAdapter.notifyDataSetChanged();
                            binding.pagerIndicator.updateView();
                            updateView(binding.vpDemo.getCurrentItem());
                            Tasks.call(() -> {
                                DatabaseManager.get().wallpaperDelete(wallpaperDBItem);
                                // Each wallpaper's files live in files/wallpaper/<id>/, and the
                                // whole folder is removed.
                                BaseUtils.deleteRecursive(new File(BaseApplication.get().getFilesDir().getPath() + "/wallpaper/" + wallpaperDBItem.getId() + "/"));
                            });
                        },
                        false);
            }

            @Override
            public void onClickCustomLS(int position, WallpaperDBItem wallpaperDBItem) {
                // Opens the lock-screen editor only after the interstitial completes; its result
                // comes back under REQUEST_CODE_WALLPAPER_CUSTOM_LS.
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpapersActivity.this, WallpaperCustomActivity.class);
                        intent.putExtra("wallpaperDBItem", wallpaperDBItem);
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_CUSTOM_LS);
                    }
                });
            }

            @Override
            public void onClickAdd() {
                AdsInter.get().show(WallpapersActivity.this, () -> binding.wAddNew.show());
            }
        });
        binding.vpDemo.setAdapter(wallpaperAdapter);
        binding.vpDemo.setClipToPadding(false);

        binding.pagerIndicator.setViewPager(binding.vpDemo);
        // The page is two thirds of the width plus two center margins, and the side padding
        // centers it. For example, width 1080, margin_center 10 px and settings_margin_lr 20 px
        // give widthDemo 720 + 20 = 740 and padding (1080 - 40 - 740) / 2 = 150.
        int widthDemo = BaseApplication.get().getWidthPixelsReal() / 3 * 2 + getResources().getDimensionPixelSize(R.dimen.wallpaper_demo_margin_center) * 2;
        int padding = (BaseApplication.get().getWidthPixelsReal() - getResources().getDimensionPixelSize(R.dimen.settings_margin_lr) * 2 - widthDemo) / 2;
        binding.vpDemo.setPadding(padding, 0, padding, 0);
        // The page margin is the side padding minus 12 dp, so neighbouring pages overlap into the
        // padding and stay partly visible.
        binding.vpDemo.setPageMargin(padding - BaseUtils.genpx(this, 12));
    }

    /**
     * For a saved item that is not the current wallpaper, the header becomes a clickable "set as"
     * button that opens the confirm dialog with that item. Otherwise it is a plain label: the new
     * text for the id -1 page, or the current text.
     */
    private void updateView(int position) {
        WallpaperDBItem wallpaperDBItem = wallpaperAdapter.list.get(position);
        if (wallpaperDBItem.getId() != -1 && AppSettings.get().wallpaperCurrent() != wallpaperDBItem.getId()) {
            binding.tvHeader.setOnClickListener(v -> {
                AdsInter.get().show(WallpapersActivity.this, () -> {
                    binding.wDialogConfirm.setData(wallpaperDBItem);
                    binding.wDialogConfirm.show();
                });
            });
            binding.tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.settings_text_size_small));
            binding.tvHeader.setText(R.string.wallpaper_header_set_as);
            binding.tvHeader.setTextColor(ContextCompat.getColor(WallpapersActivity.this, R.color.colorPrimary));
            if (AppSettings.get().darkMode())
                binding.tvHeader.setBackgroundResource(R.drawable.activity_wallpaper_bg_tv_set_as_current_dark);
            else
                binding.tvHeader.setBackgroundResource(R.drawable.activity_wallpaper_bg_tv_set_as_current);
        } else {
            // An empty listener replaces any earlier set-as listener, so tapping the label cannot
            // reopen the dialog for another page.
            binding.tvHeader.setOnClickListener(v -> {
            });
            binding.tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.settings_text_size));
            binding.tvHeader.setTextColor(textColor());
            binding.tvHeader.setBackground(null);
            if (wallpaperDBItem.getId() == -1) binding.tvHeader.setText(R.string.wallpaper_header_new);
            else binding.tvHeader.setText(R.string.wallpaper_header_current);
        }
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
        // Opens the same add-new panel as the adapter's add callback, also after an interstitial.
        binding.tvAddNew.setOnClickListener(v -> AdsInter.get().show(WallpapersActivity.this, () -> binding.wAddNew.show()));
        binding.wAddNew.setWallpaperAddNewListener(new WallpaperAddNew.WallpaperAddNewListener() {
            @Override
            public void onClickPhotos() {
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        try {
                            // Launch failures are caught and only logged, so the picker simply
                            // does not open.
                            pickMedia.launch(new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());
                        } catch (Exception e) {
                            Log.e("pickMedia", e);
                        }
                    }
                });
            }

            @Override
            public void onClickApple() {
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpapersActivity.this, WallpaperListActivity.class);
                        // The list activity receives the source as the ordinal of WallpaperExtType
                        // rather than the enum itself.
                        intent.putExtra("type", Constant.WallpaperExtType.APPLE.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickPopular() {
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpapersActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.POPULAR.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickNew() {
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpapersActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.NEW.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickRandom() {
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpapersActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.RANDOM.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickHeader(final int category_id) {
                AdsInter.get().show(WallpapersActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpapersActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.CATEGORY.ordinal());
                        // Only the category source also passes the chosen category_id.
                        intent.putExtra("category_id", category_id);
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickWallcraftItem(WallcraftItem wallcraftItem) {
                // Closes the panel before the ad so the dialog appears on its own afterwards.
                binding.wAddNew.gone(false);
                AdsInter.get().show(WallpapersActivity.this, () -> {
                    binding.wDialogConfirm.setData(wallcraftItem);
                    binding.wDialogConfirm.show();
                });
            }
        });
        binding.wDialogConfirm.setWallpaperDialogConfirmListener(new WallpaperDialogConfirm.WallpaperDialogConfirmListener() {
            @Override
            public void set(Object source, boolean homeScreen, boolean lsScreen) {
                binding.flLoading.setVisibility(View.VISIBLE);
                Tasks.call(() -> {
                    try {
                        Bitmap bitmap = Glide.with(WallpapersActivity.this).asBitmap().load(source).submit().get();
                        Bitmap wallpaperBlur = WMExt.get().blur(
                                bitmap,
                                bitmap.getWidth() / AppSettings.get().bmDownSample(),
                                bitmap.getHeight() / AppSettings.get().bmDownSample()
                        );
                        saveWallpaper(bitmap, wallpaperBlur, homeScreen, lsScreen, null);
                    } catch (Exception e) {
                        Log.e("setWallpaper", e);
                    }
                    runOnUiThread(() -> {
                        try {
                             binding.flLoading.setVisibility(View.GONE);
                             // A full reload is needed because saveWallpaper inserted a new
                             // database item that must appear as a page.
                             load(null);
                        } catch (Exception e) {
                            Log.e("load", e);
                        }
                    });
                });
            }

            @Override
            public void set(WallpaperDBItem wallpaperDBItem, boolean homeScreen, boolean lsScreen) {
                binding.flLoading.setVisibility(View.VISIBLE);
                Tasks.call(() -> {
                    Bitmap wp = wallpaperDBItem.getWallpaper(0);
                    Bitmap blur = wallpaperDBItem.getWallpaper(1);
                    saveWallpaper(wp, blur, homeScreen, lsScreen, wallpaperDBItem);
                    runOnUiThread(() -> {
                        try {
                            binding.flLoading.setVisibility(View.GONE);
                            updateView(binding.vpDemo.getCurrentItem());
                        } catch (Exception e) {
                            Log.e("updateView", e);
                        }
                    });
                });
            }
        });
        // Each page change rebuilds the header for the newly selected item.
        binding.vpDemo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        binding.wAddNew.initDarkMode(AppSettings.get().darkMode());
        binding.wDialogConfirm.initDarkMode();
        // The selected indicator dot is white in dark mode and the primary color otherwise.
        binding.pagerIndicator.setSelectedColor(ContextCompat.getColor(this, AppSettings.get().darkMode() ? com.home.base.R.color.white : R.color.colorPrimary));
    }

    @Override
    public void onBackPressed() {
        // The do/while(false) lets break skip the rest: the first back press closes the add-new
        // panel, the next closes the dialog, and only when gone returns false for both does the
        // activity go back.
        do {
            if (binding.wAddNew.gone(false)) break;
            if (binding.wDialogConfirm.gone(false)) break;
            super.onBackPressed();
        } while (false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult " + requestCode + " " + resultCode);
        if (requestCode == REQUEST_CODE_WALLPAPER_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                WallcraftItem wallcraftItem = (WallcraftItem) data.getSerializableExtra("wallcraftItem");
                Log.v("wallcraftItem " + wallcraftItem);
                // The add-new panel is closed on any OK result, even if no item came back.
                binding.wAddNew.gone(false);
                if (wallcraftItem != null) {
                    binding.wDialogConfirm.setData(wallcraftItem);
                    binding.wDialogConfirm.show();
                }
            }
        } else if (requestCode == REQUEST_CODE_WALLPAPER_CUSTOM_LS) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle args = data.getExtras();
                WallpaperDBItem wallpaperDBItem = (WallpaperDBItem) args.get("wallpaperDBItem");
                if (wallpaperDBItem != null) {
                    // The placeholder page also has id -1, so after this reset load's match
                    // selects that placeholder page. The callback then moves to the edited item,
                    // whose header shows set-as because it is no longer current.
                    if (AppSettings.get().wallpaperCurrent() == wallpaperDBItem.getId()) {
                        //reset id of current wallpaper
                        AppSettings.get().wallpaperCurrent(-1);
                    }
                    // After the reload, moves the pager to the edited item by id, because its
                    // position may have changed.
                    load(() -> {
                        for (int i = 0; i < wallpaperAdapter.getCount(); i++) {
                            if (wallpaperAdapter.list.get(i).getId() == wallpaperDBItem.getId()) {
                                binding.vpDemo.setCurrentItem(i, false);
                                break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs on a worker thread. With a null item it creates a database record (photo home style,
     * paired blurred lock style), inserts it, and saves both bitmaps under the id read after the
     * insert. In every case that id becomes the current wallpaper, and then the chosen screens are
     * applied.
     */
    private void saveWallpaper(Bitmap wallpaper, Bitmap blur, boolean homeScreen, boolean lsScreen, WallpaperDBItem wallpaperDBItem) {
        try {
            if (wallpaperDBItem == null) {
                wallpaperDBItem = new WallpaperDBItem();
                wallpaperDBItem.setHomeStyle(WallpaperDBItem.HOME_STYLE_PHOTO);
                wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_PAIR);
                wallpaperDBItem.setLsBlur(true);
                DatabaseManager.get().wallpaperInsert(wallpaperDBItem);

                WMExt.get().saveWallpaper(wallpaper, WMExt.FLAG_SYSTEM_EXT, wallpaperDBItem.getId());
                WMExt.get().saveWallpaper(blur, WMExt.FLAG_LOCK_EXT, wallpaperDBItem.getId());
            }
            // An exception in the block above is logged, and execution still continues with the
            // screen updates below.
            AppSettings.get().wallpaperCurrent(wallpaperDBItem.getId());
        } catch (Exception e) {
            Log.e("saveWallpaper 0", e);
        }

        // Recycled bitmaps are skipped because they can no longer be drawn or saved.
        if (homeScreen && wallpaper != null && !wallpaper.isRecycled()) {
            WMExt.get().saveCurrentWallpaper(wallpaper, WMExt.FLAG_SYSTEM_EXT);
            AppSettings.get().useBlurBackground(true);
        }
        if (lsScreen && blur != null && !blur.isRecycled()) {
            WMExt.get().saveCurrentWallpaper(blur, WMExt.FLAG_LOCK_EXT);
        }

        try {
            if (lsScreen && blur != null && !blur.isRecycled()) {
                // The lock screen gets the blurred bitmap; a null crop uses the whole image, and
                // true lets the system back the wallpaper up.
                WMExt.get().getWallpaperManager().setBitmap(blur, null, true, WallpaperManager.FLAG_LOCK);
            }
            if (homeScreen && wallpaper != null && !wallpaper.isRecycled()) {
                int wallpaperId = WMExt.get().getWallpaperManager().setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM);
                // setBitmap returns 0 when it fails, so only a real id is stored.
                if (wallpaperId != 0) AppSettings.get().setWallpaperOSId(wallpaperId);
            }
        } catch (Exception e) {
            Log.e("saveWallpaper 1", e);
        }
    }
}
