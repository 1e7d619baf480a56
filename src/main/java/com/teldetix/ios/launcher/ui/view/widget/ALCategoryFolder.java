/*
 * Draws a category as a square folder holding a 2x2 grid of app icons and routes taps to the
 * matching app. init picks the background by dark mode, creates four icon views and wires each
 * one's click and long-click. onMeasure fixes the size and onLayout places the icons in the grid.
 * setCategoryItem fills the icons from the category's list, and the listeners read that same
 * categoryItem field when tapped. With more than four apps, the last slot shows the category's
 * more drawable, and taps on it or on the folder pass the category to CategoryFolderListener.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;

public class ALCategoryFolder extends FrameLayout {
    /**
     * Cached in init and used for icon placement in onLayout; onMeasure reads the settings again
     * instead.
     */
    private int iconSize;// size cua icon in cell
    private int paddingSize;// khoảng cách giữa các icon trong cell

    private AppItemViewIcon appItemViewIcon0;
    private AppItemViewIcon appItemViewIcon1;
    private AppItemViewIcon appItemViewIcon2;
    private AppItemViewIcon appItemViewIcon3;

    private CategoryItem categoryItem;

    /**
     * Optional; while it is null, taps that would open the full category do nothing.
     */
    private CategoryFolderListener categoryFolderListener;

    public interface CategoryFolderListener {
        void openCategory(View view, CategoryItem item);
    }

    public void setCategoryFolderListener(CategoryFolderListener categoryFolderListener) {
        this.categoryFolderListener = categoryFolderListener;
    }

    public ALCategoryFolder(Context context) {
        super(context);

        init();
    }

    public ALCategoryFolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ALCategoryFolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * All three constructors call this, so the icons and listeners exist before setCategoryItem or
     * any layout runs.
     */
    public void init() {
// bg
        if (AppSettings.get().darkMode()) {
            this.setBackgroundResource(R.drawable.al_category_bg_dark);
        } else {
            this.setBackgroundResource(R.drawable.al_category_bg);
        }

// icon
        iconSize = AppSettings.get().iconSizePx();
        paddingSize = AppSettings.get().paddingChildCategoryAL();

        appItemViewIcon0 = new AppItemViewIcon(getContext());
        appItemViewIcon1 = new AppItemViewIcon(getContext());
        appItemViewIcon2 = new AppItemViewIcon(getContext());
        appItemViewIcon3 = new AppItemViewIcon(getContext());

        // Added with MATCH_PARENT, but onLayout moves each icon into its grid cell after the
        // FrameLayout pass.
        addView(appItemViewIcon0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(appItemViewIcon1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(appItemViewIcon2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(appItemViewIcon3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Each slot checks that the list reaches its index before reading it, so a slot without an
        // app ignores taps. The app starts from the Runnable passed to the scale animation.
        appItemViewIcon0.setOnClickListener(v -> {
            if (categoryItem != null && !categoryItem.getList().isEmpty()) {
                UITool.createScaleInScaleOutAnim(appItemViewIcon0, new Runnable() {
                    @Override
                    public void run() {
                        Home.launcher.startApp(categoryItem.getList().get(0), appItemViewIcon0);
                    }
                });
            }
        });
        // A long press wraps the app in a new Item for the item popup. It always returns true,
        // consuming the event even on an empty slot.
        appItemViewIcon0.setOnLongClickListener(v -> {
            if (categoryItem != null && !categoryItem.getList().isEmpty()) {
                Item item = Item.newAppItem(categoryItem.getList().get(0));
                PopupManager.popupItem(Home.launcher, appItemViewIcon0, item, Constant.PopupLocation.None, true);
            }
            return true;
        });

        appItemViewIcon1.setOnClickListener(v -> {
            if (categoryItem != null && categoryItem.getList().size() > 1) {
                UITool.createScaleInScaleOutAnim(appItemViewIcon1, new Runnable() {
                    @Override
                    public void run() {
                        Home.launcher.startApp(categoryItem.getList().get(1), appItemViewIcon1);
                    }
                });
            }
        });
        appItemViewIcon1.setOnLongClickListener(v -> {
            if (categoryItem != null && categoryItem.getList().size() > 1) {
                Item item = Item.newAppItem(categoryItem.getList().get(1));
                PopupManager.popupItem(Home.launcher, appItemViewIcon1, item, Constant.PopupLocation.None, true);
            }
            return true;
        });

        appItemViewIcon2.setOnClickListener(v -> {
            if (categoryItem != null && categoryItem.getList().size() > 2) {
                UITool.createScaleInScaleOutAnim(appItemViewIcon2, new Runnable() {
                    @Override
                    public void run() {
                        Home.launcher.startApp(categoryItem.getList().get(2), appItemViewIcon2);
                    }
                });
            }
        });
        appItemViewIcon2.setOnLongClickListener(v -> {
            if (categoryItem != null && categoryItem.getList().size() > 2) {
                Item item = Item.newAppItem(categoryItem.getList().get(2));
                PopupManager.popupItem(Home.launcher, appItemViewIcon2, item, Constant.PopupLocation.None, true);
            }
            return true;
        });

        appItemViewIcon3.setOnClickListener(v -> {
            if (categoryItem != null && categoryItem.getList().size() > 3) {
                // Slot 3 holds the fourth app only when the list has exactly four. With five or
                // more it shows the more drawable, so a tap opens the whole category instead.
                if (categoryItem.getList().size() == 4) {
                    UITool.createScaleInScaleOutAnim(appItemViewIcon3, new Runnable() {
                        @Override
                        public void run() {
                            Home.launcher.startApp(categoryItem.getList().get(3), appItemViewIcon3);
                        }
                    });
                } else if (categoryFolderListener != null) {
                    categoryFolderListener.openCategory(ALCategoryFolder.this, categoryItem);
                }
            }
        });
        appItemViewIcon3.setOnLongClickListener(v -> {
            if (categoryItem != null && categoryItem.getList().size() > 3) {
                // No popup while the slot shows the more drawable.
                if (categoryItem.getList().size() == 4) {
                    Item item = Item.newAppItem(categoryItem.getList().get(3));
                    PopupManager.popupItem(Home.launcher, appItemViewIcon3, item, Constant.PopupLocation.None, true);
                }
            }
            return true;
        });

// folder
        this.setOnClickListener(v -> {
            if (categoryItem.getList().size() > 4) {
                if (categoryFolderListener != null) {
                    categoryFolderListener.openCategory(ALCategoryFolder.this, categoryItem);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side is two icons plus three gaps (left, middle and right). With iconSize 100 and
        // padding 10 it is 230 px, forced with EXACTLY whatever the parent offers.
        int widthSpec = AppSettings.get().iconSizePx() * 2 + AppSettings.get().paddingChildCategoryAL() * 3;
        int heightSpec = AppSettings.get().iconSizePx() * 2 + AppSettings.get().paddingChildCategoryAL() * 3;
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The FrameLayout layout runs first, then each icon's bounds are overridden. With the
        // numbers above, icon0 spans 10-110 and icon1 spans 120-220 across the top row. icon2 and
        // icon3 take the same columns in the bottom row, from 120 to 220 down.
        super.onLayout(changed, l, t, r, b);

// set size icons
        appItemViewIcon0.layout(paddingSize, paddingSize, paddingSize + iconSize, paddingSize + iconSize);

        appItemViewIcon1.layout(paddingSize + iconSize + paddingSize, paddingSize, paddingSize + iconSize + paddingSize + iconSize, paddingSize + iconSize);

        appItemViewIcon2.layout(paddingSize, paddingSize + iconSize + paddingSize, paddingSize + iconSize, paddingSize + iconSize + paddingSize + iconSize);

        appItemViewIcon3.layout(paddingSize + iconSize + paddingSize, paddingSize + iconSize + paddingSize, paddingSize + iconSize + paddingSize + iconSize, paddingSize + iconSize + paddingSize + iconSize);
    }

    /**
     * categoryItem must be non-null because getList is called on it directly. Slots past the end
     * of the list get a null icon, and slot 3 shows the more drawable once the list has five or
     * more apps.
     */
    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;

        if (!categoryItem.getList().isEmpty()) {
            appItemViewIcon0.setIcon(categoryItem.getList().get(0).getIconApp());
        } else {
            appItemViewIcon0.setIcon(null);
        }
        if (categoryItem.getList().size() > 1) {
            appItemViewIcon1.setIcon(categoryItem.getList().get(1).getIconApp());
        } else {
            appItemViewIcon1.setIcon(null);
        }
        if (categoryItem.getList().size() > 2) {
            appItemViewIcon2.setIcon(categoryItem.getList().get(2).getIconApp());
        } else {
            appItemViewIcon2.setIcon(null);
        }
        if (categoryItem.getList().size() > 3) {
            if (categoryItem.getList().size() == 4) {
                appItemViewIcon3.setIcon(categoryItem.getList().get(3).getIconApp());
            } else {
                appItemViewIcon3.setIcon(categoryItem.getMoreDrawable());
            }
        } else {
            appItemViewIcon3.setIcon(null);
        }
    }
}
