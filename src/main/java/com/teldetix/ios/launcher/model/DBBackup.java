/*
 * Holds one snapshot of launcher data as lists of records: categories, category children, hidden
 * apps, home items, recents, weather locations, settings widgets, wallpaper entries and control
 * center entries. Every list starts empty, and each getter hands back the live list, so a caller
 * builds or reads a backup by adding to or iterating those lists directly. The nested static
 * classes are plain records for tables that have no model type of their own, and only
 * DBSettingsWidget can be changed after construction.
 */
package com.teldetix.ios.launcher.model;

import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;

import java.util.ArrayList;

public class DBBackup {
    /**
     * Each list is created here and never replaced, so for an instance built with the constructor
     * no getter returns null.
     */
    private ArrayList<CategoryItem> categories = new ArrayList<>();
    private ArrayList<DBCategoryChild> categoryChilds = new ArrayList<>();
    private ArrayList<DBHideApp> hideApps = new ArrayList<>();
    private ArrayList<DBHome> homes = new ArrayList<>();
    private ArrayList<DBRecent> recents = new ArrayList<>();
    private ArrayList<WeatherLocationDB> weatherLocations = new ArrayList<>();
    private ArrayList<DBSettingsWidget> settingsWidgets = new ArrayList<>();
    private ArrayList<WallpaperDBItem> wallpaperDBItems = new ArrayList<>();
    private ArrayList<ControlCenterDB> controlCenterDBS = new ArrayList<>();

    public DBBackup() {
    }

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    public ArrayList<DBCategoryChild> getCategoryChilds() {
        return categoryChilds;
    }

    public ArrayList<DBHideApp> getHideApps() {
        return hideApps;
    }

    public ArrayList<DBHome> getHomes() {
        return homes;
    }

    public ArrayList<DBRecent> getRecents() {
        return recents;
    }

    public ArrayList<WeatherLocationDB> getWeatherLocations() {
        return weatherLocations;
    }

    public ArrayList<DBSettingsWidget> getSettingsWidgets() {
        return settingsWidgets;
    }

    public ArrayList<WallpaperDBItem> getWallpaperDBItems() {
        return wallpaperDBItems;
    }

    public ArrayList<ControlCenterDB> getControlCenterDbItems() {
        return controlCenterDBS;
    }

    /**
     * Pairs an integer item id with a string content. Unlike the other records it has setters, so
     * an instance already added to its list can be updated in place.
     */
    public static class DBSettingsWidget {
        private int itemId;
        private String content;

        public DBSettingsWidget(int itemId, String content) {
            this.itemId = itemId;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }
    }

    /**
     * Records one activity by package and class name, plus an integer status. All three are fixed
     * at construction.
     */
    public static class DBHideApp {
        private String packageName;
        private String className;
        private int status;

        public DBHideApp(String packageName, String className, int status) {
            this.packageName = packageName;
            this.className = className;
            this.status = status;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Links a package name to two string ids, one default and one in use, both stored exactly as
     * given.
     */
    public static class DBCategoryChild {
        private String packageName;
        private String idDefault;
        private String idUsing;

        public DBCategoryChild(String packageName, String idDefault, String idUsing) {
            this.packageName = packageName;
            this.idDefault = idDefault;
            this.idUsing = idUsing;
        }

        public String getIdDefault() {
            return idDefault;
        }

        public String getIdUsing() {
            return idUsing;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    public static class DBRecent {
        private String className;
        private int hh;
        private long time;
        private int state;

        /**
         * The parameters run className, time, hh, state, which is not the field order. Swapping
         * the long time with an int would not compile, but swapping hh and state would go
         * unnoticed.
         */
        public DBRecent(String className, long time, int hh, int state) {
            this.className = className;
            this.hh = hh;
            this.time = time;
            this.state = state;
        }

        public String getClassName() {
            return className;
        }

        public int getHh() {
            return hh;
        }

        public long getTime() {
            return time;
        }

        public int getState() {
            return state;
        }
    }

    public static class DBHome {
        private int id;
        private String type;
        private String label;
        private String data;
        private int x;
        private int y;
        private int page;
        private int location;
        private int state;

        /**
         * Arguments run id, type, label, x, y, data, page, location, state, so data comes after
         * the coordinates even though the fields place it before them. Callers must follow the
         * parameter order, not the field order.
         */
        public DBHome(int id, String type, String label, int x, int y, String data, int page, int location, int state) {
            this.id = id;
            this.type = type;
            this.label = label;
            this.data = data;
            this.x = x;
            this.y = y;
            this.page = page;
            this.location = location;
            this.state = state;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getData() {
            return data;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getPage() {
            return page;
        }

        public int getLocation() {
            return location;
        }

        public int getState() {
            return state;
        }
    }


}
