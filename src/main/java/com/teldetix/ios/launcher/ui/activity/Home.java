/*
 * Hosts the launcher home screen: it inflates the binding that holds the desktop pager, dock,
 * slide menu, search, app library, folder and overlay views, and routes app, widget, permission
 * and navigation events into them. Loading is staged: onPostCreate registers an AppManager
 * listener whose initDone fills the dock, then the desktop, and the desktop's doneAll sets
 * doneLoading. That flag gates the later work in onResume, whether onNewIntent does anything, and
 * whether newly added apps go straight onto the desktop or wait in its autoItems list. Edit mode
 * is a shared flag that drives page transformers, system UI flags, shake animations and the
 * back-press chain. One Handler runs the delayed drag start and the repeating immersive refresh;
 * onDestroy sets it to null, and after that the posting methods do nothing.
 */
package com.teldetix.ios.launcher.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.home.base.activity.BaseAdsActivity;
import com.home.base.ads.AdsManager;
import com.home.base.manager.RemoteConfigManager;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.HomeManager;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsActivity;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.util.HpDragOption;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.Desktop;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.NotificationEnabledUtil;
import com.teldetix.ios.launcher.util.Tool;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityHomeBinding;

import org.greenrobot.eventbus.EventBus;

public class Home extends BaseAdsActivity {
    /**
     * Request codes are public so other classes can start activities or permission requests that
     * land in this activity's onActivityResult and onRequestPermissionsResult; every value here is
     * distinct, so the if-chains there can tell them apart.
     */
    public static final int REQUEST_BIND_APPWIDGET = 1237;
    public static final int REQUEST_TAKE_PHOTO = 1238;
    public static final int REQUEST_CONFIGURE_APPWIDGET = 1235;
    public static final int REQUEST_CHOOSE_IMAGE_APP = 1240;
    public static final int REQUEST_EDIT_WGC_CLOCK = 1241;
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 12350;
    public static final int REQUEST_CODE_PERMISSION_CONTACT_SH = 12351;
    public static final int REQUEST_CODE_PERMISSION_CAMERA_FOR_EDIT = 12352;
    /**
     * Used by the external-storage requests made in doneAll and onNewIntent.
     */
    private final int REQUEST_CODE_PERMISSION_WALLPAPER = 12340;
    /**
     * Set at the very start of onCreate, before super, so code reached during creation can find
     * this instance; onDestroy here only logs it.
     */
    public static Home launcher;

    public ActivityHomeBinding binding;

    /**
     * The single pending drag start, if any; postDrag replaces it and removeRunnableDrag cancels
     * it and clears it.
     */
    private RunnableDrag runnableDrag;
    /**
     * Created when the activity is constructed, so it posts to the main thread; onDestroy sets it
     * to null, which is why every user checks it first.
     */
    private Handler handler = new Handler();
    /**
     * Turns a held press into a drag. View, item and callback are captured when it is posted; when
     * it fires it closes any popup, starts the drag overlay, hands the view to the callback as the
     * last item, and enters edit mode.
     */
    private class RunnableDrag implements Runnable {
        private final View view;
        private final Item item;
        private final HomeCallback homeCallback;
        public RunnableDrag(View view, Item item, HomeCallback homeCallback) {
            this.view = view;
            this.item = item;
            this.homeCallback = homeCallback;
        }

        @Override
        public void run() {
            Log.d("RunnableDrag ---------------------");
            PopupManager.closePopup();
            binding.itemOptionView.startDragNDropOverlay(view, item);
            if (homeCallback != null) {
                homeCallback.setLastItem(view);
            }
            // enterEditMode returns at once if edit mode is already on, so a drag started while
            // editing does not restart the shake or the immersive loop.
            enterEditMode();
        }
    }

    /**
     * Checked at the top of onResume; when true it is reset and the activity is recreated before
     * any other resume work runs.
     */
    public boolean appRestartRequired = false;
    /**
     * False until the desktop reports doneAll. Until then onResume stops early, onNewIntent only
     * logs, and added apps are queued rather than placed.
     */
    private boolean doneLoading = false;

    /**
     * Set and cleared by enterEditMode and exitEditMode; fullScreen, the shake methods, the page
     * listener and the back chain all read it.
     */
    public boolean _inEditMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v("onCreate " + this);
        launcher = this;
        // The theme is chosen before super.onCreate and before inflation so the dark style applies
        // to every inflated view.
        if (AppSettings.get().darkMode()) {
            setTheme(R.style.HomeTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        // A failure while locking tablets to sensor portrait is logged and ignored, so creation
        // continues either way.
        try {
            if (Application.get().isTablet) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } catch (Exception e) {
            Log.e("setRequestedOrientation", e);
        }

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs right after setContentView because it reads and configures the binding's child
        // views.
        initViews();
        HomeManager.get().init();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered here, after creation, so every binding view exists when callbacks arrive. The
        // callbacks that touch views through runOnUiThread post that work to the main thread.
        AppManager.get().setAppManagerListener(new AppManager.AppManagerListener() {
            @Override
            public synchronized void appAdded(App app) {
                runOnUiThread(() -> {
                    if (doneLoading) {
                        binding.desktop.addItemAutoDesktop(Item.newAppItem(app));
                    } else {
                        binding.desktop.autoItems.add(Item.newAppItem(app));
                    }
                });
            }

            @Override
            public void appRemoved(String packageName) {
                runOnUiThread(() -> {
                    binding.desktop.appRemoved(packageName);
                    binding.dock.appRemoved(packageName);
                    binding.slideMenu.appRemoved(packageName);
                    if (binding.searchHome.binding != null) {
                        binding.searchHome.search(binding.searchHome.binding.etSearch.getText().toString());
                    }
                });
            }

            @Override
            public void appRemoved(App app) {
                runOnUiThread(() -> {
                    binding.desktop.appRemoved(app);
                    binding.dock.appRemoved(app);
                    if (binding.searchHome.binding != null) {
                        binding.searchHome.search(binding.searchHome.binding.etSearch.getText().toString());
                    }
                });
            }

            @Override
            public void appReplace(App app) {
                binding.dock.replaceItem(app, null);
                binding.desktop.replaceItem(app, null);
            }

            @Override
            public void shortcutUpdated(ShortcutInfo si) {
                Log.d("shortcutUpdated " + si.getPackage());
                binding.dock.replaceItem(null, si);
                binding.desktop.replaceItem(null, si);
            }

            // Loading chain: the dock initializes first, and its completion callback starts
            // desktop initialization. donePage0 removes the loading cover once the first page is
            // ready, before the other pages finish.
            @Override
            public void initDone() {
                runOnUiThread(() -> binding.dock.initDock(() -> binding.desktop.initDesktop(new Desktop.DesktopInitListener() {
                    @Override
                    public void donePage0() {
                        binding.flLoading.setVisibility(View.GONE);
                        binding.itemOptionView.removeView(binding.flLoading);
                    }

                    @Override
                    public void doneAll() {
                        // Once every page is ready, this does the resume work that onResume
                        // skipped while loading (resumeExt with fromResume false), then marks
                        // loading done so later resumes and new intents do their full work.
                        PermissionManager.requestExternalStorage(Home.this, REQUEST_CODE_PERMISSION_WALLPAPER);
                        resumeExt(false, 0);
                        doneLoading = true;

                        AdsManager.ump(Home.this, null);
                        // The app-category request is delayed by 1000 ms after loading completes.
                        binding.desktop.postDelayed(()-> HomeManager.get().getALCategoryOnline(AppManager.get().getAllApps(), null), 1000);
                    }
                })));
            }
        });

        // A non-zero update status from remote config shows the update dialog; zero shows nothing.
        if (RemoteConfigManager.get().updateStatus() != 0) {
            DialogManager.updateDialog(this);
        }
    }

    protected void initViews() {
        HpDragOption.initDragNDrop();

        // A tap on the content background leaves edit mode; outside edit mode exitEditMode returns
        // at once.
        binding.clContent.setOnClickListener(view -> exitEditMode());

        binding.desktop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Starts the shake on the cells of the page that just came into view.
                if (_inEditMode) {
                    processShakePage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a swipe settles, the transformer is reset. With the Random setting and
                // outside edit mode, the Random transformer's getTransformer result is applied
                // again for the next swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    binding.desktop.resetTransformer();
                    if (AppSettings.get().desktopTransformerId() == Constant.Transformer.Random.getId() && !_inEditMode) {
                        binding.desktop.setPageTransformer(true, Constant.Transformer.Random.getTransformer());
                    }
                }
            }
        });

        ConstraintLayout.LayoutParams lpDock = (ConstraintLayout.LayoutParams) binding.bvDock.getLayoutParams();
        // The dock background gets equal left and right margins from the stored dock padding.
        lpDock.setMargins(AppSettings.get().paddingLRDock(), 0, AppSettings.get().paddingLRDock(), 0);
        binding.bvDock.setLayoutParams(lpDock);

        binding.bvHome.setRealTimeView(binding.clContent);
        // In dark mode the bvHome view also gets a black20 overlay color.
        if (AppSettings.get().darkMode()) {
            binding.bvHome.setOverlayColor(ContextCompat.getColor(this, com.home.base.R.color.black20));
        }
    }

    /**
     * Each stored inset is added to the base margin from resources only when it is above zero. For
     * example, a 16 px desktop margin with a 24 px top inset gives a 40 px top margin; a zero
     * inset leaves the layout margins alone.
     */
    public void initInset() {
        if (AppSettings.get().insetTop() > 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.desktop.getLayoutParams();
            lp.topMargin = getResources().getDimensionPixelSize(R.dimen.home_desktop_margin) + AppSettings.get().insetTop();
            binding.desktop.setLayoutParams(lp);
        }

        if (AppSettings.get().insetBottom() > 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.dock.getLayoutParams();
            lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.home_dock_margin_bottom) + AppSettings.get().insetBottom();
            binding.dock.setLayoutParams(lp);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("onRequestPermissionsResult " + requestCode);
        if (requestCode == REQUEST_CODE_PERMISSION_WALLPAPER) {

        } else if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            if (PermissionManager.checkLocation(this)) {
                WeatherManager.requestNewCurrent(this, true, false);
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_CONTACT_SH) {
            if (PermissionManager.checkContacts(this)) {
                AppSettings.get().searchContact(true);
            }
            binding.searchHome.updatePermissionContactsBlock();
        } else if (requestCode == 2211) {

        } else if (requestCode == REQUEST_CODE_PERMISSION_CAMERA_FOR_EDIT) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Home.REQUEST_TAKE_PHOTO);
                } catch (Exception ignore) {}
            }
        }
    }

    /**
     * The icon that launched the last app; onResume pops it back from 1.4x to normal size and then
     * clears it.
     */
    private View itemAnimationStart = null;
    /**
     * Resets the previous icon's scale before storing the new one, so at most one icon is left
     * scaled. A null view still shrinks the content to 0.96, and onResume restores it to 1.
     */
    public void animationStartApp(View view) {
        if (view != null) {
            if (itemAnimationStart != null) {
                itemAnimationStart.setScaleX(1);
                itemAnimationStart.setScaleY(1);
            }
            itemAnimationStart = view;
        }

        binding.clContent.animate().scaleX(0.96f).scaleY(0.96f)
                .setListener(null).start();
    }

    /**
     * A null app shows the uninstalled toast and returns false. Otherwise the open is recorded in
     * recent apps, then up to four launch routes are tried in order, each in its own try block.
     * The first that does not throw returns true, and the cannot-start toast appears only after
     * the last one fails.
     */
    public boolean startApp(App app, View view) {
        if (app == null) {
            UITool.toast(this, R.string.toast_app_uninstalled);
            return false;
        }

        Log.d("Home startApp " + app);
        DatabaseManager.get().addRecentApp(app, Constant.RecentState.OPEN);
        try {
            // Launching this launcher's own splash entry opens SettingsActivity instead.
            if (getPackageName().equals(app.getPackageName()) && app.getClassName().equals(SplashActivity.class.getName())) {
                Intent intent = new Intent(this, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent, Tool.getActivityAnimationOpts(view));
                return true;
            }
        } catch (Exception e) {
            Log.e("startApp 0", e);
        }

        try {
            // LauncherApps starts the main activity for the app's component under its own user
            // handle, so apps of other user profiles open too.
            LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
            launcherApps.startMainActivity(app.getComponentName(), app.getUserHandle(), null, Tool.getActivityAnimationOpts(view));
            return true;
        } catch (Exception e) {
            Log.e("onStartApp 1 " + e.getMessage());
        }

        try {
            Intent intent = app.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, Tool.getActivityAnimationOpts(view));
            return true;
        } catch (Exception e) {
            Log.e("onStartApp 2 " + e.getMessage());
        }

        try {
            // getLaunchIntentForPackage can return null; startActivity then throws and the catch
            // below shows the toast.
            Intent mainIntent = getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            startActivity(mainIntent, Tool.getActivityAnimationOpts(view));
            return true;
        } catch (Exception e) {
            Log.e("onStartApp 3", e);
            UITool.toast(this, R.string.toast_app_cannot_start);
        }
        return false;
    }

    /**
     * Public flag that onResume resets to false once loading is done.
     */
    public boolean disableSwipe = false;
    public void enterEditMode() {
        if (_inEditMode) {
            return;
        }

        // The flag is set first because fullScreen and processShakeAll read it to choose the
        // immersive loop and to start shaking.
        _inEditMode = true;
        binding.desktop.initTransformer(true);
        fullScreen();
        binding.pagerIndicatorHome.changeSwipeMode(true);
        HomeManager.get().editBarShow();
        if (binding.slideMenu.binding != null) {
            binding.slideMenu.binding.tvEdit.animate().alpha(0).setListener(null).start();
        }

        processShakeAll();
    }

    public void exitEditMode() {
        if (!_inEditMode) {
            return;
        }

        // The flag is cleared at once. Restoring the system UI, stopping the shake and removing
        // empty pages wait until the edit bar has finished hiding. Because the flag is already
        // false, that fullScreen call also ends the one-second refresh loop.
        _inEditMode = false;
        binding.desktop.initTransformer(false);
        binding.pagerIndicatorHome.changeSwipeMode(false);
        HomeManager.get().editBarGone(() -> {
            fullScreen();
            processShakeAll();
            binding.desktop.clearEmptyPage();
        });
        if (binding.slideMenu.binding != null) {
            binding.slideMenu.binding.tvEdit.animate().alpha(1).setListener(null).start();
        }
    }

    public void removeItem(Item item) {
        // Widgets are also released in WidgetManager before their view is removed.
        if (item.getType() == Constant.ItemType.WIDGET) {
            WidgetManager.get().removeWidget(item.getWidgetValue());
        }

        if (item.getLocation() == Constant.ItemLocation.Desktop) {
            binding.desktop.removeItem(item, true, true);
        } else if (item.getLocation() == Constant.ItemLocation.Dock) {
            binding.dock.removeItem(item, true, true);
        } else if (item.getLocation() == Constant.ItemLocation.Folder) {
            binding.desktop.removeItemInFolder(item);
            binding.dock.removeItemInFolder(item);
        } else if (item.getLocation() == Constant.ItemLocation.SM) {
            binding.slideMenu.removeItem(item, true, true);
        }
    }

    /**
     * A null item, such as a failed database lookup, is ignored. Each location rebuilds the item
     * by removing and re-adding it, so its view reflects the updated values; folder contents are
     * updated in place in both desktop and dock.
     */
    public void updateItemHome(@Nullable Item item) {
        if (item == null) {
            return;
        }

        if (item.getLocation() == Constant.ItemLocation.Desktop) {
            binding.desktop.removeItem(item, false, false);
            binding.desktop.addItem(item);
        } else if (item.getLocation() == Constant.ItemLocation.Dock) {
            binding.dock.removeItem(item, false, false);
            binding.dock.addItem(item);
        } else if (item.getLocation() == Constant.ItemLocation.Folder) {
            binding.desktop.updateItemFolder(item);
            binding.dock.updateItemFolder(item);
        } else if (item.getLocation() == Constant.ItemLocation.SM) {
            binding.slideMenu.removeItem(item, false, false);
            binding.slideMenu.addItem(item);
        }
    }

    /**
     * Applies the current edit-mode state to every cell of every desktop page, the dock, the slide
     * menu and, when visible, the open folder. Each shake is built from the view's tag. Stopping
     * cancels any running animation and then clears it, and invalidate forces a redraw either way.
     */
    private void processShakeAll() {
        for (CellContainer desktop : binding.desktop._pages) {
            for (View v : desktop.getAllCells()) {
                if (_inEditMode) {
                    v.startAnimation(UITool.getShakeAnimation(v.getTag()));
                } else {
                    if (v.getAnimation() != null) {
                        v.getAnimation().cancel();
                    }
                    v.clearAnimation();
                }
                v.invalidate();
            }
        }

        for (View v : binding.dock.getAllCells()) {
            if (_inEditMode) {
                v.startAnimation(UITool.getShakeAnimation(v.getTag()));
            } else {
                if (v.getAnimation() != null) {
                    v.getAnimation().cancel();
                }
                v.clearAnimation();
            }
            v.invalidate();
        }

        binding.slideMenu.processShakeAll();

        if (binding.folderView.getVisibility() == View.VISIBLE) {
            binding.folderView.processShakeAll();
        }
    }

    public void processShakePage(int page) {
        // An out-of-range page is ignored: with 3 pages, page 3 fails 3 > 3 and nothing runs.
        if (binding.desktop._pages.size() > page) {
            for (View v : binding.desktop._pages.get(page).getAllCells()) {
                if (_inEditMode) {
                    v.startAnimation(UITool.getShakeAnimation(v.getTag()));
                } else {
                    if (v.getAnimation() != null) {
                        v.getAnimation().cancel();
                    }
                    v.clearAnimation();
                }
                v.invalidate();
            }
        }
    }

    public void removeRunnableDrag() {
        if (handler != null) {
            handler.removeCallbacks(runnableDrag);
        }
        runnableDrag = null;
    }

    public void postDrag(View view, Item item, HomeCallback callback) {
        removeRunnableDrag();
        runnableDrag = new RunnableDrag(view, item, callback);
        if (handler != null) {
            // The drag starts only after three long-press timeouts; with a 500 ms timeout that is
            // 1500 ms. Any finger-up or cancel seen by dispatchTouchEvent cancels it first, so the
            // press must be held for the whole delay.
            handler.postDelayed(runnableDrag, 3 * ViewConfiguration.getLongPressTimeout());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("onActivityResult requestCode: " + requestCode + "  resultCode: " + resultCode + " data: " + data);
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                // Without an output location, the capture activity returns a small thumbnail
                // Bitmap under the "data" extra, which becomes the edited icon.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                binding.overlayHome.updateEditIcon(image);
            }
        } else if (requestCode == REQUEST_CHOOSE_IMAGE_APP) {
            if (resultCode == RESULT_OK && data != null) {
                Log.v("onActivityResult " + data.getStringExtra("packageName") + " / " + data.getStringExtra("className"));
                // The chosen app is looked up by package and class name; if it is not found, the
                // icon is left unchanged.
                App app = AppManager.get().findApp(data.getStringExtra("packageName"), data.getStringExtra("className"));
                if (app != null) {
                    binding.overlayHome.updateEditIcon(app);
                }
            }
        } else if (requestCode == REQUEST_EDIT_WGC_CLOCK) {
            // The overlay closes whatever the result; on success the item is reloaded from the
            // database by id, where -1 means no id was sent.
            binding.overlayHome.close();
            if (resultCode == RESULT_OK) {
                int id = data.getIntExtra("itemId", -1);
                if (id != -1) {
                    updateItemHome(DatabaseManager.get().getItem(id));
                }
            }
        } else if ((requestCode == REQUEST_BIND_APPWIDGET || requestCode == REQUEST_CONFIGURE_APPWIDGET) && data != null) {
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                // Bind success moves on to the configure step, and configure success creates the
                // widget. A cancel at either step removes the widget id; any other result code
                // leaves it as is.
                if (resultCode == RESULT_OK) {
                    if (requestCode == Home.REQUEST_BIND_APPWIDGET) {
                        WidgetManager.get().configureWidget(appWidgetId);
                    } else if (requestCode == Home.REQUEST_CONFIGURE_APPWIDGET) {
                        WidgetManager.get().createWidget(appWidgetId);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    WidgetManager.get().removeWidget(appWidgetId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        long timeStart = System.currentTimeMillis();
        onBackPressedExt(true, true, true);
        Log.w("timeBackpressed " + (System.currentTimeMillis() - timeStart));
    }

    /**
     * Closes layers in a fixed order: edit mode, overlay, search, slide menu, library search,
     * library panel, library, folder, then returns to the first desktop page. With canBack true,
     * the chain stops after the first layer closed and returns true, so one press closes one
     * layer. With canBack false, each goneX call still runs because it is evaluated before
     * canBack, so every open layer closes and false is returned.
     */
    public boolean onBackPressedExt(boolean canBack, boolean backToHome, boolean checkTimeUntilOnResume) {
        if (_inEditMode) {
            exitEditMode();
            if (canBack) {
                return true;
            }
        }

        if (binding.overlayHome.getVisibility() == View.VISIBLE) {
            binding.overlayHome.close();
            if (canBack) {
                return true;
            }
        }

        if (MotionManager.goneSH() && canBack) {
            return true;
        }

        if (MotionManager.goneSM() && canBack) {
            return true;
        }

        if (binding.appLibrary.goneSearch() && canBack) {
            return true;
        }

        if (binding.appLibrary.gonePanel() && canBack) {
            return true;
        }

        if (MotionManager.goneAL() && canBack) {
            return true;
        }

        if (binding.folderView.goneFolder() && canBack) {
            return true;
        }

        // Only when backToHome is set does a desktop that is not on its first page scroll back to
        // page 0.
        if (backToHome) {
            if (!binding.desktop.currentFirstPage()) {
                binding.desktop.setCurrentItem(0, true);
                if (canBack) {
                    return true;
                }
            }
        }
        return false;
    }

    private void fullScreen() {
        if (_inEditMode) {
            // In edit mode the status bar is hidden with sticky immersive mode, and the call
            // reposts itself every 1000 ms so the bar is hidden again if revealed. The loop ends
            // when a run finds edit mode off or the handler is null.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            if (handler != null) {
                handler.postDelayed(this::fullScreen, 1000);
            }
        } else {
            // Outside edit mode the layout still extends under the system bars, but the bars stay
            // visible.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long timeStart = System.currentTimeMillis();
        // The stop state is cleared so onNewIntent treats the activity as visible again.
        isStop = false;
        timeStop = 0;
        Log.v("onResume doneLoading: " + doneLoading + " " + this);

        if (appRestartRequired) {
            appRestartRequired = false;
            Log.w("Home recreate " + this);
            recreate();
            return;
        }

        WidgetManager.get();
        fullScreen();
        // Undoes the 0.96 content shrink from animationStartApp when returning from a launched
        // app.
        if (binding.clContent.getScaleX() != 1 || binding.clContent.getScaleY() != 1) {
            binding.clContent.animate().scaleX(1f).scaleY(1f).setListener(null).start();
        }
        if (itemAnimationStart != null) {
            itemAnimationStart.setScaleX(1.4f);
            itemAnimationStart.setScaleY(1.4f);
            itemAnimationStart.animate().scaleX(1).scaleY(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener is removed and the field cleared at the end, so the next resume
                    // does not pop the same icon again.
                    if (itemAnimationStart != null) {
                        itemAnimationStart.animate().setListener(null);
                    }
                    itemAnimationStart = null;
                }
            }).start();
        }

        // Before loading is done, the rest is skipped; doneAll runs resumeExt itself once the
        // desktop is ready.
        if (!doneLoading) {
            return;
        }

        disableSwipe = false;

        // Badges are refreshed only when the setting is on, notification access is granted and the
        // listener service instance exists.
        if (AppSettings.get().notificationsBadge() && NotificationEnabledUtil.hasPermission(this) && NotificationListenerExt.instance != null) {
            NotificationListenerExt.instance.updateCurrentNotifications();
        }

        resumeExt(true, timeStart);
    }

    private void resumeExt(boolean fromResume, long timeStart) {
        try {
            // Wallpaper offsets need the window token, which is null before the window is
            // attached; 0.5 on both axes centers the wallpaper.
            if (getWindow().getDecorView().getWindowToken() != null) {
                WMExt.get().getWallpaperManager().setWallpaperOffsets(getWindow().getDecorView().getWindowToken(), 0.5f, 0.5f);
            }
        } catch (Exception e) {
            Log.e("setWallpaperOffsets " + e.getMessage());
        }

        WMExt.get().updateWallpaper(() -> {
            if (!doneLoading) {
                return;
            }

            Log.d("request ReNew Wallpaper "  + AppSettings.get().renewWallpaperNeverAskAgain() + " " + RemoteConfigManager.get().renewWallpaper());
            // When remote config asks for a wallpaper renewal, the current wallpaper index is
            // reset to -1; unless the user chose never to be asked again, a dialog offers to open
            // RenewBlurBackgroundActivity.
            if (RemoteConfigManager.get().renewWallpaper()) {
                AppSettings.get().wallpaperCurrent(-1);
                if (!AppSettings.get().renewWallpaperNeverAskAgain()) {
                    DialogManager.dialogRequestRenewWallpaper(this, new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Home.this, RenewBlurBackgroundActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        HomeManager.get().checkDefault();

        try {
            // If notification access is granted but no listener instance exists, the service is
            // started again.
            if (NotificationEnabledUtil.hasPermission(this) && NotificationListenerExt.instance == null) {
                startService(new Intent(this, NotificationListenerExt.class)); // restart notificationService
            }
        } catch (Exception e) {
            Log.e("restart notificationService " + e.getMessage());
        }

        // load weather
        WeatherManager.requestNewCurrent(this, false, true);
    }

    /**
     * Set in onStop and cleared in onResume; onNewIntent uses them to decide how much to reset.
     */
    private boolean isStop = false;
    private long timeStop = 0;
    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        timeStop = System.currentTimeMillis();
        Log.d("onStop Home " + this);
        // Notifies event bus subscribers that home stopped, then clears the autocomplete cache.
        EventBus.getDefault().post(new EBEventItem("action_home_stop"));
        CacheManager.clearAutoComplete();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Both calls are only requests to the runtime; neither guarantees memory is freed.
        System.runFinalization();
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("onNewIntent " + this + "  " + isStop);
        // Visible (not stopped): closes one layer or returns to the first page, as a back press
        // would. Stopped for at least 30 s: closes every layer but keeps the page. For example,
        // stopped at t and intent at t+45000 gives 45000 >= 30000, so it resets. Stopped for less:
        // nothing changes.
        if (doneLoading) {
            PermissionManager.requestExternalStorage(this, REQUEST_CODE_PERMISSION_WALLPAPER);

            if (isStop) {
                if (System.currentTimeMillis() - timeStop >= 30000L) {
                    onBackPressedExt(false, false, false);
                }
            } else {
                onBackPressedExt(true, true, false);
            }
        } else {
            Log.d("doneloading false -------");
        }
    }

    @Override
    protected void onDestroy() {
        Log.v("onDestroy --- " + launcher);

        HomeManager.get().destroy();

        // Clearing all callbacks stops a pending drag and the fullScreen loop, and the null
        // handler makes later postDrag and fullScreen calls skip posting.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        NotificationListenerExt.destroyInstance();
        WMExt.get().clearAll();
        // super.onDestroy runs last, after the managers and handler are cleaned up.
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("onConfigurationChanged " + newConfig.orientation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so only ACTION_UP and ACTION_CANCEL match; a secondary finger
        // lifting does not cancel the drag. The event is always passed on to the normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeRunnableDrag();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
