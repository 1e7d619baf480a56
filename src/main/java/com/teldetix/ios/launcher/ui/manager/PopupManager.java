/*
 * Builds, places and shows the home screen's floating popups: an action menu for a tapped item, an
 * icon-source chooser and a phone-number picker for a contact. Two static PopupWindow fields hold
 * the open windows, one shared by the item menu and the icon chooser and one for contacts. Each
 * show method first dismisses the window already held in its field, and each dismiss listener
 * nulls that field, so the next call starts from an empty field. popupItem builds its adapter
 * inside Tasks.call, then on the UI thread inflates the window, works out screen coordinates from
 * the anchor's bounds and the screen size, picks a matching animation and shows it. Every method
 * dereferences the static Home.launcher, so it must be set before any of them runs.
 */
package com.teldetix.ios.launcher.ui.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.HomeManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.ContactItem;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.test.LinearLayoutManagerPopup;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SelectAppActivity;
import com.teldetix.ios.launcher.ui.activity.wgc.EditWgcClockActivity;
import com.teldetix.ios.launcher.ui.adapter.PopupContactAdapter;
import com.teldetix.ios.launcher.ui.adapter.PopupItemAdapter;
import com.teldetix.ios.launcher.ui.adapter.PopupItemAdapterListener;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

/**
 * Manages the behaviors involved in the popups of the home screen
 */
public class PopupManager {

    /**
     * Holds the window opened by popupItem or popupChooseIcon. Both call closePopup first, so at
     * most one of them is held here at a time.
     */
    private static PopupWindow popupWindow;
    /**
     * Kept apart from popupWindow, so closePopup never dismisses the contact picker; only
     * popupContactPhoneCall replaces it.
     */
    private static PopupWindow popupWindowContact;

    /**
     * Top-left screen position computed in popupItem and read when the window is shown, which may
     * happen later inside the scale-animation callback. Each popupItem call overwrites both
     * values.
     */
    private static int x, y;

    /**
     * Dismisses with whatever dismiss listener is installed, so for an item menu the overlay is
     * also closed.
     */
    public static void closePopup() {
        closePopup(false);
    }

    /**
     * With closedByInner true, the listener installed by popupItem (which closes overlayHome) is
     * swapped for an empty one before dismissing. This leaves the overlay open, which the
     * clock-edit path relies on because it passes the overlay's floating image as the activity
     * transition source. The field is nulled here either way, so a call with nothing open does
     * nothing.
     */
    public static void closePopup(boolean closedByInner) {
        if (popupWindow != null) {
            if (closedByInner) {
                // replace the listener so the dismiss cleanup is skipped
                popupWindow.setOnDismissListener(() -> {

                });
            }
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Opens the action menu for item anchored on v. popupLocation is handed to the adapter and to
     * the remove dialog. With showDelay true, v plays a scale animation first and the window
     * appears from that animation's callback.
     */
    public static void popupItem(Home home, View v, Item item, Constant.PopupLocation popupLocation, boolean showDelay) {
        closePopup();

        // Swipes are blocked as soon as the request arrives; nothing in this class clears the
        // flag.
        Home.launcher.disableSwipe = true;

        // The adapter and its action listener are built inside Tasks.call. All window and view
        // work is then posted back with runOnUiThread.
        Tasks.call(() -> {
            PopupItemAdapter adapter = new PopupItemAdapter(home, item, popupLocation, new PopupItemAdapterListener() {

                @Override
                public void editWgc() {
                    super.editWgc();

                    // The widget value is used as an ordinal into WGCTYPE, so a value outside the
                    // enum's range throws. Types not listed below fall through with no action and
                    // leave the popup open.
                    Constant.WGCTYPE type = Constant.WGCTYPE.values()[item.getWidgetValue()];
                    switch (type) {
                        case ClockCity22:
                        case ClockWorld22:
                        case ClockWorld42: {
                            Intent intent = new Intent(home, EditWgcClockActivity.class);
                            intent.putExtra("itemId", item.getId());
                            home.startActivityForResult(intent, Home.REQUEST_EDIT_WGC_CLOCK, Tool.getActivityAnimationOpts(Home.launcher.binding.overlayHome.binding.ivFloating));
                            // Closed as an inner close so the overlay survives while the edit
                            // activity opens with its transition.
                            closePopup(true);
                            break;
                        }
                        case Photo22:
                        case Photo42:
                        case Photo44: {
                            HomeManager.get().editWgcPhoto(item);
                            // A normal close, so the dismiss listener also closes the overlay.
                            closePopup(false);
                            break;
                        }
                    }

                    // Runs for every type, including those the switch ignores.
                    Home.launcher.binding.overlayHome.goneIvFloating(true);
                }

                @Override
                public void shortcut(ShortcutInfo info) {
                    super.shortcut(info);

                    // Any failure to start the shortcut is only logged; the popup is not closed
                    // here.
                    try {
                        LauncherApps launcherApps = (LauncherApps) home.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                        if (launcherApps != null) {
                            launcherApps.startShortcut(info, null, null);
                        }
                    } catch (Exception ex) {
                        Log.e("launch shortcut", ex);
                    }
                }

                @Override
                public void resize() {
                    super.resize();

                    // Resize applies only when the anchor is a WidgetContainer; for any other view
                    // the action does nothing.
                    if (v instanceof WidgetContainer) {
                        WidgetContainer wgc = (WidgetContainer) v;
                        wgc.showResize();
                    }
                }

                @Override
                public void replaceWidget() {
                    super.replaceWidget();

                    // The target item and its view are stored on the WidgetManager singleton
                    // before pickWidget starts.
                    WidgetManager.get().replaceItem = item;
                    WidgetManager.get().replaceView = v;
                    WidgetManager.get().pickWidget();
                }

                @Override
                public void edit() {
                    super.edit();

                    // A folder shown as an AppItemView opens in the folder view with its last
                    // argument true, parented to the desktop or the dock by its location.
                    // Everything else gets the edit dialog, and its callback refreshes the item on
                    // the UI thread.
                    if (item.getType() == Constant.ItemType.FOLDER && v instanceof AppItemView) {
                        Home.launcher.binding.overlayHome.close();

                        Home.launcher.binding.folderView.showFolder(item, (AppItemView) v, (item.getLocation() == Constant.ItemLocation.Desktop ? Home.launcher.binding.desktop : Home.launcher.binding.dock), true);
                    } else {
                        Home.launcher.binding.folderView.goneFolder();
                        Home.launcher.binding.overlayHome.showEditDialog(item, () -> {
                            home.runOnUiThread(() -> {
                                Home.launcher.updateItemHome(item);
                            });
                        });
                    }
                }

                @Override
                public void locate() {
                    super.locate();

                    //hide open panels before locating the item
                    MotionManager.goneSH();
                    MotionManager.goneSM();
                    MotionManager.goneAL();

                    // Desktop pages are scanned in order, then the dock, and the first match wins.
                    // A cell matches when its APP item has the same package and class name.
                    // Folders are searched one level deep: a hit inside one shows a toast naming
                    // the folder and animates the folder's cell. If nothing matches, the method
                    // ends silently.
                    for (int i = 0; i < Home.launcher.binding.desktop._pages.size(); i++) {
                        for (View cell : Home.launcher.binding.desktop._pages.get(i).getAllCells()) {
                            if ((cell instanceof AppItemView) && cell.getTag() instanceof Item) {
                                Item itemCell = (Item) cell.getTag();
                                if (itemCell.getType() == Constant.ItemType.APP) {
                                    if (itemCell.getPackageName().equals(item.getPackageName()) && itemCell.getClassName().equals(item.getClassName())) {
                                        // The page is switched before the animation so the located
                                        // cell is on screen when it plays.
                                        Home.launcher.binding.desktop.setCurrentItem(i);
                                        UITool.createAnimLocate(cell);
                                        return;
                                    }
                                } else if (itemCell.getType() == Constant.ItemType.FOLDER) {
                                    for (Item iFolder : itemCell.getChildItems()) {
                                        if (iFolder.getType() == Constant.ItemType.APP && iFolder.getPackageName().equals(item.getPackageName()) && iFolder.getClassName().equals(item.getClassName())) {
                                            Toast.makeText(home, item.getLabelIT() + " " + home.getString(R.string.popup_item_edit_search_toast_in_folder) + " " + itemCell.getLabelIT(), Toast.LENGTH_SHORT).show();

                                            Home.launcher.binding.desktop.setCurrentItem(i);
                                            UITool.createAnimLocate(cell);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The dock has no pages, so a match here is only animated.
                    for (View cell : Home.launcher.binding.dock.getAllCells()) {
                        if ((cell instanceof AppItemView) && cell.getTag() instanceof Item) {
                            Item itemCell = (Item) cell.getTag();
                            if (itemCell.getType() == Constant.ItemType.APP) {
                                if (itemCell.getPackageName().equals(item.getPackageName()) && itemCell.getClassName().equals(item.getClassName())) {
                                    UITool.createAnimLocate(cell);
                                    return;
                                }
                            } else if (itemCell.getType() == Constant.ItemType.FOLDER) {
                                for (Item iFolder : itemCell.getChildItems()) {
                                    if (iFolder.getType() == Constant.ItemType.APP && iFolder.getPackageName().equals(item.getPackageName()) && iFolder.getClassName().equals(item.getClassName())) {
                                        Toast.makeText(home, item.getLabelIT() + " " + home.getString(R.string.popup_item_edit_search_toast_in_folder) + " " + itemCell.getLabelIT(), Toast.LENGTH_SHORT).show();

                                        UITool.createAnimLocate(cell);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void editHome() {
                    super.editHome();

                    Home.launcher.enterEditMode();
                }

                @Override
                public void appInfo() {
                    super.appInfo();

                    try {
                        // When the package and class no longer resolve to an installed App,
                        // nothing happens. Exceptions from the system service are logged.
                        App app = AppManager.get().findApp(item.getPackageName(), item.getClassName());
                        if (app != null) {
                            LauncherApps launcher = (LauncherApps) (Home.launcher.getSystemService(Context.LAUNCHER_APPS_SERVICE));
                            launcher.startAppDetailsActivity(app.getComponentName(), app.getUserHandle(), null, null);
                        }
                    } catch (Exception e) {
                        Log.e("appInfo", e);
                    }
                }

                @Override
                public void share() {
                    super.share();

                    // Shares a text link built by appending the item's package name to a store
                    // details address.
                    BaseUtils.shareText(home, "https://play.google.com/store/apps/details?id=" + item.getPackageName(), "", home.getString(R.string.choose_app));
                }

                @Override
                public void addToHome() {
                    super.addToHome();

                    if (Home.launcher == null) {
                        return;
                    }

                    // The launcher's back handling runs before the item is placed.
                    Home.launcher.onBackPressedExt(false, false, false);

                    // The lines after this call read page, x and y from item, so they use whatever
                    // placement this call recorded.
                    Home.launcher.binding.desktop.addItemAutoDesktop(item);

                    Home.launcher.binding.desktop.setCurrentItem(item.getPage(), true);

                    try {
                        // The cell at the item's grid position is animated. A bad page index or a
                        // missing view throws, and the exception is only logged.
                        View cell = Home.launcher.binding.desktop._pages.get(item.getPage()).coordinateToChildView(new Point(item.getX(), item.getY()));
                        UITool.createAnimLocate(cell);
                    } catch (Exception e) {
                        Log.e("addToHome", e);
                    }
                }

                @Override
                public void remove() {
                    super.remove();

                    // Removal goes through a confirmation dialog, which also receives
                    // popupLocation.
                    DialogManager.removeItemDialog(home, item, popupLocation);
                }

                @Override
                public void hideApp() {
                    super.hideApp();

                    // A visible folder is closed first, since the hidden app may have been opened
                    // from it.
                    if (Home.launcher.binding.folderView.getVisibility() == View.VISIBLE) {
                        Home.launcher.binding.folderView.goneFolder();
                    }

                    //save database
                    DatabaseManager.get().addHideApp(item.getPackageName(), item.getClassName());
                    // The hide entry is recorded before the item row is deleted; the UI removal
                    // follows both database writes.
                    DatabaseManager.get().deleteItem(item, false);

                    //update UI
                    if (Home.launcher != null) {
                        Home.launcher.removeItem(item);
                    }

                    Toast.makeText(home, R.string.settings_hide_app_msg, Toast.LENGTH_SHORT).show();
                }
            });

            home.runOnUiThread(() -> {
                // Closed again because another popup may have been stored in the field between the
                // first closePopup and this runnable.
                closePopup();
                popupWindow = new PopupWindow(home);

                final View popupView = home.getLayoutInflater().inflate(R.layout.popup_item, null);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(popupView);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // A non-null background lets outside touches and the back key dismiss the window
                // on older Android versions.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                RecyclerView rcView = popupView.findViewById(R.id.rcView);
                rcView.setLayoutManager(new LinearLayoutManagerPopup(home));
                FrameLayout.LayoutParams paramsRcView = (FrameLayout.LayoutParams) rcView.getLayoutParams();
                // The list is 60% of the real screen width, for example 648 px on a 1080 px
                // screen. This width also drives the horizontal placement below.
                paramsRcView.width = (int) (0.6F * BaseApplication.get().getWidthPixelsReal());
                rcView.setLayoutParams(paramsRcView);

                // Dark mode only tints the blur overlay; light mode keeps the layout's colour.
                if (AppSettings.get().darkMode()) {
                    BlurViewWallpaper blurViewWallpaper = popupView.findViewById(R.id.bvWallpaper);
                    blurViewWallpaper.setOverlayColor(ContextCompat.getColor(home, R.color.overlay_color_dialog_dark));
                }

                rcView.setAdapter(adapter);

                // Closes the overlay along with the window. closePopup(true) replaces this
                // listener when the overlay must stay open.
                popupWindow.setOnDismissListener(() -> {
                    Home.launcher.binding.overlayHome.close();
                    popupWindow = null;
                });

                // The adapter's height and an 8-unit margin are passed through BaseUtils.genpx and
                // then compared with screen pixel coordinates.
                int heightSize = BaseUtils.genpx(home, adapter.getHeight());
                int margin = BaseUtils.genpx(home, 8);

                int widthSize = paramsRcView.width;
                int[] viewLocation = new int[2];
                int left, top, right, bottom;
                // The anchor rectangle is the icon alone for AppItemViewLite (padding offsets plus
                // icon size), the inner widgetContentView for a WidgetContainer, and the whole
                // view otherwise.
                if (v instanceof AppItemViewLite) {
                    AppItemViewLite appItemView = (AppItemViewLite) v;
                    appItemView.getLocationOnScreen(viewLocation);
                    left = viewLocation[0] + (int) appItemView.getPaddingLR();
                    right = left + appItemView.getIconSize();
                    top = viewLocation[1] + (int) appItemView.getPaddingTB();
                    bottom = top + appItemView.getIconSize();
                } else if (v instanceof WidgetContainer) {
                    WidgetContainer wgContainer = (WidgetContainer) v;
                    View wgContent = wgContainer.widgetContentView;
                    wgContent.getLocationOnScreen(viewLocation);
                    left = viewLocation[0];
                    right = left + wgContent.getWidth();
                    top = viewLocation[1];
                    bottom = top + wgContent.getHeight();
                } else {
                    v.getLocationOnScreen(viewLocation);
                    left = viewLocation[0];
                    right = left + v.getWidth();
                    top = viewLocation[1];
                    bottom = top + v.getHeight();
                }

                // -1: view at left, 0: view at center, 1: view at right
                int arrowSide = 0;
                // make x, y and animation location
                if (left + widthSize < BaseApplication.get().getWidthPixelsReal()) {
                    // Left-aligned when the menu fits to the right of the anchor: with a 1080 px
                    // screen and a 648 px menu, left 300 gives 948 < 1080, so x = 300 and the
                    // arrow side is -1.
                    x = left;
                    arrowSide = -1;
                } else {
                    // Otherwise the menu is right-aligned with the anchor: left 600 gives 1248,
                    // which does not fit, and right 760 gives x2 = 112 > 0, so x = 112 and the
                    // arrow side is 1.
                    int x2 = right - widthSize;
                    if (x2 > 0) {
                        x = x2;
                        arrowSide = 1;
                    } else {
                        // Centred on the anchor only when neither edge works; this x can come out
                        // negative.
                        x = (left + right) / 2 - widthSize / 2;
                    }
                }

                // The menu goes below the anchor when it fits above the bottom inset. For example,
                // screen 2340, inset 100, bottom 1800, height 400 and margin 24 give 2224 < 2240,
                // so y = 1824.
                if (bottom + heightSize + margin < (BaseApplication.get().getHeightPixelsReal() - AppSettings.get().insetBottom())) {
                    // if popup at below
                    y = bottom + margin;
                    switch (arrowSide) {
                        case -1:
                            popupWindow.setAnimationStyle(R.style.PopupItemTopLeft);
                            break;
                        case 0:
                            popupWindow.setAnimationStyle(R.style.PopupItemTopCenter);
                            break;
                        case 1:
                            popupWindow.setAnimationStyle(R.style.PopupItemTopRight);
                            break;
                    }
                } else {
                    // Otherwise the menu is placed above the anchor, but only if it stays below
                    // the top inset.
                    int y2 = top - heightSize - margin;
                    // if popup at top
                    if (y2 > AppSettings.get().insetTop()) {
                        y = y2;
                        switch (arrowSide) {
                            case -1:
                                popupWindow.setAnimationStyle(R.style.PopupItemBottomLeft);
                                break;
                            case 0:
                                popupWindow.setAnimationStyle(R.style.PopupItemBottomCenter);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.PopupItemBottomRight);
                                break;
                        }
                    } else {
                        // When neither side fits, the menu starts at the anchor's top and overlaps
                        // it, using the same top-anchored animations as the below case.
                        y = top;
                        switch (arrowSide) {
                            case -1:
                                popupWindow.setAnimationStyle(R.style.PopupItemTopLeft);
                                break;
                            case 0:
                                popupWindow.setAnimationStyle(R.style.PopupItemTopCenter);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.PopupItemTopRight);
                                break;
                        }
                    }
                }

                Tool.hapticFeedback();

                // The callback checks the field again because the popup may have been closed or
                // replaced during the animation. isFinishing is checked because showing a window
                // on a finishing activity fails.
                if (showDelay) {
                    UITool.createScaleInScaleOutAnim(v, () -> {
                        Home.launcher.binding.overlayHome.showPopupItem(v);
                        if (popupWindow != null && !popupWindow.isShowing()) {
                            if (!Home.launcher.isFinishing()) {
                                // With TOP | LEFT gravity, x and y are offsets from the top-left
                                // of clContent's window.
                                popupWindow.showAtLocation(Home.launcher.binding.clContent, Gravity.TOP | Gravity.LEFT, x, y);
                            }
                        }
                    });
                } else {
                    Home.launcher.binding.overlayHome.showPopupItem(v);
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        if (!Home.launcher.isFinishing()) {
                            popupWindow.showAtLocation(Home.launcher.binding.clContent, Gravity.TOP | Gravity.LEFT, x, y);
                        }
                    }
                }
            });
        });
    }

    /**
     * Shows the icon-source chooser under v: camera, image file, another app's icon, or the
     * default icon. Unlike popupItem it is built synchronously, and it shares popupWindow, so
     * opening it closes any item menu.
     */
    public static void popupChooseIcon(Item item, View v) {
        closePopup();

        popupWindow = new PopupWindow(Home.launcher);

        final View popupView = Home.launcher.getLayoutInflater().inflate(R.layout.popup_choose_icon, null);
        if (AppSettings.get().darkMode()) {
            BlurViewWallpaper blurViewWallpaper = popupView.findViewById(R.id.bvWallpaper);
            blurViewWallpaper.setOverlayColor(ContextCompat.getColor(Home.launcher, R.color.overlay_color_dialog_dark));

            // In dark mode each row icon is tinted with the dark text colour so it shows against
            // the dark overlay.
            ImageView takeIcon = popupView.findViewById(R.id.takeIvIcon);
            takeIcon.setColorFilter(ContextCompat.getColor(Home.launcher, R.color.Dark_TextColor));

            ImageView fileIcon = popupView.findViewById(R.id.fileIvIcon);
            fileIcon.setColorFilter(ContextCompat.getColor(Home.launcher, R.color.Dark_TextColor));

            ImageView appIcon = popupView.findViewById(R.id.appIvIcon);
            appIcon.setColorFilter(ContextCompat.getColor(Home.launcher, R.color.Dark_TextColor));

            ImageView defaultIcon = popupView.findViewById(R.id.defaultIvIcon);
            defaultIcon.setColorFilter(ContextCompat.getColor(Home.launcher, R.color.Dark_TextColor));
        }

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        LinearLayout llContent = popupView.findViewById(R.id.llContent);
        FrameLayout.LayoutParams paramsRcView = (FrameLayout.LayoutParams) llContent.getLayoutParams();
        // Same 60% screen-width rule as the item menu, applied to the content column.
        paramsRcView.width = (int) (0.6F * BaseApplication.get().getWidthPixelsReal());
        llContent.setLayoutParams(paramsRcView);

        popupView.findViewById(R.id.rlTake).setOnClickListener(view -> {
            // Each option closes the chooser before starting its action.
            closePopup();

            // Without camera permission the permission is requested and the method returns, so the
            // capture is not started in this call.
            if (ContextCompat.checkSelfPermission(Home.launcher, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request permission.
                Home.launcher.requestPermissions(new String[]{Manifest.permission.CAMERA}, Home.REQUEST_CODE_PERMISSION_CAMERA_FOR_EDIT);
                return;
            }

            try {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no activity can handle the capture intent, the exception is ignored and
                // nothing is shown.
                Home.launcher.startActivityForResult(takePictureIntent, Home.REQUEST_TAKE_PHOTO);
            } catch (Exception ignored) {
            }
        });
        popupView.findViewById(R.id.rlFile).setOnClickListener(view -> {
            closePopup();

            HomeManager.get().pickSingleImage();
        });
        popupView.findViewById(R.id.rlApp).setOnClickListener(view -> {
            closePopup();

            // The "home" extra is set to true for SelectAppActivity, and its result comes back
            // under REQUEST_CHOOSE_IMAGE_APP.
            Intent intent = new Intent(Home.launcher, SelectAppActivity.class);
            intent.putExtra("home", true);
            Home.launcher.startActivityForResult(intent, Home.REQUEST_CHOOSE_IMAGE_APP);
        });

        // Resetting to the default icon is offered only for APP items; for other types the row and
        // its line2 separator are hidden.
        if (item.getType() == Constant.ItemType.APP) {
            popupView.findViewById(R.id.rlDefault).setOnClickListener(view -> {
                closePopup();

                Home.launcher.binding.overlayHome.defaultEditIcon();
            });
        } else {
            popupView.findViewById(R.id.rlDefault).setVisibility(View.GONE);
            popupView.findViewById(R.id.line2).setVisibility(View.GONE);
        }

        // Unlike the item menu, dismissing this chooser leaves the overlay open.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
        });

        // Anchored directly under v, with no computed coordinates.
        popupWindow.showAsDropDown(v);
    }

    /**
     * Lists the contact's phone numbers under v. A tap opens the dialer when phoneCall is true, or
     * an SMS view otherwise.
     */
    public static void popupContactPhoneCall(View v, ContactItem contactItem, boolean phoneCall) {
        // Any previous contact picker is dismissed first; its listener would also null the field,
        // which is then cleared here as well.
        if (popupWindowContact != null) {
            popupWindowContact.dismiss();
            popupWindowContact = null;
        }

        popupWindowContact = new PopupWindow(Home.launcher);

        final View popupView = Home.launcher.getLayoutInflater().inflate(R.layout.popup_contact, null);
        if (AppSettings.get().darkMode()) {
            BlurViewWallpaper blurViewWallpaper = popupView.findViewById(R.id.bvWallpaper);
            blurViewWallpaper.setOverlayColor(ContextCompat.getColor(Home.launcher, R.color.overlay_color_dialog_dark));
        }
        popupWindowContact.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowContact.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowContact.setContentView(popupView);
        popupWindowContact.setOutsideTouchable(true);
        popupWindowContact.setFocusable(true);
        popupWindowContact.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView rcView = popupView.findViewById(R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(Home.launcher));
        // The list's parent in this layout is a LinearLayout, unlike the FrameLayout casts in the
        // other popups; the cast must match the layout's parent or it throws.
        LinearLayout.LayoutParams paramsRcView = (LinearLayout.LayoutParams) rcView.getLayoutParams();
        paramsRcView.width = (int) (0.6F * BaseApplication.get().getWidthPixelsReal());
        rcView.setLayoutParams(paramsRcView);

        TextView tvType = popupView.findViewById(R.id.tvType);
        // Only the phone-call case changes the title; the SMS case keeps the layout's own text.
        if (phoneCall) {
            tvType.setText(R.string.search_home_contact_phone_call);
        }

        PopupContactAdapter contactAdapter = new PopupContactAdapter(Home.launcher);
        // Every number of the contact is listed; a contact with no numbers gives an empty list.
        contactAdapter.getList().addAll(contactItem.getPhoneNumbers());
        contactAdapter.setPopupContactListener(new PopupContactAdapter.PopupContactListener() {
            @Override
            public void onClick(String phoneNumber) {
                // Dismissing first also nulls the field through the dismiss listener.
                popupWindowContact.dismiss();

                try {
                    if (phoneCall) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. The SMS branch views an sms: URI. A failure to start
                        // either activity is ignored.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.fromParts("tel", phoneNumber, null));
                        Home.launcher.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
                        Home.launcher.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        rcView.setAdapter(contactAdapter);

        popupWindowContact.setOnDismissListener(() -> {
            popupWindowContact = null;
        });

        // Shown under v like the icon chooser, so no coordinates are computed.
        popupWindowContact.showAsDropDown(v);
    }
}
