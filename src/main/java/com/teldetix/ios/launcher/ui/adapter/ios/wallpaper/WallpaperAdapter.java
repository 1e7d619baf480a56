/*
 * Builds one DemoWallpaper view per list entry for a ViewPager and turns each page's button
 * callbacks into WallpaperAdapterListener calls carrying that page's position and item.
 * instantiateItem creates and attaches a page, destroyItem detaches it, and isViewFromObject
 * matches them because the page view itself is the key object. The caller edits list directly and
 * then notifies the adapter.
 */
package com.teldetix.ios.launcher.ui.adapter.ios.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.DemoWallpaper;

import java.util.ArrayList;

/**
 * Saved wallpapers, one DemoWallpaper page each. The item with id -1 is the "new" page: its delete
 * and custom lock-screen buttons are hidden, and a tap on either preview asks to add a wallpaper.
 */
public class WallpaperAdapter extends PagerAdapter {

    private Context context;
    private WallpaperAdapterListener wallpaperAdapterListener;
    /**
     * Filled by the caller.
     */
    public ArrayList<WallpaperDBItem> list = new ArrayList<>();

    /**
     * The listener may be null, because every callback checks it before use; taps are then
     * ignored.
     */
    public WallpaperAdapter(Context context, WallpaperAdapterListener wallpaperAdapterListener) {
        this.context = context;
        this.wallpaperAdapterListener = wallpaperAdapterListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The item is read once, when the page is built; list must hold more than position entries
        // or get throws IndexOutOfBoundsException.
        final WallpaperDBItem wallpaperDBItem = list.get(position);
        DemoWallpaper demoWallpaper = new DemoWallpaper(context);
        demoWallpaper.setWallpaperDBItem(wallpaperDBItem);
        // position and wallpaperDBItem are captured final values and are not looked up again when
        // a button is clicked.
        demoWallpaper.setDemoWallpaperListener(new DemoWallpaper.DemoWallpaperListener() {
            @Override
            public void onClickDelete() {
                if (wallpaperAdapterListener != null) {
                    wallpaperAdapterListener.onClickDelete(position, wallpaperDBItem);
                }
            }

            @Override
            public void onClickCustomLS() {
                if (wallpaperAdapterListener != null) {
                    wallpaperAdapterListener.onClickCustomLS(position, wallpaperDBItem);
                }
            }

            // Both previews route to onClickAdd, so on a saved item (id not -1) a preview tap does
            // nothing here.
            @Override
            public void onClickLS() {
                onClickAdd();
            }

            @Override
            public void onClickHome() {
                onClickAdd();
            }

            private void onClickAdd() {
                if (wallpaperDBItem.getId() == -1 && wallpaperAdapterListener != null) {
                    wallpaperAdapterListener.onClickAdd();
                }
            }
        });
        // ViewPager expects instantiateItem to attach the page to the container and destroyItem to
        // remove it again.
        container.addView(demoWallpaper);
        return demoWallpaper;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * POSITION_NONE makes every data-set change rebuild all pages, so the positions the page
     * listeners hold stay right after a delete.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the view itself, so a reference comparison
        // is enough.
        return view == object;
    }

    /**
     * Delete and custom lock-screen get the page position and item; add gets neither, since it is
     * only fired from the id -1 page.
     */
    public interface WallpaperAdapterListener {
        void onClickDelete(int position, WallpaperDBItem wallpaperDBItem);

        void onClickCustomLS(int position, WallpaperDBItem wallpaperDBItem);

        void onClickAdd();
    }
}
