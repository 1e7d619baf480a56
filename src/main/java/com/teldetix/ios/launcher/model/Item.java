/*
 * Models one launcher entry of type APP, SHORTCUT, FOLDER, WIDGET or WGC, with its intent, label,
 * grid position, page, span, state and, for folders, its child items. Static factories fill in the
 * fields each type needs, and newAppItem can instead return an entry already stored in
 * DatabaseManager. getIconIT picks the icon source by type. Folder children sit in a
 * three-by-three grid per page: addChildItem finds the first free cell, and findFreePage and
 * autoArrange both reuse that routine.
 */
package com.teldetix.ios.launcher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.home.base.BaseApplication;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.util.drawable.FolderDrawable;
import com.teldetix.ios.launcher.ui.util.drawable.ShortcutDrawable;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant.ItemLocation;
import com.teldetix.ios.launcher.util.Constant.ItemState;
import com.teldetix.ios.launcher.util.Constant.ItemType;
import com.teldetix.ios.launcher.util.Constant.WGCTYPE;
import com.teldetix.ios.launcher.util.Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Item {
    private int _id;
    private String _label = "";
    private Intent _intent;
    private ItemType _type;
    private ArrayList<Item> _items = new ArrayList<>();
    private ItemLocation _location;
    /**
     * A value of -1 in x, y or page marks an unplaced item, and addChildItem does not count such
     * children as taking a cell.
     */
    private int _x = -1;
    private int _y = -1;
    private int _page = -1;
    private ItemState _state = ItemState.Visible;
    private int _spanX = 1;
    private int _spanY = 1;
    private int _widgetValue;
    private String _shortcutValue;

    @Override
    public Item clone() {
        // Deep-copies through a Gson JSON round trip, then sets this item's own Intent reference
        // on the copy. The fields and child items are therefore new objects, but the Intent is
        // shared.
        Item item = new Gson().fromJson(new Gson().toJson(this), Item.class);
        item.setIntent(getIntent());
        return item;
    }

    public static Item newAppItem(App app) {
        return newAppItem(app, true);
    }

    public static Item newAppItem(App app, boolean isUseData) {
        // With isUseData true, a stored item for the same intent is returned unchanged, keeping
        // its saved id, label and position. A fresh APP item is built only when none exists.
        Item item = isUseData ? DatabaseManager.get().getItem(app.getIntent()) : null;
        if (item == null) {
            item = new Item();
            item._type = ItemType.APP;
            item._label = app.getLabelApp();
            item.setIntent(app.getIntent());
        }
        return item;
    }

    /**
     * Skips the database lookup and sets no label, only the APP type and the intent.
     */
    public static Item newAppItemForInitFirst(App app) {
        Item item = new Item();
        item._type = ItemType.APP;
        item.setIntent(app.getIntent());
        return item;
    }

    public static Item newShortcutItem(Intent intent, String label) {
        Item item = new Item();
        item._type = ItemType.SHORTCUT;
        item._label = label;
        item._spanX = 1;
        item._spanY = 1;
        item.setIntent(intent);
        return item;
    }

    public static Item newShortcutItem(ShortcutInfo shortcutInfo, String label) {
        Item item = new Item();
        item._type = ItemType.SHORTCUT;
        item._label = label;
        item._spanX = 1;
        item._spanY = 1;
        // The intent is assembled from the shortcut's activity and package, and the shortcut's own
        // id is kept separately in _shortcutValue.
        Intent intent = new Intent();
        intent.setComponent(shortcutInfo.getActivity());
        intent.setPackage(shortcutInfo.getPackage());
        intent.setFlags(270532608);
        item.setIntent(intent);
        item._shortcutValue = shortcutInfo.getId();
        return item;
    }

    public static Item newFolderItem() {
        Item item = new Item();
        item._type = ItemType.FOLDER;
        item._label = "";
        item._spanX = 1;
        item._spanY = 1;
        return item;
    }

    public static Item newWidgetItem(String label, int widgetValue, ComponentName componentName) {
        Item item = new Item();
        item._type = ItemType.WIDGET;
        item._label = label;
        Intent intent = new Intent();
        intent.setComponent(componentName);
        item.setIntent(intent);
        item._widgetValue = widgetValue;
        return item;
    }

    public static Item newWGCItem(WGCTYPE wgc) {
        Item item = new Item();
        item._type = ItemType.WGC;
        item._label = BaseApplication.get().getString(wgc.getLabel());
        item._spanX = wgc.getSpanX();
        item._spanY = wgc.getSpanY();
        item.setIntent(wgc.getIntent());
        // The widget value is the enum ordinal, so reordering the WGCTYPE constants changes which
        // constant a given number refers to.
        item._widgetValue = wgc.ordinal();
        return item;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests only on _id. Two items with the same id, such as two that both keep the
        // default 0, are equal whatever their type or position.
        if (obj instanceof Item) {
            Item item = (Item) obj;
            if (_id == item._id) {
                return true;
            }
        }
        return false;
    }

    public int getId() {
        return _id;
    }

    public void setId(int value) {
        _id = value;
    }

    public Intent getIntent() {
        return _intent;
    }

    public String getLabelIT() {
        return _label;
    }

    public String getLabelWgc() {
        return _label;
    }

    public void setLabel(String label) {
        _label = label;
    }

    public ItemType getType() {
        return _type;
    }

    public ArrayList<Item> getChildItems() {
        // If the field has been left null, it is replaced with an empty list, so callers can add
        // to the result directly.
        if (_items == null) {
            _items = new ArrayList<>();
        }
        return _items;
    }

    public ItemLocation getLocation() {
        return _location;
    }

    public void setLocation(ItemLocation value) {
        _location = value;
    }

    public int getPage() {
        return _page;
    }

    public void setPage(int page) {
        _page = page;
    }

    public ItemState getState() {
        return _state;
    }

    public void setState(ItemState value) {
        _state = value;
    }

    public int getX() {
        return _x;
    }

    public void setX(int value) {
        _x = value;
    }

    public int getY() {
        return _y;
    }

    public void setY(int value) {
        _y = value;
    }

    public int getSpanX() {
        return _spanX;
    }

    public void setSpanX(int value) {
        _spanX = value;
    }

    public int getSpanY() {
        return _spanY;
    }

    public void setSpanY(int value) {
        _spanY = value;
    }

    public void setType(ItemType value) {
        _type = value;
    }

    public void setIntent(Intent value) {
        _intent = value;
    }

    public int getWidgetValue() {
        return _widgetValue;
    }

    public void setWidgetValue(int value) {
        _widgetValue = value;
    }

    public String getShortcutValue() {
        return _shortcutValue;
    }

    public void setShortcutValue(String value) {
        _shortcutValue = value;
    }

    public String getPackageName() {
        // Without an intent or a component, both name getters return an empty string. The shortcut
        // icon file name is built from these values.
        if (getIntent() != null && getIntent().getComponent() != null) {
            return getIntent().getComponent().getPackageName();
        }
        return "";
    }

    public String getClassName() {
        if (getIntent() != null && getIntent().getComponent() != null) {
            return getIntent().getComponent().getClassName();
        }
        return "";
    }

    public Drawable getIconIT() {
        return getIconIT(true);
    }

    public Drawable getIconIT(boolean isRound) {
        if (getType() == ItemType.APP) {
            App app = AppManager.get().findApp(this);
            if (app != null) {
                return app.getIconApp(isRound);
            }
        } else if (getType() == ItemType.SHORTCUT) {
            App app = AppManager.get().findApp(getPackageName());
            // A stored icon file named id_package_class, for example 12_p_c, takes priority;
            // otherwise the app icon is used. The app's non-round icon, or null if no app is
            // found, is passed as the second drawable.
            Drawable drawable = Tool.getIconFile(BaseApplication.get(), getId() + "_" + getPackageName() + "_" + getClassName());
            if (drawable != null) {
                return new ShortcutDrawable(drawable, app != null ? app.getIconApp(false) : null);
            }
            if (app != null) {
                return new ShortcutDrawable(app.getIconApp(), app.getIconApp(false));
            }
        } else if (getType() == ItemType.FOLDER) {
            FolderDrawable folderDrawable = new FolderDrawable(this);
            // The folder drawable is returned at once, while a bitmap of it is saved under the
            // item id on a background task.
            Tasks.call(() -> Tool.saveIcon(UITool.drawableToBitmap(folderDrawable), getId() + ""));
            return folderDrawable;
        }
        // Reached for WIDGET and WGC items, and when an APP or SHORTCUT item has no matching app
        // and no stored icon.
        return null;
    }

    public int findFreePage() {
        if (getType() != ItemType.FOLDER) {
            return -1;
        }
        // Places a throwaway item without adding it and reads back its page. This works because
        // addChildItem sets the position even when isAdd is false, and a new Item has no type, so
        // it passes the folder-child check.
        Item buff = new Item();
        addChildItem(buff, false);
        return buff.getPage();
    }

    public boolean addChildItem(Item item) {
        return addChildItem(item, true);
    }

    public boolean addChildItem(Item item, boolean isAdd) {
        if (getType() != ItemType.FOLDER) {
            return false;
        }
        if (item.getType() == ItemType.FOLDER) {
            return false;
        }
        ArrayList<Item> buffList = new ArrayList<>(getChildItems());
        // numberPage ends at the highest child page plus two, and is at least two; for example,
        // children on pages 0 and 1 give 3. That extra empty page means the scan finds a free cell
        // there at the latest.
        int numberPage = 1;
        for (Item buffItem : buffList) {
            if (buffItem.getPage() >= numberPage) {
                numberPage = buffItem.getPage() + 1;
            }
        }
        numberPage += 1;
        boolean[][][] buffs = new boolean[3][3][numberPage];
        for (Item buffItem : buffList) {
            // Children with a coordinate of -1, or with x or y of 3 or more, are not marked, so
            // their cells count as free.
            if (buffItem.getX() != -1 && buffItem.getY() != -1 && buffItem.getPage() != -1 && buffItem.getX() < 3 && buffItem.getY() < 3) {
                buffs[buffItem.getX()][buffItem.getY()][buffItem.getPage()] = true;
            }
        }
        // Cells are tried by page, then row y, then column x. With (0,0) and (1,0) taken on page
        // 0, the item goes to x 2, y 0, page 0.
        for (int page = 0; page < numberPage; page++) {
            for (int y = 0; y < buffs[0].length; y++) {
                for (int x = 0; x < buffs.length; x++) {
                    if (!buffs[x][y][page]) {
                        item.setX(x);
                        item.setY(y);
                        item.setPage(page);
                        if (isAdd) {
                            getChildItems().add(item);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean autoArrange() {
        if (!AppSettings.get().autoArrangeRemove()) {
            return false;
        }
        ArrayList<Item> buffList = new ArrayList<>(getChildItems());
        Collections.sort(buffList, new Comparator<Item>() {
            @Override
            public int compare(Item left, Item right) {
                // Sorts by the slot index page*9 + y*3 + x, keeping the current visual order; for
                // example, page 1, y 2, x 0 gives 15. Children with all three values at -1 score
                // -13 and come first.
                return Integer.compare(left.getPage() * 9 + left.getY() * 3 + left.getX(), right.getPage() * 9 + right.getY() * 3 + right.getX());
            }
        });
        // Re-adding each child in sorted order into the first free cell packs the children
        // together and closes any empty cells between them.
        getChildItems().clear();
        for (Item buffItem : buffList) {
            addChildItem(buffItem);
        }
        return true;
    }

    @Override
    public String toString() {
        return "Item{" +
                "_label='" + _label + '\'' +
                ", _type=" + _type +
                ", _location=" + _location +
                ", _x=" + _x +
                ", _y=" + _y +
                ", _page=" + _page +
                ", _state=" + _state +
                ", _spanX=" + _spanX +
                ", _spanY=" + _spanY +
                ", _packageName=" + getPackageName() +
                ", _className=" + getClassName() +
                '}';
    }
}
