package com.teldetix.ios.launcher.model.ios.wallpaper;

import java.util.ArrayList;

/**
 * A wallpaper category as parsed by Gson from the category API: its id and title. list holds the
 * category's preview wallpapers once they have been loaded; it is not part of the JSON and
 * starts empty.
 */
public class WallcraftCategoryItem {
    private int id = 0;
    private String title = "";
    private transient ArrayList<WallcraftItem> list = new ArrayList<>();

    public WallcraftCategoryItem() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<WallcraftItem> getList() {
        return list;
    }
}
