/*
 * One FragmentWeather page for each id in the public list. Each fragment is made by newInstance
 * from the id at its position and is then kept in a map under that position.
 */
package com.teldetix.ios.launcher.ui.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldetix.ios.launcher.ui.fragment.FragmentWeather;

import java.util.ArrayList;
import java.util.HashMap;

public class WeatherAdapter extends FragmentStatePagerAdapter {

    private HashMap<Integer, Fragment> mapFragment = new HashMap<>();
    public ArrayList<Long> list = new ArrayList<>();

    public WeatherAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The cache is keyed by position, not by id. After a fragment exists for a position, that
        // position keeps returning it even if the id stored there changes.
        if (mapFragment.containsKey(position)) {
            fragment = mapFragment.get(position);
        } else {
            fragment = FragmentWeather.newInstance(list.get(position));
            mapFragment.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
