/*
 * A calendar widget whose init adds the inflated calendar layout, filling the whole widget, on top
 * of the base setup; this class adds no click or update logic of its own.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.teldetix.ios.launcher.model.Item;
import com.braletor.os.launcher.databinding.WgcCalendarBinding;

public class WGCCalendar22 extends WGCBase {

    public WgcCalendarBinding binding;

    public WGCCalendar22(@NonNull Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        // Inflated without a parent, so explicit MATCH_PARENT params are given when it is added.
        binding = WgcCalendarBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

    }

}
