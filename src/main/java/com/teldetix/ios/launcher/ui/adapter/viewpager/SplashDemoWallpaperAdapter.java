/*
 * Pages that preview demo wallpapers. The constructor picks either four or five images, based on
 * BaseConstant.isV1(). It keeps two parallel lists with the same order: one holds the images drawn
 * in the pages, and the other holds the resource that getResouce returns for the same position.
 * The page count follows the list of shown images, and each page builds a new DemoWallpaper view.
 */
package com.teldetix.ios.launcher.ui.adapter.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.home.base.util.BaseConstant;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.DemoWallpaper;
import com.braletor.os.launcher.R;

import java.util.ArrayList;

public class SplashDemoWallpaperAdapter extends PagerAdapter {

    private Context context;
    /**
     * Both lists get one entry at each step, so index i in one always matches index i in the
     * other.
     */
    private ArrayList<Integer> listResouce = new ArrayList<>();
    private ArrayList<Integer> listResouceT = new ArrayList<>();

    public SplashDemoWallpaperAdapter(Context context) {
        this.context = context;
        if (BaseConstant.isV1()) {
            listResouce.add(R.drawable.w_01);
            listResouce.add(R.drawable.w_02);
            listResouce.add(R.drawable.w_03);
            listResouce.add(R.drawable.w_04);
            listResouceT.add(R.drawable.w_01_t);
            listResouceT.add(R.drawable.w_02_t);
            listResouceT.add(R.drawable.w_03_t);
            listResouceT.add(R.drawable.w_04_t);
        } else {
            listResouce.add(R.drawable.w_05);
            listResouce.add(R.drawable.w_06);
            listResouce.add(R.drawable.w_07);
            listResouce.add(R.drawable.w_08);
            listResouce.add(R.drawable.w_09);
            listResouceT.add(R.drawable.w_05_t);
            listResouceT.add(R.drawable.w_06_t);
            listResouceT.add(R.drawable.w_07_t);
            listResouceT.add(R.drawable.w_08_t);
            listResouceT.add(R.drawable.w_09_t);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call builds a fresh view, which destroyItem removes again. Nothing is cached
        // between the two.
        DemoWallpaper demoWallpaper = new DemoWallpaper(context);
        demoWallpaper.setWallpaperResouce(listResouceT.get(position));
        container.addView(demoWallpaper);
        return demoWallpaper;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return listResouceT.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position + "";
    }

    /**
     * Returns the entry at the same index from the other list. In the V1 set, position 0 shows
     * w_01_t in its page, while this method returns w_01.
     */
    public int getResouce(int position) {
        return listResouce.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
