/*
 * Pager of widget preview fragments, one per page, where the page count is the larger size of the
 * two public lists. Fragments are kept by position in a map, so each position reuses one fragment,
 * and its content is set again on every getItem. A position that falls inside list gets the
 * provider info at that index, and any later position gets the entry of listWgcs at the same
 * index. With 2 providers and 5 types, pages 0 and 1 show providers and pages 2 to 4 show types 2
 * to 4.
 */
package com.teldetix.ios.launcher.ui.adapter.viewpager;

import android.appwidget.AppWidgetProviderInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldetix.ios.launcher.ui.fragment.FragmentPickWidgetPreview;
import com.teldetix.ios.launcher.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class PickWidgetPreviewAdapter extends FragmentStatePagerAdapter {
    /**
     * This map keys fragments by page index. Once a fragment is created for a position, later
     * calls return it again rather than making a new one.
     */
    private HashMap<Integer, Fragment> mapFragment = new HashMap<>();
    public ArrayList<AppWidgetProviderInfo> list = new ArrayList<>();
    public ArrayList<Constant.WGCTYPE> listWgcs = new ArrayList<>();

    public PickWidgetPreviewAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (mapFragment.containsKey(position)) {
            fragment = mapFragment.get(position);
        } else {
            fragment = new FragmentPickWidgetPreview();
            mapFragment.put(position, fragment);
        }
        if (list.size() > position) {
            ((FragmentPickWidgetPreview) fragment).setAppWidgetProviderInfo(list.get(position));
        } else {
            ((FragmentPickWidgetPreview) fragment).setWgctype(listWgcs.get(position));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return Math.max(list.size(), listWgcs.size());
    }
}
