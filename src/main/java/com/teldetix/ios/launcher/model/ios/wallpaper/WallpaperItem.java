package com.teldetix.ios.launcher.model.ios.wallpaper;

import java.io.Serializable;

/**
 * A downloadable wallpaper: its name, pixel size, file size in bytes, and the URLs of the full
 * image and of its thumbnail. Passed between screens as a Serializable extra.
 */
public class WallpaperItem implements Serializable {
    private String name = "";
    private int width = 0;
    private int height = 0;
    private long size = 0;
    private String wallpaper = "";
    private String thumb = "";

    public WallpaperItem() {
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String toString() {
        return "WallpaperItem{" +
                "name='" + name + '\'' +
                ", wallpaper='" + wallpaper + '\'' +
                '}';
    }
}
