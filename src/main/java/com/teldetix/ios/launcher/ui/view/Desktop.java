/*
 * Shows the launcher's home screen as a ViewPager whose pages are CellContainer grids holding app,
 * shortcut, folder and widget items, and keeps those items in step with DatabaseManager.
 * initDesktop builds the DesktopAdapter, which creates the pages, then loads items in stages:
 * Tasks.call blocks do database and package work, and every view change is wrapped in post() so it
 * runs on this view's message queue. The _pages list is shared with the inner DesktopAdapter, and
 * in this file only the adapter adds or removes pages; each page's index is the page number stored
 * in its items. Removal and drag helpers rearrange folders, fill pages and drop empty pages, and
 * setLastItem must come before revertLastItem or consumeLastItem, which hold and then release a
 * dragged item's place. Touch handling sorts each gesture into horizontal or vertical, passes it
 * to MotionManager and uses a delayed runnable for long press.
 */
package com.teldetix.ios.launcher.ui.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.ItemExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SplashActivity;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.WallpapersActivity;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.priroto.calendar.activities.SplashActivityXCalendar;

public final class Desktop extends ViewPager implements HomeCallback {

    /**
     * One CellContainer per page, and an item's getPage() is its index here; clearEmptyPage
     * renumbers and saves items after a removal so this stays true.
     */
    public final ArrayList<CellContainer> _pages = new ArrayList<>();
    /**
     * Grid cell reported by the previous moveDrag call; cancelFolderPreview uses it to find the
     * icon that was rounded as a folder target.
     */
    private final Point _previousDragPoint = new Point();
    /**
     * Items handed to addItemAutoDesktop(Item) before any page or adapter existed; the last stage
     * of initDesktop places them, skipping any whose intent the database already holds, and then
     * clears the list.
     */
    public ArrayList<Item> autoItems = new ArrayList<>();
    private DesktopAdapter _adapter;
    /**
     * Passed to CellContainer.processDragItem and then read as the grid cell under the drag point;
     * starts at (-1, -1), before any drag.
     */
    private Point _coordinate = new Point(-1, -1);
    /**
     * Item lifted off a page by setLastItem; revertLastItem puts it back and both revertLastItem
     * and consumeLastItem reset it to null.
     */
    private Item _previousItem;
    /**
     * Page where the lifted item can go back, found by setLastItem; -1 once the item is reverted
     * or consumed, which revertLastItem treats as nothing to restore.
     */
    private int _previousPage;

    // touches
    private float xDown;
    /**
     * Raw screen coordinates and time of ACTION_DOWN; later events subtract these to get movement
     * and duration.
     */
    private float yDown;
    /**
     * Gesture axis: 0 undecided, 1 horizontal, 2 vertical. Once an axis is chosen it stays until
     * ACTION_UP or ACTION_CANCEL resets it to 0.
     */
    private int stateMoveXorY = 0;
    /**
     * Milliseconds at ACTION_DOWN; used for the tap time limit and for swipe speed in pixels per
     * millisecond.
     */
    private long timeDown = 0;
    // check long press
    private final Runnable runnableLongPress = new Runnable() {
        @Override
        public void run() {
            // Posted on ACTION_DOWN with the system long-press timeout and removed on movement
            // past DISTANCE_SKIP_MOVE, on ACTION_UP and on ACTION_CANCEL, so it runs only when the
            // finger stays still long enough.
            Log.d("desktop onLongPress -----");
            if (Home.launcher != null) {
                Home.launcher.enterEditMode();
            }
        }
    };

    /**
     * Both constructors end in init(), whose body is empty; no page exists until initDesktop
     * creates the adapter.
     */
    public Desktop(Context context) {
        super(context, null);
        init();
    }

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Loads the desktop in stages and reports progress through the listener: first-launch seeding,
     * then items from getDesktop(0) (donePage0), then items from getDesktopException(0), then
     * every app that has no stored item, then optional arrange and empty-page removal (doneAll).
     * Each stage starts only after the previous one's views are posted, so later stages see the
     * cells earlier items took.
     */
    public void initDesktop(final DesktopInitListener listener) {
        Log.v("initDesktop. size allApps " + AppManager.get().getAllApps().size());
        // The adapter must exist before any page is added: addPageRight returns false while
        // _adapter is null, and addItemAutoDesktop queues items into autoItems instead of placing
        // them.
        _adapter = new DesktopAdapter(this);
        setAdapter(_adapter);
        if (Home.launcher != null) {
            Home.launcher.binding.pagerIndicatorHome.setViewPager(this);
        }
        // false means the user's chosen page transformer from AppSettings is applied, not the
        // default one.
        initTransformer(false);

        Tasks.call(() -> {
            // The flag is cleared right away, before any item is saved, so the seeding below is
            // tried at most once even if a later step throws.
            if (AppSettings.get().appFirstLaunch()) {
                long n = System.currentTimeMillis();
                AppSettings.get().appFirstLaunch(false);
                // Tablet-only widget seed with fixed ids and cells on desktop page 0: clock at
                // (0,0) 1x1, battery at (1,0) 1x1, weather at (2,0) spanning x 2-3 and y 0-1,
                // photo at (0,1) spanning x 0-1 and y 1-2. The own-app icons placed below then
                // fill (2,2), (3,2) and all of row 3.
                if (Application.get().isTablet) {
                    Item wgc;
                    wgc = Item.newWGCItem(Constant.WGCTYPE.ClockCurrent);
                    wgc.setId(1);
                    wgc.setX(0);
                    wgc.setY(0);
                    wgc.setPage(0);
                    wgc.setSpanX(1);
                    wgc.setSpanY(1);
                    wgc.setLocation(Constant.ItemLocation.Desktop);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);

                    wgc = Item.newWGCItem(Constant.WGCTYPE.Battery22);
                    wgc.setId(2);
                    wgc.setX(1);
                    wgc.setY(0);
                    wgc.setPage(0);
                    wgc.setSpanX(1);
                    wgc.setSpanY(1);
                    wgc.setLocation(Constant.ItemLocation.Desktop);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);

                    wgc = Item.newWGCItem(Constant.WGCTYPE.Weather44);
                    wgc.setId(3);
                    wgc.setX(2);
                    wgc.setY(0);
                    wgc.setPage(0);
                    wgc.setSpanX(2);
                    wgc.setSpanY(2);
                    wgc.setLocation(Constant.ItemLocation.Desktop);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);

                    wgc = Item.newWGCItem(Constant.WGCTYPE.Photo22);
                    wgc.setId(4);
                    wgc.setX(0);
                    wgc.setY(1);
                    wgc.setPage(0);
                    wgc.setSpanX(2);
                    wgc.setSpanY(2);
                    wgc.setLocation(Constant.ItemLocation.Desktop);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);

                    // screen main
                    wgc = Item.newWGCItem(Constant.WGCTYPE.ClockWorld22);
                    wgc.setId(5);
                    wgc.setX(0);
                    wgc.setY(0);
                    wgc.setPage(0);
                    wgc.setSpanX(2);
                    wgc.setSpanY(2);
                    wgc.setLocation(Constant.ItemLocation.SM);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);

                    wgc = Item.newWGCItem(Constant.WGCTYPE.Weather42);
                    wgc.setId(6);
                    wgc.setX(0);
                    wgc.setY(2);
                    wgc.setPage(0);
                    wgc.setSpanX(2);
                    wgc.setSpanY(1);
                    wgc.setLocation(Constant.ItemLocation.SM);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);

                    wgc = Item.newWGCItem(Constant.WGCTYPE.Photo22);
                    wgc.setX(0);
                    wgc.setY(3);
                    wgc.setPage(0);
                    wgc.setSpanX(2);
                    wgc.setSpanY(2);
                    wgc.setLocation(Constant.ItemLocation.SM);
                    wgc.setState(Constant.ItemState.Visible);
                    DatabaseManager.get().saveItem(wgc);
                }

                // apps
                long t1 = System.currentTimeMillis();
                Log.v("timeFirstDesktop 0 " + (t1 - n));

                // Collects apps that Tool.isGoogleApp selects; they are stored only as children of
                // this folder, and the folder itself is saved only if it ends up with at least two
                // of them.
                Item itemFolder = Item.newFolderItem();
                itemFolder.setLabel(BaseApplication.get().getString(R.string.folder_google_apps));
                // Category folders keyed by ApplicationInfo.category, plus key -1 for apps with
                // FLAG_SYSTEM; each folder is created the first time its key is met.
                HashMap<Integer, Item> maps = new HashMap<>();
                // Iterates a copy of the app list, and an app that already has a stored item for
                // its intent is skipped, so seeding never duplicates an existing item.
                for (App app : new ArrayList<>(AppManager.get().getAllApps())) {
                    Item findItem = DatabaseManager.get().getItem(app.getIntent());
                    if (findItem != null) continue;
                    // is my apps
                    if (app.getPackageName().equals(BaseApplication.get().getPackageName())) {
                        if (app.getClassName().equals(SplashActivity.class.getName())) {
                            Item item = Item.newAppItem(app, false);
                            item.setX(Application.get().isTablet ? 2 : 0);
                            item.setY(2);
                            item.setPage(0);
                            item.setLocation(Constant.ItemLocation.Desktop);
                            item.setState(Constant.ItemState.Visible);
                            DatabaseManager.get().saveItem(item);
                        } else if (app.getClassName().equals(WeatherActivity.class.getName())) {
                            Item item = Item.newAppItem(app, false);
                            item.setX(Application.get().isTablet ? 3 : 1);
                            item.setY(2);
                            item.setPage(0);
                            item.setLocation(Constant.ItemLocation.Desktop);
                            item.setState(Constant.ItemState.Visible);
                            DatabaseManager.get().saveItem(item);
                        } else if (app.getClassName().equals(WallpapersActivity.class.getName())) {
                            Item item = Item.newAppItem(app, false);
                            item.setX(Application.get().isTablet ? 0 : 2);
                            item.setY(Application.get().isTablet ? 3 : 2);
                            item.setPage(0);
                            item.setLocation(Constant.ItemLocation.Desktop);
                            item.setState(Constant.ItemState.Visible);
                            DatabaseManager.get().saveItem(item);
                        } else if (app.getClassName().equals(CalculatorActivityExt.class.getName())) {
                            Item item = Item.newAppItem(app, false);
                            item.setX(Application.get().isTablet ? 1 : 3);
                            item.setY(Application.get().isTablet ? 3 : 2);
                            item.setPage(0);
                            item.setLocation(Constant.ItemLocation.Desktop);
                            item.setState(Constant.ItemState.Visible);
                            DatabaseManager.get().saveItem(item);
                        } else if (app.getClassName().equals(CompassActivityExt.class.getName())) {
                            Item item = Item.newAppItem(app, false);
                            item.setX(Application.get().isTablet ? 2 : 0);
                            item.setY(3);
                            item.setPage(0);
                            item.setLocation(Constant.ItemLocation.Desktop);
                            item.setState(Constant.ItemState.Visible);
                            DatabaseManager.get().saveItem(item);
                        } else if (app.getClassName().equals(SplashActivityXCalendar.class.getName())) {
                            Item item = Item.newAppItem(app, false);
                            item.setX(Application.get().isTablet ? 3 : 1);
                            item.setY(3);
                            item.setPage(0);
                            item.setLocation(Constant.ItemLocation.Desktop);
                            item.setState(Constant.ItemState.Visible);
                            DatabaseManager.get().saveItem(item);
                        }
                    } else if (Tool.isGoogleApp(app.getPackageName())) {
                        Item item = Item.newAppItemForInitFirst(app);
                        item.setLocation(Constant.ItemLocation.Folder);
                        item.setState(Constant.ItemState.InFolder);
                        itemFolder.addChildItem(item);
                    } else {
                        // normal app
                        ApplicationInfo applicationInfo = app.getApplicationInfo();
                        // FLAG_SYSTEM is a bit in ApplicationInfo.flags, so it is tested with a
                        // mask, not with equality.
                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            Item itemSystem = maps.get(-1);
                            if (itemSystem == null) {
                                itemSystem = Item.newFolderItem();
                                itemSystem.setLabel(BaseApplication.get().getString(R.string.settings_icon_pack_default));
                                maps.put(-1, itemSystem);
                            }
                            Item item = Item.newAppItemForInitFirst(app);
                            item.setLocation(Constant.ItemLocation.Folder);
                            item.setState(Constant.ItemState.InFolder);
                            itemSystem.addChildItem(item);
                        } else {
                            // A non-system app whose category is CATEGORY_UNDEFINED gets no item
                            // here; having no stored intent, it is picked up by the auto_items
                            // stage and placed on its own.
                            int category = applicationInfo.category;
                            if (category != ApplicationInfo.CATEGORY_UNDEFINED) {
                                Item itemCategory = maps.get(category);
                                if (itemCategory == null) {
                                    itemCategory = Item.newFolderItem();
                                    // getCategoryTitle can return null for a category it has no
                                    // title for, in which case the folder is labelled "N/A".
                                    CharSequence cs = ApplicationInfo.getCategoryTitle(BaseApplication.get(), category);
                                    if (cs != null) {
                                        itemCategory.setLabel(cs.toString());
                                    } else {
                                        itemCategory.setLabel("N/A");
                                    }
                                    maps.put(category, itemCategory);
                                }
                                Item item = Item.newAppItemForInitFirst(app);
                                item.setLocation(Constant.ItemLocation.Folder);
                                item.setState(Constant.ItemState.InFolder);
                                itemCategory.addChildItem(item);
                            }
                        }
                    }
                }
                Log.v("timeFirstDesktop 1 " + (System.currentTimeMillis() - n));

                // A folder with one child is not saved, and neither is that child, so the app
                // stays unrecorded and the auto stage later places it as a single icon; with two
                // or more, the folder is saved with its children.
                if (itemFolder.getChildItems().size() >= 2) {
                    itemFolder.setLocation(Constant.ItemLocation.Desktop);
                    itemFolder.setState(Constant.ItemState.Visible);
                    // The folder is handed to addItemAutoDB with a location and state but without
                    // a page or cell set here.
                    DatabaseManager.get().addItemAutoDB(itemFolder);
                }
                // HashMap order is unspecified, so category folders are handed to addItemAutoDB in
                // no fixed order.
                for (Map.Entry<Integer, Item> entry : maps.entrySet()) {
                    Item itemCategory = entry.getValue();
                    if (itemCategory.getChildItems().size() >= 2) {
                        itemCategory.setLocation(Constant.ItemLocation.Desktop);
                        itemCategory.setState(Constant.ItemState.Visible);
                        DatabaseManager.get().addItemAutoDB(itemCategory);
                    }
                }
                Log.v("timeFirstDesktop " + (System.currentTimeMillis() - n));
            }

            // Copied into a fresh list so the validation in initGen works on its own list rather
            // than the one the database returned.
            ArrayList<Item> items = new ArrayList<>(DatabaseManager.get().getDesktop(0));
            ArrayList<ItemExt> itemsGen = new ArrayList<>(initGen(items));

            // initGen has already dropped invalid items and built their views; this posted block
            // only attaches them to pages.
            post(() -> {
                // add item to desktop
                for (ItemExt alEx : itemsGen) {
                    // addItemInit fails when no view was built or the target cells are taken.
                    // Example: two stored items both at page 0 cell (1,1); the first listed is
                    // placed and the second is deleted from the database.
                    if (!addItemInit(alEx)) {
                        DatabaseManager.get().deleteItem(alEx.getItem(), true);
                    }
                }

                // donePage0 runs after the first batch is attached and before the other stages
                // start.
                if (listener != null) {
                    listener.donePage0();
                }

                // check label null
                for (Item itemFolder : items) {
                    if (itemFolder.getType() == Constant.ItemType.FOLDER) {
                        Tasks.call(() -> {
                            for (Item item : itemFolder.getChildItems()) {
                                if (item.getType() == Constant.ItemType.APP) {
                                    if (TextUtils.isEmpty(item.getLabelIT())) {
                                        App app = AppManager.get().findApp(item);
                                        if (app != null) {
                                            item.setLabel(app.getLabelApp());
                                            if (!TextUtils.isEmpty(item.getLabelIT())) {
                                                DatabaseManager.get().saveItem(item);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                // init others
                Tasks.call(() -> {
                    // add desktop exception
                    ArrayList<Item> items1 = new ArrayList<>(DatabaseManager.get().getDesktopException(0));
                    // The second batch is validated the same way as the first and attached in the
                    // posted block below, after the first batch already holds its cells.
                    ArrayList<ItemExt> itemsGen1 = new ArrayList<>(initGen(items1));

                    post(() -> {
                        // add item to desktop
                        for (ItemExt alEx : itemsGen1) {
                            if (!addItemInit(alEx)) {
                                DatabaseManager.get().deleteItem(alEx.getItem(), true);
                            }
                        }

                        // Final stage: every installed app with no stored item for its intent and
                        // for which hideCheck() is false is placed automatically.
                        Tasks.call(() -> {
                            // processing auto_items
                            ArrayList<App> apps = new ArrayList<>(AppManager.get().getAllApps());
                            // An explicit Iterator is used because entries are removed while
                            // walking the list; removing through a for-each would throw
                            // ConcurrentModificationException.
                            for (Iterator<App> iterator = apps.iterator(); iterator.hasNext(); ) {
                                App app = iterator.next();
                                if (DatabaseManager.get().checkItem(app.getIntent())) {
                                    iterator.remove();
                                    continue;
                                }
                                if (app.hideCheck()) {
                                    iterator.remove();
                                }
                            }

                            for (App app : apps) {
                                app.getLabelDefault();
                            }

                            post(() -> {
                                for (App app : apps) {
                                    // Pages and adapter exist by now, so addItemAutoDesktop places
                                    // each app straight away, starting on the last page, rather
                                    // than queuing it.
                                    addItemAutoDesktop(Item.newAppItem(app, false));
                                }
                                // auto wgc
                                if (!autoItems.isEmpty()) {
                                    for (Item item : autoItems) {
                                        // Items queued in autoItems may have been stored since
                                        // they were queued; the intent check keeps them from being
                                        // placed twice.
                                        if (DatabaseManager.get().checkItem(item.getIntent())) {
                                            continue;
                                        }
                                        addItemAutoDesktop(item);
                                    }
                                    autoItems.clear();
                                }

                                // Arranging runs before clearEmptyPage so pages that arranging
                                // leaves empty are dropped; the init flag is cleared so that
                                // trigger fires only once.
                                if (AppSettings.get().autoArrangeRestart() || AppSettings.get().autoArrangeInitDesktop()) {
                                    autoArrange(false);
                                    AppSettings.get().autoArrangeInitDesktop(false);
                                }
                                clearEmptyPage();
                                if (listener != null) {
                                    listener.doneAll();
                                }
                            });
                        });
                    });
                });
            });
        });
    }

    /**
     * Checks stored items against installed apps and builds a view for each one kept. App items
     * whose App is missing are deleted; shortcuts are deleted by package when their package is not
     * installed; folders lose missing children, and a folder left with one child or none is
     * deleted, a sole child taking the folder's place. A view may come back null, which
     * addItemInit then rejects.
     */
    private ArrayList<ItemExt> initGen(ArrayList<Item> items) {
        ArrayList<ItemExt> itemsGen = new ArrayList<>();

        for (Item item : items) {
            if (item.getType() == Constant.ItemType.APP) {
                App app = AppManager.get().findApp(item);
                if (app == null) {
                    DatabaseManager.get().deleteItem(item, false);
                    continue;
                }
            } else if (item.getType() == Constant.ItemType.SHORTCUT) {
                App app = AppManager.get().findApp(item.getPackageName());
                // A shortcut with an empty package name is kept even though no App matches it.
                if (app == null && !item.getPackageName().isEmpty()) {
                    DatabaseManager.get().deleteItem(item.getPackageName());
                    continue;
                }
            } else if (item.getType() == Constant.ItemType.FOLDER) {
                // Children are removed through the iterator so the folder's own list is trimmed in
                // place while it is being walked.
                for (Iterator<Item> iterator = item.getChildItems().iterator(); iterator.hasNext(); ) {
                    Item itemChild = iterator.next();
                    if (itemChild.getType() == Constant.ItemType.APP) {
                        App app = AppManager.get().findApp(itemChild);
                        if (app == null) {
                            DatabaseManager.get().deleteItem(itemChild, false);
                            iterator.remove();
                        }
                    } else if (itemChild.getType() == Constant.ItemType.SHORTCUT) {
                        App app = AppManager.get().findApp(itemChild.getPackageName());
                        if (app == null && !itemChild.getPackageName().isEmpty()) {
                            DatabaseManager.get().deleteItem(itemChild.getPackageName());
                            iterator.remove();
                        }
                    }
                }
                // Example: a folder at page 1 cell (2,3) holds A and B and B's app is gone. B is
                // removed, one child is left, the folder is deleted, and A becomes a visible item
                // at page 1 (2,3) with the folder's location, is saved, and gets its own view.
                if (item.getChildItems().size() <= 1) {
                    DatabaseManager.get().deleteItem(item, true);
                    // move down another item single
                    if (item.getChildItems().size() == 1) {
                        Item itemSingle = item.getChildItems().get(0);
                        itemSingle.setX(item.getX());
                        itemSingle.setY(item.getY());
                        itemSingle.setLocation(item.getLocation());
                        itemSingle.setState(Constant.ItemState.Visible);
                        itemSingle.setPage(item.getPage());
                        View icon = ItemViewFactory.getItemView(getContext(), this, itemSingle, AppSettings.get().desktopShowLabel());
                        itemsGen.add(new ItemExt(itemSingle, icon));
                        DatabaseManager.get().saveItem(itemSingle);
                    }
                    // continue skips the view build below, so no view is made for the deleted
                    // folder.
                    continue;
                } else {
                    // auto arrange
                    item.autoArrange();
                }
            }
            View icon = ItemViewFactory.getItemView(getContext(), this, item, AppSettings.get().desktopShowLabel());
            ItemExt alEx = new ItemExt(item, icon);
            itemsGen.add(alEx);
        }

        return itemsGen;
    }

    /**
     * Attaches a prebuilt view at its item's stored page and cell, adding pages on the right until
     * that page exists. Example: item on page 3 with one page present adds pages 1, 2 and 3. It
     * returns false, without adding, when there is no view or any cell of the item's span is
     * already occupied.
     */
    private boolean addItemInit(ItemExt alEx) {
        Item item = alEx.getItem();
        View icon = alEx.getView();
        if (icon == null) return false;

        while (item.getPage() >= _pages.size()) {
            addPageRight(false);
        }
        // check item overlap
        if (_pages.get(item.getPage()).checkOccupied(new Point(item.getX(), item.getY()), item.getSpanX(), item.getSpanY())) {
            return false;
        }
        _pages.get(item.getPage()).addView(icon, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        return true;
    }

    /**
     * Returns null when the ViewPager's current index is past the end of _pages.
     */
    public CellContainer getCurrentPage() {
        if (_pages.size() > getCurrentItem()) {
            return _pages.get(getCurrentItem());
        } else {
            return null;
        }
    }

    // remove information
    @Override
    public synchronized void appRemoved(final String packageName) {
        for (CellContainer page : _pages) {
            for (View child : page.getAllCells()) {
                if (!(child.getTag() instanceof Item)) {
                    continue;
                }
                final Item item = (Item) child.getTag();
                if (item.getType() != Constant.ItemType.FOLDER) {
                    // normal item
                    if (!item.getPackageName().equals(packageName)) continue;
                    page.removeView(child, true, new Runnable() {
                        @Override
                        public void run() {
                            if (AppSettings.get().autoArrangeRemove()) {
                                autoArrange(true);
                            }
                            clearEmptyPage();
                        }
                    });
                    continue;
                }

                // processAuto records whether any child matched, so folders without a match are
                // left untouched and not saved again.
                if (item.getChildItems() == null) continue;
                // can't remove on for loop
                boolean processAuto = false;
                for (Iterator<Item> iterator = item.getChildItems().iterator(); iterator.hasNext(); ) {
                    Item itemChild = iterator.next();
                    // check package name
                    if (itemChild.getPackageName().equals(packageName)) {
                        iterator.remove();
                        processAuto = true;
                    }
                }
                if (processAuto) {
                    if (item.getChildItems().size() > 1) {
                        // auto arrange
                        item.autoArrange();
                        // The folder's cell view is cast to AppItemView to give it the icon
                        // recomputed from the remaining children.
                        AppItemView appItemView = (AppItemView) child;
                        appItemView.setIcon(item.getIconIT());
                        appItemView.invalidate();
                        DatabaseManager.get().saveItemAsync(item);
                    } else if (item.getChildItems().isEmpty()) {
                        // empty folder, remove this
                        DatabaseManager.get().deleteItem(item, false);
                        page.removeView(child, true, new Runnable() {
                            @Override
                            public void run() {
                                if (AppSettings.get().autoArrangeRemove()) {
                                    autoArrange(true);
                                }
                                clearEmptyPage();
                            }
                        });
                    } else {
                        // remove folder, replace item
                        Item itemSingle = item.getChildItems().get(0);
                        // remove folder
                        DatabaseManager.get().deleteItem(item, false);
                        // The folder view is removed without animation before addItem runs,
                        // because addItem refuses a cell that checkOccupied still reports as
                        // taken.
                        page.removeView(child);
                        // add item, replace folder
                        itemSingle.setX(item.getX());
                        itemSingle.setY(item.getY());
                        itemSingle.setLocation(Constant.ItemLocation.Desktop);
                        // The page number comes from where the folder's view actually is in
                        // _pages, not from the folder's stored page.
                        itemSingle.setPage(_pages.indexOf(page));
                        itemSingle.setState(Constant.ItemState.Visible);
                        addItem(itemSingle);
                        DatabaseManager.get().saveItemAsync(itemSingle);
                    }
                }
            }
        }
    }

    // remove information
    @Override
    public void appRemoved(final App app) {
        for (CellContainer page : _pages) {
            for (View child : page.getAllCells()) {
                if (!(child.getTag() instanceof Item)) continue;
                final Item item = (Item) child.getTag();
                if (item.getType() == Constant.ItemType.APP) {
                    // normal item
                    // check package name
                    if (!item.getPackageName().equals(app.getPackageName())
                            || !item.getClassName().equals(app.getClassName())
                    ) continue;
                    page.removeView(child, true, new Runnable() {
                        @Override
                        public void run() {
                            if (AppSettings.get().autoArrangeRemove()) {
                                autoArrange(true);
                            }
                            clearEmptyPage();
                        }
                    });
                } else if (item.getType() == Constant.ItemType.FOLDER) {
                    if (item.getChildItems() == null) continue;
                    // can't remove on for loop
                    boolean processAuto = false;
                    for (Iterator<Item> iterator = item.getChildItems().iterator(); iterator.hasNext(); ) {
                        Item itemChild = iterator.next();
                        if (itemChild.getType() == Constant.ItemType.APP
                                && itemChild.getPackageName().equals(app.getPackageName())
                                && itemChild.getClassName().equals(app.getClassName())) {
                            iterator.remove();
                            processAuto = true;
                        }
                    }
                    if (processAuto) {
                        if (item.getChildItems().size() > 1) {
                            // auto arrange
                            item.autoArrange();
                            AppItemView appItemView = (AppItemView) child;
                            appItemView.setIcon(item.getIconIT());
                            appItemView.invalidate();
                            DatabaseManager.get().saveItemAsync(item);
                        } else if (item.getChildItems().isEmpty()) {
                            DatabaseManager.get().deleteItem(item, false);
                            page.removeView(child, true, new Runnable() {
                                @Override
                                public void run() {
                                    if (AppSettings.get().autoArrangeRemove()) {
                                        autoArrange(true);
                                    }
                                    clearEmptyPage();
                                }
                            });
                        } else {
                            // remove folder, replace item
                            Item itemSingle = item.getChildItems().get(0);
                            // remove folder
                            DatabaseManager.get().deleteItem(item, false);
                            page.removeView(child);
                            // add item, replace folder
                            itemSingle.setX(item.getX());
                            itemSingle.setY(item.getY());
                            itemSingle.setLocation(Constant.ItemLocation.Desktop);
                            itemSingle.setPage(_pages.indexOf(page));
                            itemSingle.setState(Constant.ItemState.Visible);
                            addItem(itemSingle);
                            DatabaseManager.get().saveItemAsync(itemSingle);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the child equal to item from any folder on any page and applies the same three
     * outcomes as appRemoved: rearrange and refresh the icon, delete an emptied folder, or replace
     * a one-child folder with that child at the folder's cell.
     */
    public synchronized void removeItemInFolder(Item item) {
        for (CellContainer page : _pages) {
            for (View child : page.getAllCells()) {
                if (!(child.getTag() instanceof Item)) continue;
                Item itemRoot = (Item) child.getTag();
                if (itemRoot.getType() != Constant.ItemType.FOLDER) continue;
                if (itemRoot.getChildItems() == null) continue;
                // can't remove on for loop
                boolean processAuto = false;
                for (Iterator<Item> iterator = itemRoot.getChildItems().iterator(); iterator.hasNext(); ) {
                    Item itemChild = iterator.next();
                    if (itemChild.equals(item)) {
                        iterator.remove();
                        processAuto = true;
                    }
                }
                if (processAuto) {
                    if (itemRoot.getChildItems().size() > 1) {
                        // auto arrange
                        itemRoot.autoArrange();
                        AppItemView appItemView = (AppItemView) child;
                        appItemView.setIcon(itemRoot.getIconIT());
                        appItemView.invalidate();
                    } else if (itemRoot.getChildItems().isEmpty()) {
                        // empty folder, remove this
                        DatabaseManager.get().deleteItem(itemRoot, false);
                        page.removeView(child);
                    } else {
                        // remove folder, replace item
                        Item itemSingle = itemRoot.getChildItems().get(0);
                        // remove folder
                        DatabaseManager.get().deleteItem(itemRoot, false);
                        page.removeView(child);
                        // add item, replace folder
                        itemSingle.setX(itemRoot.getX());
                        itemSingle.setY(itemRoot.getY());
                        itemSingle.setLocation(Constant.ItemLocation.Desktop);
                        itemSingle.setPage(_pages.indexOf(page));
                        itemSingle.setState(Constant.ItemState.Visible);
                        addItem(itemSingle);
                        DatabaseManager.get().saveItemAsync(itemSingle);
                    }
                }
            }
        }
    }

    // remove item on screen, optionally followed by automatic arrange
    @Override
    public synchronized void removeItem(Item item, boolean animation, boolean autoArrange) {
        // An item whose page no longer exists is ignored rather than making setCurrentItem and get
        // fail.
        if (item.getPage() >= _pages.size()) return;
        setCurrentItem(item.getPage(), false);

        CellContainer page = _pages.get(item.getPage());
        for (View child : page.getAllCells()) {
            if (!(child.getTag() instanceof Item)) continue;
            if (((Item) child.getTag()).equals(item)) {
                page.removeView(child, animation, new Runnable() {
                    @Override
                    public void run() {
                        if (autoArrange) {
                            if (AppSettings.get().autoArrangeRemove()) {
                                autoArrange(true);
                            }
                            clearEmptyPage();
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the view of each folder that contains item: the folder view is removed without
     * animation or cleanup and a new view is built by addItem at the folder's stored cell. break
     * leaves only the child loop, so the scan goes on through the other cells.
     */
    public synchronized void updateItemFolder(Item item) {
        for (CellContainer page : _pages) {
            for (View child : page.getAllCells()) {
                if (!(child.getTag() instanceof Item)) continue;
                Item itemFolder = (Item) child.getTag();
                if (itemFolder.getType() != Constant.ItemType.FOLDER) continue;
                for (Item itemChild : itemFolder.getChildItems()) {
                    if (!itemChild.equals(item)) continue;
                    removeItem(itemFolder, false, false);
                    addItem(itemFolder);
                    break;
                }
            }
        }
    }

    /**
     * Each page gets the app and shortcut to update its own matching cells; iterating a snapshot
     * of _pages means a page added or removed meanwhile cannot break the loop.
     */
    public void replaceItem(App app, ShortcutInfo shortcutInfo) {
        ArrayList<CellContainer> as = new ArrayList<>(_pages);
        for (CellContainer page : as) {
            page.replaceItem(app, shortcutInfo);
        }
    }

    /**
     * Puts a new widget item in the old item's page, cell and span. Only when its view could be
     * built is the old view removed, the old record deleted and the new view added and saved; if
     * the build fails, the old item stays and a new system widget's id is released so it is not
     * left allocated.
     */
    public void replaceWidget(final Item wItem, final Item itemOld, final View wView) {
        wItem.setX(itemOld.getX());
        wItem.setY(itemOld.getY());
        wItem.setPage(itemOld.getPage());
        wItem.setSpanX(itemOld.getSpanX());
        wItem.setSpanY(itemOld.getSpanY());
        wItem.setLocation(Constant.ItemLocation.Desktop);
        wItem.setState(Constant.ItemState.Visible);
        View item = ItemViewFactory.getItemView(getContext(), this, wItem, AppSettings.get().desktopShowLabel());
        if (item != null) {
            try {
                _pages.get(itemOld.getPage()).removeView(wView);
            } catch (Exception e) {
                Log.e("replaceWidget desktop", e);
            }
            // Only a system widget's value is an AppWidget id; a built-in one's is its WGCTYPE.
            if (itemOld.getType() == Constant.ItemType.WIDGET) WidgetManager.get().removeWidget(itemOld.getWidgetValue());
            DatabaseManager.get().deleteItem(itemOld, false);
            // The page is checked again because removing the old view does not guarantee the page
            // still exists at that index.
            if (_pages.size() > itemOld.getPage()) {
                _pages.get(itemOld.getPage()).addView(item, wItem.getX(), wItem.getY(), wItem.getSpanX(), wItem.getSpanY());
            }
            DatabaseManager.get().saveItemAsync(wItem);
        } else if (wItem.getType() == Constant.ItemType.WIDGET) {
            WidgetManager.get().removeWidget(wItem.getWidgetValue());
        }
    }

    /**
     * Queues the item and returns -1 while there is no page or adapter; otherwise it starts the
     * search on the last page. Example: with three pages the search starts on page 2.
     */
    public int addItemAutoDesktop(Item item) {
        if (_pages.isEmpty() || _adapter == null) {
            autoItems.add(item);
            return -1;
        }
        return addItemAutoDesktop(item, Math.max(0, _pages.size() - 1));
    }

    /**
     * Returns the page the item was placed on, or -1 if pages could not be added. It scans from
     * startPage for free space of the item's span; if the last page has none, a new page is
     * appended and the item goes to its cell (0,0). Example: three pages, page 2 full, startPage
     * 2: page 3 is added and 3 is returned.
     */
    public int addItemAutoDesktop(Item item, int startPage) {
        // add page if necessary
        while (startPage >= _pages.size()) {
            if (!addPageRight(false)) {
                return -1;
            }
        }

        for (int i = startPage; i < _pages.size(); i++) {
            Point free = _pages.get(i).findFreeSpace(item.getSpanX(), item.getSpanY());
            if (free != null) {
                item.setPage(i);
                item.setX(free.x);
                item.setY(free.y);
                item.setLocation(Constant.ItemLocation.Desktop);
                item.setState(Constant.ItemState.Visible);
                // The item is saved with its new page and cell before addItem attaches its view.
                DatabaseManager.get().saveItem(item);
                addItem(item);
                return i;
            } else if (i == _pages.size() - 1) {
                // no free space, add a new page
                addPageRight(false);
                item.setPage(_pages.size() - 1);
                item.setX(0);
                item.setY(0);
                item.setPage(_pages.size() - 1);
                item.setLocation(Constant.ItemLocation.Desktop);
                item.setState(Constant.ItemState.Visible);
                DatabaseManager.get().saveItem(item);
                addItem(item);
                return _pages.size() - 1;
            }
        }

        return -1;
    }

    /**
     * Returns false only when the adapter does not exist yet; with navToPage the pager scrolls
     * with animation to the new last page.
     */
    public boolean addPageRight(boolean navToPage) {
        if (_adapter == null) {
            Log.e("addPageRight", new RuntimeException("_adapter null"));
            return false;
        }
        _adapter.addPageRight();
        if (navToPage) {
            setCurrentItem(_pages.size() - 1);
        }
        return true;
    }

    /**
     * Called for each drag position on the current page. processDragItem reports the cell under
     * the drag in _coordinate and a DragState; moving to a new cell first un-rounds the icon at
     * the old one. An occupied cell clears all drop outlines and, for an app or shortcut being
     * dragged, rounds the icon under it as a folder target; a free cell shows the drop outline
     * there.
     */
    public void moveDrag(int x, int y, Item item) {
        CellContainer.DragState dragState = getCurrentPage().processDragItem(x, y, item, _coordinate);
        if (!_coordinate.equals(_previousDragPoint)) {
            cancelFolderPreview();
        }
        _previousDragPoint.set(_coordinate.x, _coordinate.y);
        switch (dragState) {
            case CurrentOccupied:
                for (CellContainer page : _pages) {
                    page.clearCachedOutlineBitmap();
                }
                if (item.getType() == Constant.ItemType.APP
                        || item.getType() == Constant.ItemType.SHORTCUT) {
                    View child = getCurrentPage().coordinateToChildView(_coordinate);
                    if (child instanceof AppItemView) {
                        AppItemView item1 = (AppItemView) child;
                        item1.setRound(true);
                        item1.invalidate();
                    }
                }
                break;
            case CurrentNotOccupied:
                getCurrentPage().projectImageOutlineAt(_coordinate);
                break;
        }
    }

    /**
     * Checks the previous drag cell on every page, not just the current one, so a rounded icon
     * left on a page the user swiped away from is also restored.
     */
    public void cancelFolderPreview() {
        for (CellContainer page : _pages) {
            View child = page.coordinateToChildView(_previousDragPoint);
            if (child instanceof AppItemView) {
                AppItemView item = (AppItemView) child;
                item.setRound(false);
                item.invalidate();
            }
        }
    }

    /**
     * Lifts a dragged item's view off its grid and records where it could go back. From the
     * current page rightward, the first page with free space for the item's span becomes
     * _previousPage; if none has space, a page is appended and its index is used. Only the page is
     * stored, and revertLastItem finds the cell again.
     */
    @Override
    public void setLastItem(View v) {
        if (v.getTag() instanceof Item) {
            _previousItem = (Item) v.getTag();
            if (v.getParent() != null && v.getParent() instanceof CellContainer) {
                ((CellContainer) v.getParent()).removeView(v);
            }

            _previousPage = getCurrentItem();
            Point point = null;
            for (; _previousPage < _pages.size(); _previousPage++) {
                point = _pages.get(_previousPage).findFreeSpace(_previousItem.getSpanX(), _previousItem.getSpanY());
                if (point != null) {
                    break;
                }
            }

            if (point == null) {
                new Point(0, 0);
                addPageRight(false);
                _previousPage = _pages.size() - 1;
            }
        }
    }

    /**
     * Puts the lifted item back at the first free cell of _previousPage, saves it and fades its
     * new view in from alpha 0 with animationDrop. Example: page at window x 0, item x 2, cell
     * width 100, horizontal padding 10: iconX = 0 + 200 + 20 = 220. If the page has no room by
     * now, nothing is added, but the state is still cleared.
     */
    @Override
    public void revertLastItem() {
        // Does nothing when nothing was lifted, after consumeLastItem, or when the recorded page
        // has since been removed.
        if (_previousItem == null || _previousPage < 0 || _pages.size() <= _previousPage) {
            return;
        }

        CellContainer cellContainer = _pages.get(_previousPage);
        Point point = cellContainer.findFreeSpace(_previousItem.getSpanX(), _previousItem.getSpanY());
        if (point != null) {
            _previousItem.setPage(_previousPage);
            _previousItem.setX(point.x);
            _previousItem.setY(point.y);
            _previousItem.setLocation(Constant.ItemLocation.Desktop);
            _previousItem.setState(Constant.ItemState.Visible);
            DatabaseManager.get().saveItemAsync(_previousItem);
            View create = ItemViewFactory.getItemView(getContext(), this, _previousItem, AppSettings.get().desktopShowLabel());
            if (create != null) {
                create.setAlpha(0.0f);
                cellContainer.addView(create, point.x, point.y, _previousItem.getSpanX(), _previousItem.getSpanY());
                int[] iArr = new int[2];
                cellContainer.getLocationInWindow(iArr);
                float iconX = iArr[0] + _previousItem.getX() * cellContainer.getCellWidth() + AppSettings.get().paddingLRDesktop() * 2;
                float iconY = iArr[1] + _previousItem.getY() * cellContainer.getCellHeight() + AppSettings.get().paddingTBDesktop();
                if (Home.launcher != null) {
                    Home.launcher.binding.itemOptionView.animationDrop(create, iconX, iconY);
                }
            }
        }
        _previousItem = null;
        _previousPage = -1;
    }

    /**
     * Forgets the lifted item so a later revertLastItem does nothing.
     */
    @Override
    public void consumeLastItem() {
        _previousItem = null;
        _previousPage = -1;
    }

    /**
     * Places a dropped item on the current page at the cell that touchPostToLayoutParams derives
     * from the touch location and the item's span; a null result, such as no fit, returns false.
     * The view starts transparent and animationDrop brings it in at the cell's window position. No
     * database write happens here.
     */
    @Override
    public boolean addItemDrop(Item item, PointF location) {
        CellContainer.LayoutParams lp = getCurrentPage().touchPostToLayoutParams((int) location.x, (int) location.y, item.getSpanX(), item.getSpanY());
        if (lp == null) {
            return false;
        }

        View v = ItemViewFactory.getItemView(getContext(), this, item, AppSettings.get().desktopShowLabel());
        if (v == null) {
            return false;
        }
        item.setLocation(Constant.ItemLocation.Desktop);
        item.setX(lp.getX());
        item.setY(lp.getY());
        item.setPage(getCurrentItem());
        item.setLocation(Constant.ItemLocation.Desktop);
        item.setState(Constant.ItemState.Visible);
        v.setLayoutParams(lp);
        v.setAlpha(0.0f);
        getCurrentPage().addView(v);

        int[] iArr = new int[2];
        getCurrentPage().getLocationInWindow(iArr);
        float iconX = iArr[0] + item.getX() * getCurrentPage().getCellWidth() + AppSettings.get().paddingLRDesktop() * 2;
        float iconY = iArr[1] + item.getY() * getCurrentPage().getCellHeight() + AppSettings.get().paddingTBDesktop();
        if (Home.launcher != null) {
            Home.launcher.binding.itemOptionView.animationDrop(v, iconX, iconY);
        }
        return true;
    }

    /**
     * Returns false without adding when the item's page does not exist, any cell of its span is
     * occupied, or no view can be built; otherwise it sets the location to Desktop and attaches
     * the view at the stored cell.
     */
    @Override
    public boolean addItem(Item item) {
        if (_pages.size() <= item.getPage()) {
            return false;
        }
        // check item overlap
        if (_pages.get(item.getPage()).checkOccupied(new Point(item.getX(), item.getY()), item.getSpanX(), item.getSpanY())) {
            return false;
        }

        View icon = ItemViewFactory.getItemView(getContext(), this, item, AppSettings.get().desktopShowLabel());
        if (icon == null) return false;
        item.setLocation(Constant.ItemLocation.Desktop);
        _pages.get(item.getPage()).addView(icon, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        return true;
    }

    /**
     * Each page arranges its own cells; items are not moved between pages here.
     */
    public void autoArrange(boolean animation) {
        for (CellContainer page : _pages) {
            page.autoArrange(animation);
        }
    }

    /**
     * An index past the end returns false, so clearEmptyPage never tries to remove a page that is
     * not there.
     */
    public boolean pageIsEmpty(int index) {
        if (_pages.size() <= index) {
            return false;
        }
        return _pages.get(index).getChildCount() == 0;
    }

    /**
     * Removes every empty page while more than one exists, then renumbers items to their new page
     * index and saves them in one Tasks.call. Example: pages [A, empty, B] become [A, B], and B's
     * items stored as page 2 become page 1. If every page was empty and all were removed, one page
     * is added back.
     */
    public void clearEmptyPage() {
        if (_pages.size() > 1) {
            boolean clean = false;
            for (int i = 0; i < _pages.size(); ) {
                if (pageIsEmpty(i)) {
                    // next page shifts into index i
                    ((DesktopAdapter) getAdapter()).removePage(i, false);
                    clean = true;
                } else {
                    i++;
                }
            }
            if (clean) {
                // update page for item
                final ArrayList<Item> changedItems = new ArrayList<>();
                for (int j = 0; j < _pages.size(); j++) {
                    for (View view : _pages.get(j).getAllCells()) {
                        if (view.getTag() == null) continue;
                        if (view.getTag() instanceof Item) {
                            Item item = (Item) view.getTag();
                            if (item.getPage() != j) {
                                item.setPage(j);
                                changedItems.add(item);
                            }
                        }
                    }
                }
                // Only items whose page number changed are saved, and the saves run together in
                // one Tasks.call instead of one by one in the loop.
                Tasks.call("desktop clearEmptyPage", () -> {
                    for (Item item : changedItems) {
                        DatabaseManager.get().saveItem(item);
                    }
                });
            }
            if (_pages.isEmpty()) {
                addPageRight(false);
            }
        }
    }

    // MOTION
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (Home.launcher.disableSwipe) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                yDown = event.getRawY();
                timeDown = System.currentTimeMillis();
                stateMoveXorY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getRawY() - yDown;
                if (Math.abs(moveY) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stateMoveXorY = 0;
                break;
            case MotionEvent.ACTION_UP:
                stateMoveXorY = 0;
                break;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Home.launcher == null) return false;
        if (Home.launcher.disableSwipe) return false;

        boolean swipeRight = false;
        boolean swipeLeft = false;
        boolean swipeUp = false;
        long duration;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                yDown = event.getRawY();
                timeDown = System.currentTimeMillis();
                stateMoveXorY = 0;
                // long press check
                postDelayed(runnableLongPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX() - xDown;
                float moveY = event.getRawY() - yDown;
                // cancel long press
                if (Math.abs(moveX) >= Constant.DISTANCE_SKIP_MOVE
                        || Math.abs(moveY) >= Constant.DISTANCE_SKIP_MOVE) {
                    removeCallbacks(runnableLongPress);
                }
                // The axis is chosen once, by the first movement past MM_DISTANCE_SKIP_MOVE_HOME;
                // horizontal is tested first, so when both pass on the same event the gesture
                // counts as horizontal.
                if (stateMoveXorY == 0) {
                    // MM_DISTANCE_SKIP_MOVE_HOME distance check at desktop
                    if (Math.abs(moveX) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        stateMoveXorY = 1;
                    } else if (Math.abs(moveY) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        stateMoveXorY = 2;
                    }
                }
                if (stateMoveXorY == 1) {
                    // MotionManager.moveDesktopX answers 1 to consume the event, 2 to reject it,
                    // and anything else lets the ViewPager scroll the pages.
                    int rMoveX = MotionManager.moveDesktopX(moveX);
                    switch (rMoveX) {
                        case 1:
                            return true;
                        case 2:
                            return false;
                    }
                } else if (stateMoveXorY == 2 && !Home.launcher._inEditMode) {
                    int rMoveY = MotionManager.moveDesktopY(moveY);
                    switch (rMoveY) {
                        case 1:
                            return true;
                        case 2:
                            return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(runnableLongPress);
                Home.launcher.removeRunnableDrag();
                // Speed is pixels per millisecond, and more than 1.0 counts as a fling. Example:
                // 300 px in 200 ms is 1.5, so the flag is set; 300 px in 400 ms is 0.75, so it is
                // not.
                duration = System.currentTimeMillis() - timeDown;
                if (stateMoveXorY == 1) {
                    // check page
                    if (currentFirstPage() && Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE) {
                        if ((event.getRawX() - xDown) / duration > 1.0f) {
                            swipeLeft = true;
                        }
                    } else if (currentLastPage() && Home.launcher.binding.appLibrary.getVisibility() == View.VISIBLE) {
                        if ((xDown - event.getRawX()) / duration > 1.0f) {
                            swipeRight = true;
                        }
                    }
                    // only on first or last page
                    if (currentFirstPage() || currentLastPage()) {
                        MotionManager.upCancelDesktopX(swipeLeft, swipeRight);
                    }
                } else if (stateMoveXorY == 2) {
                    if ((event.getRawY() - yDown) / duration > 1.0f) {
                        swipeUp = true;
                    }
                    MotionManager.upCancelDesktopY(swipeUp);
                } else {
                    float swipeX = event.getRawX() - xDown;
                    float swipeY = event.getRawY() - yDown;
                    Log.w((swipeX) + " " + swipeY + " " + duration + "   " + Constant.MM_DISTANCE_SKIP_MOVE_HOME + " " + Constant.DISTANCE_SKIP_MOVE + " 280");
                    // A tap is a move shorter than DISTANCE_SKIP_MOVE on both axes, finished
                    // within TIME_ONCLICK milliseconds, and it leaves edit mode.
                    if (Math.abs(swipeX) < Constant.DISTANCE_SKIP_MOVE && Math.abs(swipeY) < Constant.DISTANCE_SKIP_MOVE && duration <= Constant.TIME_ONCLICK) {
                        // on Click
                        Log.d("desktop onClick -----");
                        if (Home.launcher != null) {
                            Home.launcher.exitEditMode();
                        }
                    }
                }
                stateMoveXorY = 0;
                break;
            // UP runs the same decisions as CANCEL, so the two branches have to change together.
            case MotionEvent.ACTION_UP:
                removeCallbacks(runnableLongPress);
                Home.launcher.removeRunnableDrag();
                duration = System.currentTimeMillis() - timeDown;
                if (stateMoveXorY == 1) {
                    // check page
                    if (currentFirstPage() && Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE) {
                        if ((event.getRawX() - xDown) / duration > 1.0f) {
                            swipeLeft = true;
                        }
                    } else if (currentLastPage() && Home.launcher.binding.appLibrary.getVisibility() == View.VISIBLE) {
                        if ((xDown - event.getRawX()) / duration > 1.0f) {
                            swipeRight = true;
                        }
                    }
                    // only on first or last page
                    if (currentFirstPage() || currentLastPage()) {
                        MotionManager.upCancelDesktopX(swipeLeft, swipeRight);
                    }
                } else if (stateMoveXorY == 2) {
                    if ((event.getRawY() - yDown) / duration > 1.0f) {
                        swipeUp = true;
                    }
                    MotionManager.upCancelDesktopY(swipeUp);
                } else {
                    float swipeX = event.getRawX() - xDown;
                    float swipeY = event.getRawY() - yDown;
                    Log.w((swipeX) + " " + swipeY + " " + duration + "   " + Constant.MM_DISTANCE_SKIP_MOVE_HOME + " " + Constant.DISTANCE_SKIP_MOVE + " 280");
                    if (Math.abs(swipeX) < Constant.DISTANCE_SKIP_MOVE && Math.abs(swipeY) < Constant.DISTANCE_SKIP_MOVE && duration <= Constant.TIME_ONCLICK) {
                        // on Click
                        Log.d("desktop onClick -----");
                        if (Home.launcher != null) {
                            Home.launcher.exitEditMode();
                        }
                    }
                }
                stateMoveXorY = 0;
                break;
        }
        // Exceptions from the ViewPager's touch handling are caught and reported as not handled.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean currentFirstPage() {
        return getCurrentItem() == 0;
    }

    /**
     * With no pages, size - 1 is -1, so this is false.
     */
    public boolean currentLastPage() {
        return getCurrentItem() == _pages.size() - 1;
    }

    private void init() {
    }

    // animation
    public void initTransformer(boolean disable) {
        resetTransformer();
        if (disable) {
            setPageTransformer(true, Constant.Transformer.DefaultTransformer.getTransformer());
        } else {
            setPageTransformer(true, AppSettings.get().desktopTransformer());
        }
    }

    public void resetTransformer() {
        for (View v : _pages) {
            resetView(v);
        }
    }

    /**
     * Restores each property a page transformer may change: camera distance to the pager's own,
     * alpha 1, no translation, pivot at the centre, scale 1, no rotation, and visible. An
     * exception is logged instead of passed on.
     */
    private void resetView(View page) {
        try {
            if (page.getCameraDistance() != getCameraDistance()) {
                page.setCameraDistance(getCameraDistance());
            }
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setPivotX(page.getWidth() / 2);
            page.setPivotY(page.getHeight() / 2);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setRotation(0f);
            page.setRotationX(0f);
            page.setRotationY(0f);
            page.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("resetView", e);
        }
    }

    /**
     * Callbacks from initDesktop, both run inside post() blocks: donePage0 after the first batch
     * of items is attached, doneAll after the auto-placed items, optional arrange and empty-page
     * removal.
     */
    public interface DesktopInitListener {

        void donePage0();

        void doneAll();
    }

    /**
     * Owns page creation and removal for the shared _pages list and exposes that list to the
     * ViewPager. The constructor rebuilds it with one page per stored page index, at least one.
     * Example: highest stored page 2 gives three pages; a result below 0 gives a count of zero or
     * less, which is raised to 1.
     */
    public final class DesktopAdapter extends PagerAdapter {

        private final Desktop _desktop;

        public DesktopAdapter(Desktop desktop) {
            _desktop = desktop;

            desktop._pages.clear();
            int numberOfPages = DatabaseManager.get().getMaxPageDesktop() + 1;
            if (numberOfPages <= 0) {
                numberOfPages = 1;
            }

            for (int i = 0; i < numberOfPages; i++) {
                desktop._pages.add(getItemLayout());
            }
        }

        /**
         * Builds an empty grid sized from the desktop column and row settings; a tap on it leaves
         * edit mode and a long press enters edit mode and consumes the press.
         */
        private CellContainer getItemLayout() {
            final Context context = _desktop.getContext();
            CellContainer layout = new CellContainer(context, false);
            layout.setGridSize(
                    AppSettings.get().desktopColumnCount(),
                    AppSettings.get().desktopRowCount()
            );

            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Home.launcher != null) {
                        Home.launcher.exitEditMode();
                    }
                }
            });
            layout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (Home.launcher != null) {
                        Home.launcher.enterEditMode();
                    }
                    return true;
                }
            });
            return layout;
        }

        /**
         * Appends a page and refreshes the pager and page indicator; in edit mode the current page
         * index is passed to processShakePage again.
         */
        public void addPageRight() {
            _desktop._pages.add(getItemLayout());
            notifyDataSetChanged();
            if (Home.launcher != null) {
                Home.launcher.binding.pagerIndicatorHome.updateView();
                if (Home.launcher._inEditMode) {
                    Home.launcher.processShakePage(Desktop.this.getCurrentItem());
                }
            }
        }

        /**
         * With removeItems, each Item-tagged cell's record is deleted before the page goes; the
         * pager and indicator are refreshed afterwards in the same way as addPageRight.
         */
        public void removePage(int index, boolean removeItems) {
            if (removeItems) {
                for (View child : _desktop._pages.get(index).getAllCells()) {
                    Object tag = child.getTag();
                    if (!(tag instanceof Item)) continue;
                    DatabaseManager.get().deleteItem((Item) tag, true);
                }
            }
            _desktop._pages.remove(index);
            notifyDataSetChanged();
            if (Home.launcher != null) {
                Home.launcher.binding.pagerIndicatorHome.updateView();
                if (Home.launcher._inEditMode) {
                    Home.launcher.processShakePage(Desktop.this.getCurrentItem());
                }
            }
        }

        @Override
        public int getCount() {
            return _desktop._pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        /**
         * Reuses the page's long-lived CellContainer instead of making a view, and destroyItem
         * only detaches it, so a page's cells survive being scrolled away.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CellContainer layout = _desktop._pages.get(position);
            container.addView(layout);
            return layout;
        }

        /**
         * POSITION_NONE makes the ViewPager rebuild every page after notifyDataSetChanged, so
         * pages inserted or removed in the middle of _pages appear at their new positions.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the view itself, so a page matches only its own CellContainer.
            return view == object;
        }
    }
}
