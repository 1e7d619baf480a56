/*
 * A two-page pager whose two DemoTransformer views are built once in the constructor and reused
 * after that. Page 0 gets the first view and any other position gets the second. destroyItem only
 * detaches a view, so the same instance comes back with its state when the page is added again.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the pager remove and
 * re-add both pages.
 */
package com.teldetix.ios.launcher.ui.adapter.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.teldetix.ios.launcher.ui.view.widget.DemoTransformer;

public class DemoTransformerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The getters return these same instances, so the caller can reach the views while they are
     * shown.
     */
    private DemoTransformer demoTransformer0;
    private DemoTransformer demoTransformer1;

    public DemoTransformer getDemoTransformer0() {
        return demoTransformer0;
    }

    public DemoTransformer getDemoTransformer1() {
        return demoTransformer1;
    }

    public DemoTransformerAdapter(Context context) {
        this.context = context;
        demoTransformer0 = new DemoTransformer(context, 0);
        demoTransformer1 = new DemoTransformer(context, 1);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position other than 0 maps to the second view. That holds because getCount allows
        // only positions 0 and 1.
        if (position == 0) {
            container.addView(demoTransformer0);
            return demoTransformer0;
        } else {
            container.addView(demoTransformer1);
            return demoTransformer1;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the page index as text, for example "1".
        return position + "";
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so a check by identity is
        // enough.
        return view == object;
    }
}
