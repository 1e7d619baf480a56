package com.teldetix.ios.launcher.model;

import android.view.View;

/**
 * A stored item paired with the view built for it, so views can be made first and placed on the
 * pages afterwards. The view may be null when none could be built.
 */
public class ItemExt {
    private final Item item;
    private final View view;

    public ItemExt(Item item, View view) {
        this.item = item;
        this.view = view;
    }

    public Item getItem() {
        return item;
    }

    public View getView() {
        return view;
    }
}
