/*
 * Shows a folder's children as a paged 3x3 grid that grows out of the folder's icon on the home
 * screen and shrinks back into it. showFolder builds the views on first use and places each child
 * on a CellContainer page held by the inner FolderAdapter, then animates the content panel from
 * the icon's screen position to the screen centre; goneFolder plays that animation in reverse,
 * drops empty pages and saves a changed label. While an item is dragged, moveDrag projects cell
 * outlines and flips pages. The HomeCallback methods remember, restore or accept the dragged item,
 * and updateFolderItem deletes the folder or replaces it with its child when none or one child is
 * left. Shaking in edit mode is started and stopped from Home.launcher's _inEditMode flag.
 */
package com.teldetix.ios.launcher.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.util.HpDragOption;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewFolderBinding;

import java.util.ArrayList;
import java.util.Iterator;

public class FolderView extends FrameLayout implements HomeCallback {
    /**
     * Stays null until the first showFolder call inflates the layout; processShakeAll returns
     * early while it is null, and the other methods expect it to exist.
     */
    public ViewFolderBinding binding;
    /**
     * A new adapter is built on every showFolder, so pages from the previously opened folder are
     * not reused.
     */
    public FolderAdapter folderAdapter;
    /**
     * The folder's icon view on the desktop; goneFolder reads the folder Item from its tag to
     * rename it, and updateIcon redraws its preview after children move.
     */
    private AppItemView folderAppItemView;
    private Item folderItem;
    private HomeCallback homeCallback;
    /**
     * Both paddings are set in init from AppSettings and halved on tablets; paddingLRItem * 2 is
     * also the width of the edge bands that switchPage reacts to.
     */
    private int paddingLRItem = 0;
    private float paddingTBItem = 0;
    /**
     * Screen position of the icon's content corner (view location plus its padding), used as the
     * start of the opening animation and the target of the closing one.
     */
    private final int[] locationItemView = new int[2];
    /**
     * Factors that shrink the panel to icon size, e.g. an icon of 150 px and a panel width of 600
     * px give scaleX 0.25.
     */
    private float scaleX, scaleY;
    /**
     * Cell under the finger, filled in by processDragItem and reused across moveDrag calls.
     */
    private Point _coordinate = new Point(-1, -1);

    /**
     * Time of the last page flip; switchPage ignores calls that come within 1000 ms of it.
     */
    private long lastTimeSwitch = 0;
    /**
     * The item dragged out of the folder and the page it came from, set by setLastItem and cleared
     * to null and -1 by consumeLastItem or revertLastItem.
     */
    private Item _previousItem;
    private int _previousPage;

    public FolderView(Context context) {
        super(context);
    }

    public FolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once, from the first showFolder. It sizes the panel to a 3x3 grid and leaves it
     * transparent and icon-sized so that the opening animation starts from the icon. Example
     * width: icon 120 px and paddingLRItem 10 give 120 * 3 + 10 * 8 = 440 px. The height is three
     * rows of icon, label and twice the vertical padding, plus the pager indicator.
     */
    private void init() {
        long start = System.currentTimeMillis();
        binding = ViewFolderBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(-1, -1));
        binding.pagerIndicator.setViewPager(binding.vp);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Starts the shake again on each page as it becomes selected while edit mode is
                // on.
                if (Home.launcher != null && Home.launcher._inEditMode) {
                    processShakePage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This empty listener makes the panel consume taps, so taps inside it do not reach the
        // FolderView listener below that closes the folder.
        binding.clContent.setOnClickListener(v -> {

        });
        setOnClickListener(v -> {
            goneFolder();
        });
        // The padding is read before the panel size is computed because the width and height
        // formulas below depend on it.
        paddingLRItem = AppSettings.get().paddingLRDefault();
        paddingTBItem = AppSettings.get().paddingTBDefault();
        if (Application.get().isTablet) {
            paddingLRItem /= 2;
            paddingTBItem /= 2;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.clContent.getLayoutParams();
        params.width = AppSettings.get().iconSizePx() * 3 + paddingLRItem * 4 * 2;
        params.height = (AppSettings.get().iconSizePx() + (int) AppSettings.get().labelHeightDefault() + (int) paddingTBItem * 2) * 3 + getResources().getDimensionPixelSize(R.dimen.pager_indicator_height);
        binding.clContent.setLayoutParams(params);
        // These factors depend on the final panel size, so they must be computed after the layout
        // params are set.
        scaleX = ((float) AppSettings.get().iconSizePx()) / (float) params.width;
        scaleY = ((float) AppSettings.get().iconSizePx()) / (float) params.height;
        // A top-left pivot keeps the scaled panel's corner at its x/y, so that corner can sit
        // exactly on locationItemView when the panel is shrunk.
        binding.clContent.setPivotX(0);
        binding.clContent.setPivotY(0);
        binding.clContent.setAlpha(0f);
        binding.clContent.setScaleX(scaleX);
        binding.clContent.setScaleY(scaleY);
        binding.tvName.setAlpha(0f);
        Log.w("init folderView " + (System.currentTimeMillis() - start));
    }

    /**
     * Opens the folder for item, drawn by appItemView, and reports changes to callback; editLabel
     * opens the keyboard on the name field once it fades in. A second call while the folder is
     * visible only runs animateBvHome and returns, so the folder already on screen stays.
     */
    public void showFolder(Item item, AppItemView appItemView, HomeCallback callback, boolean editLabel) {
        if (binding == null) {
            init();
            HpDragOption.initDragNDropSec();
        }
        MotionManager.animateBvHome(Home.launcher.binding.bvHome, true, null, true);
        if (getVisibility() == VISIBLE) {
            return;
        }
        folderItem = item;
        folderAppItemView = appItemView;
        homeCallback = callback;
        appItemView.getLocationOnScreen(locationItemView);
        // Adding the padding moves the start point from the view's outer bounds to the icon
        // itself.
        locationItemView[0] += appItemView.getPaddingLR();
        locationItemView[1] += appItemView.getPaddingTB();
        binding.tvName.setText(item.getLabelIT());
        folderAdapter = new FolderAdapter();
        boolean updateFolder = false;
        // First pass over the children. Children that name a package which no longer resolves to an
        // installed app are deleted, and the folder is saved again. Children with a wrong location, a
        // Visible state or a cell outside the 3x3 grid get -1 coordinates, so the second pass
        // places them. Valid children go to their stored page and cell.
        Iterator<Item> iterator = item.getChildItems().iterator();
        while (iterator.hasNext()) {
            Item item1 = iterator.next();
            // Children with an empty package name are kept without an app lookup.
            if (AppManager.get().findApp(item1.getPackageName()) == null && !item1.getPackageName().isEmpty()) {
                iterator.remove();
                DatabaseManager.get().deleteItem(item1, false);
                DatabaseManager.get().saveItem(item);
                updateFolder = true;
                continue;
            }
            if (item1.getLocation() != Constant.ItemLocation.Folder
                    || item1.getState() == Constant.ItemState.Visible
                    || item1.getX() >= 3
                    || item1.getY() >= 3) {
                item1.setX(-1);
                item1.setY(-1);
                item1.setPage(-1);
                item1.setLocation(Constant.ItemLocation.Folder);
                item1.setState(Constant.ItemState.InFolder);
                continue;
            }
            int x = item1.getX();
            int y = item1.getY();
            int pageIndex = item1.getPage();
            // Children that reach this point with a negative x, y or page get no view here, and
            // the second pass below places them.
            if (x >= 0 && y >= 0 && pageIndex >= 0) {
                // Pages are appended until the stored index exists, e.g. page 2 with one page
                // present adds two pages.
                while (folderAdapter._pages.size() <= pageIndex) {
                    folderAdapter.addPageRight();
                }
                View view = ItemViewFactory.getItemView(getContext(), this, item1, true);
                if (view == null) {
                    // When no view can be made, the child keeps its stored cell but is not shown
                    // on this opening.
                    continue;
                }
                CellContainer cellContainer = folderAdapter._pages.get(pageIndex);
                if (!cellContainer.checkOccupied(new Point(item1.getX(), item1.getY()), item1.getSpanX(), item1.getSpanY())) {
                    cellContainer.addView(view, item1.getX(), item1.getY(), item1.getSpanX(), item1.getSpanY());
                    continue;
                }
                // The stored cell is already taken, so the child is reset and the second pass
                // gives it a free cell.
                item1.setX(-1);
                item1.setY(-1);
                item1.setPage(-1);
            }
        }
        // Second pass: each unplaced child takes the first free cell on the lowest page that has
        // room, and a new empty page is appended when no existing page has room. The chosen cell
        // and page are saved.
        for (Item item1 : item.getChildItems()) {
            if (item1.getX() < 0 || item1.getY() < 0 || item1.getPage() < 0) {
                int p = 0;
                CellContainer container = null;
                Point point = null;
                while (true) {
                    if (p == folderAdapter._pages.size()) {
                        folderAdapter.addPageRight();
                    }
                    container = folderAdapter._pages.get(p);
                    point = container.findFreeSpace(item1.getSpanX(), item1.getSpanY());
                    if (point != null) {
                        break;
                    }
                    p++;
                }
                View view = ItemViewFactory.getItemView(getContext(), this, item1, true);
                // On this path the child keeps its -1 coordinates.
                if (view == null) {
                    continue;
                }
                container.addView(view, point.x, point.y, item1.getSpanX(), item1.getSpanY());
                item1.setX(point.x);
                item1.setY(point.y);
                item1.setPage(p);
                DatabaseManager.get().saveItem(item1);
            }
        }
        binding.vp.setAdapter(folderAdapter);
        // The indicator is bound again so that it counts the pages of the new adapter.
        binding.pagerIndicator.setViewPager(binding.vp);
        if (Home.launcher != null && Home.launcher._inEditMode) {
            processShakeAll();
        }
        setVisibility(VISIBLE);
        // Posted so that clContent is measured; its width and height are needed to centre it, e.g.
        // a 1080 px screen and a 440 px panel give x = 320.
        binding.clContent.post(() -> {
            binding.clContent.setX(locationItemView[0]);
            binding.clContent.setY(locationItemView[1]);
            binding.clContent.animate().x((float) (Application.get().getWidthPixels() - binding.clContent.getWidth()) / 2f)
                    .y((float) (Application.get().getHeightPixels() - binding.clContent.getHeight()) / 2f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setListener(null).start();
            binding.tvName.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The keyboard waits until the name has faded in.
                    if (editLabel) {
                        UITool.showKeyboard(getContext(), binding.tvName);
                        binding.tvName.setSelection(binding.tvName.getText().length());
                    }
                }
            }).start();
        });
        // This runs after the panel is shown; updateFolderItem may delete the folder or replace it
        // with its only child.
        if (updateFolder) {
            updateFolderItem();
            Toast.makeText(getContext(), R.string.toast_update_folder_due_to_missing_items, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false when already hidden; otherwise it starts the closing animation and returns
     * true. The view stays VISIBLE, and folderItem and homeCallback stay set, until that animation
     * ends.
     */
    public boolean goneFolder() {
        if (getVisibility() == GONE) {
            return false;
        }
        if (folderAppItemView != null) {
            //remove page trong
            clearEmptyPage();
            try {
                Item item = (Item) folderAppItemView.getTag();
                String label = binding.tvName.getText().toString();
                // An empty name or an unchanged name keeps the stored label.
                if (!TextUtils.isEmpty(label) && !label.equals(item.getLabelIT())) {
                    //update lai label cho folder
                    item.setLabel(label);
                    DatabaseManager.get().updateItemLabel(item);
                    folderAppItemView.setLabel(label);
                }
            } catch (Exception e) { Log.e("goneFolder", e); }
            folderAppItemView.invalidate();
        }
        UITool.goneKeyboard(getContext(), binding.tvName);
        MotionManager.animateBvHome(Home.launcher.binding.bvHome, false, null, true);
        binding.clContent.setPivotX(0);
        binding.clContent.setPivotY(0);
        // Shrinks the panel back to the scale and position recorded when it opened.
        binding.clContent.animate().scaleX(scaleX).scaleY(scaleY).x(locationItemView[0]).y(locationItemView[1]).alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                        stopShake();
                        folderItem = null;
                        homeCallback = null;
                    }
                }).start();
        binding.tvName.animate().alpha(0f).setListener(null).start();
        return true;
    }

    /**
     * Brings the folder in line with its children. With no children the folder is deleted. With
     * one child, that child takes the folder's page, cell and location, becomes Visible, and
     * replaces the folder through homeCallback. With more children, only the icon preview is
     * redrawn.
     */
    private void updateFolderItem() {
        if (folderItem.getChildItems().isEmpty()) {
            DatabaseManager.get().deleteItem(folderItem, true);
            if (homeCallback != null) {
                homeCallback.removeItem(folderItem, false, false);
            }
        } else if (folderItem.getChildItems().size() == 1) {
            //neu trong folder chi con lai 1 item
            Item item = folderItem.getChildItems().get(0);
            item.setX(folderItem.getX());
            item.setY(folderItem.getY());
            item.setLocation(folderItem.getLocation());
            item.setState(Constant.ItemState.Visible);
            item.setPage(folderItem.getPage());
            DatabaseManager.get().saveItem(item);
            DatabaseManager.get().deleteItem(folderItem, false);
            if (homeCallback != null) {
                homeCallback.removeItem(folderItem, false, false);
                homeCallback.addItem(item);
            }
        } else {
            Tasks.call(() -> {
                folderAppItemView.updateIcon();
            });
        }
    }

    /**
     * Walks every cell on every page and starts the shake animation (built from the cell's tag) in
     * edit mode, or cancels and clears any animation otherwise.
     */
    public void processShakeAll() {
        if (binding == null) {
            return;
        }
        if (binding.vp.getAdapter() instanceof FolderAdapter) {
            FolderAdapter adapter = (FolderAdapter) binding.vp.getAdapter();
            for (CellContainer container : adapter._pages) {
                for (View v : container.getAllCells()) {
                    if (Home.launcher != null && Home.launcher._inEditMode) {
                        Animation shakingAnimation = UITool.getShakeAnimation(v.getTag());
                        v.startAnimation(shakingAnimation);
                    } else {
                        if (v.getAnimation() != null) {
                            v.getAnimation().cancel();
                        }
                        v.clearAnimation();
                    }
                    v.invalidate();
                }
            }
        }
    }

    /**
     * Same as processShakeAll but for one page; an index past the last page does nothing.
     */
    private void processShakePage(int index) {
        if (binding.vp.getAdapter() instanceof FolderAdapter) {
            FolderAdapter adapter = (FolderAdapter) binding.vp.getAdapter();
            if (adapter._pages.size() > index) {
                for (View v : adapter._pages.get(index).getAllCells()) {
                    if (Home.launcher != null && Home.launcher._inEditMode) {
                        Animation shakingAnimation = UITool.getShakeAnimation(v.getTag());
                        v.startAnimation(shakingAnimation);
                    } else {
                        if (v.getAnimation() != null) {
                            v.getAnimation().cancel();
                        }
                        v.clearAnimation();
                    }
                    v.invalidate();
                }
            }
        }
    }

    /**
     * Runs when the closing animation ends, so no cell keeps shaking while the folder is hidden.
     */
    private void stopShake() {
        if (binding.vp.getAdapter() instanceof FolderAdapter) {
            FolderAdapter adapter = (FolderAdapter) binding.vp.getAdapter();
            for (CellContainer container : adapter._pages) {
                for (View v : container.getAllCells()) {
                    if (v.getAnimation() != null) {
                        v.getAnimation().cancel();
                    }
                    v.clearAnimation();
                    v.invalidate();
                }
            }
        }
    }

    //drop
    public void moveDrag(int rawX, int rawY, Item item) {
        // Ignores drags while the panel is not fully opaque, that is during the opening or closing
        // animation.
        if (binding.clContent.getAlpha() != 1f) {
            return;
        }
        CellContainer currentPage = getCurrentPage();
        if (currentPage == null) {
            return;
        }
        // processDragItem fills _coordinate. A free cell gets an outline; an occupied cell clears
        // the cached outlines on every page. Other results leave the outlines unchanged.
        switch (currentPage.processDragItem(rawX, rawY, item, _coordinate)) {
            case CurrentNotOccupied:
                currentPage.projectImageOutlineAt(_coordinate);
                break;
            case CurrentOccupied:
                for (CellContainer container : folderAdapter._pages) {
                    container.clearCachedOutlineBitmap();
                }
                break;
        }
        // Called after every drag move, so holding the item in an edge band flips the page, at
        // most once per second.
        switchPage(rawX);
    }

    /**
     * Handles an item dragged out of the folder. Outlines are cleared first. If an item was
     * remembered by setLastItem and a folder is open, a view of it is handed to the desktop as its
     * last item, the child is removed and the folder saved. The record is then cleared, the folder
     * is updated for its new child count, and the folder closes.
     */
    public synchronized void exit(PointF positionView) {
        if (Home.launcher == null) {
            return;
        }
        for (CellContainer container : Home.launcher.binding.folderView.folderAdapter._pages) {
            container.clearCachedOutlineBitmap();
        }
        if (_previousItem == null) {
            return;
        }
        if (folderItem == null) {
            return;
        }
        View itemView = ItemViewFactory.getItemView(getContext(), this, _previousItem, AppSettings.get().desktopShowLabel());
        if (itemView != null) {
            Home.launcher.binding.desktop.setLastItem(itemView);
        }
        folderItem.getChildItems().remove(_previousItem);
        DatabaseManager.get().saveItem(folderItem);
        consumeLastItem();
        updateFolderItem();
        goneFolder();
    }

    @Override
    public void setLastItem(View view) {
        // Views whose tag is not an Item are ignored. The page is taken from the pager at this
        // moment, and the view is detached from its grid so the cell becomes free.
        if (view.getTag() instanceof Item) {
            _previousItem = (Item) view.getTag();
            _previousPage = binding.vp.getCurrentItem();
            if (view.getParent() != null && view.getParent() instanceof CellContainer) {
                ((CellContainer) view.getParent()).removeView(view);
            }
        }
    }

    @Override
    public void revertLastItem() {
        // Puts the remembered item back only if its page still exists. It takes the first free
        // cell on that page, not necessarily its old cell. When the page is full the item is not
        // added back, and the record is still cleared below.
        if (_previousItem != null && _previousPage >= 0 && folderAdapter.getCount() > _previousPage) {
            CellContainer container = folderAdapter._pages.get(_previousPage);
            Point point = container.findFreeSpace(_previousItem.getSpanX(), _previousItem.getSpanY());
            if (point != null) {
                _previousItem.setPage(_previousPage);
                _previousItem.setX(point.x);
                _previousItem.setY(point.y);
                _previousItem.setLocation(Constant.ItemLocation.Folder);
                _previousItem.setState(Constant.ItemState.InFolder);
                DatabaseManager.get().saveItem(_previousItem);

                View itemView = ItemViewFactory.getItemView(getContext(), this, _previousItem, true);
                if (itemView != null) {
                    itemView.setAlpha(0f);
                    container.addView(itemView, point.x, point.y, _previousItem.getSpanX(), _previousItem.getSpanY());
                    int[] i = new int[2];
                    container.getLocationInWindow(i);
                    // Window position for the drop animation: container origin plus cell offset
                    // plus padding. E.g. a container at (100, 300), cell (1, 2) of 140x170 px,
                    // paddingLRItem 10 and paddingTBItem 8 give x = 100 + 140 + 20 = 260 and y =
                    // 300 + 340 + 8 = 648.
                    float x = i[0] + _previousItem.getX() * container.getCellWidth() + paddingLRItem * 2;
                    float y = i[1] + _previousItem.getY() * container.getCellHeight() + paddingTBItem;
                    if (Home.launcher != null) {
                        Home.launcher.binding.itemOptionView.animationDrop(itemView, x, y);
                    }

                    Tasks.call(() -> {
                        folderAppItemView.updateIcon();
                    });
                }
            }
            _previousItem = null;
            _previousPage = -1;
        }
    }

    @Override
    public void consumeLastItem() {
        _previousItem = null;
        _previousPage = -1;
    }

    /**
     * Puts a 1x1 item into the first free cell from startPage onward while the folder is visible;
     * other spans are rejected. When the last page is full, a page is appended and the item goes
     * to its cell (0, 0). The position is saved before addItem builds the view.
     */
    public void addItemAuto(Item item, int startPage) {
        if (item.getSpanX() != 1 || item.getSpanY() != 1) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        // Missing pages up to startPage are created first, e.g. startPage 1 with a single page
        // adds one page.
        while (startPage >= folderAdapter._pages.size()) {
            folderAdapter.addPageRight();
        }
        for (int i = startPage; i < folderAdapter._pages.size(); i++) {
            Point point = folderAdapter._pages.get(i).findFreeSpace();
            if (point != null) {
                item.setLocation(Constant.ItemLocation.Folder);
                item.setPage(i);
                item.setX(point.x);
                item.setY(point.y);
                item.setState(Constant.ItemState.InFolder);
                DatabaseManager.get().saveItem(item);
                addItem(item);
                break;
            } else {
                if (i == folderAdapter._pages.size() - 1) {
                    folderAdapter.addPageRight();
                    item.setLocation(Constant.ItemLocation.Folder);
                    item.setPage(folderAdapter._pages.size() - 1);
                    item.setX(0);
                    item.setY(0);
                    item.setPage(folderAdapter._pages.size() - 1);
                    item.setState(Constant.ItemState.InFolder);
                    DatabaseManager.get().saveItem(item);
                    addItem(item);
                    break;
                }
            }
        }
    }

    @Override
    public boolean addItemDrop(Item item, PointF positionView) {
        if (item.getSpanX() != 1 || item.getSpanY() != 1) {
            return false;
        }
        CellContainer currentPage = getCurrentPage();
        if (currentPage == null) {
            return false;
        }
        CellContainer.LayoutParams params = currentPage.touchPostToLayoutParams((int) positionView.x, (int) positionView.y, item.getSpanX(), item.getSpanY());
        if (params == null) {
            return false;
        }
        View view = ItemViewFactory.getItemView(getContext(), this, item, true);
        if (view == null) {
            return false;
        }
        item.setX(params.getX());
        item.setY(params.getY());
        item.setPage(binding.vp.getCurrentItem());
        item.setLocation(Constant.ItemLocation.Folder);
        item.setState(Constant.ItemState.InFolder);
        view.setLayoutParams(params);
        view.setAlpha(0f);
        currentPage.addView(view);
        int[] i = new int[2];
        currentPage.getLocationInWindow(i);
        float x = i[0] + item.getX() * currentPage.getCellWidth() + paddingLRItem * 2;
        float y = i[1] + item.getY() * currentPage.getCellHeight() + paddingTBItem;
        if (Home.launcher != null) {
            Home.launcher.binding.itemOptionView.animationDrop(view, x, y);
        }
        Tasks.call(() -> {
            folderAppItemView.updateIcon();
        });
        return true;
    }


    //add
    @Override
    public boolean addItem(Item item) {
        // Adds a view for an item that already has its page and cell; it returns false when the
        // page does not exist or the cell is taken, and writes nothing to the database.
        if (item.getSpanX() != 1 || item.getSpanY() != 1) { return false; }
        if (item.getPage() < 0) { return false; }
        if (folderAdapter._pages.size() <= item.getPage()) { return false; }
        if (folderAdapter._pages.get(item.getPage()).checkOccupied(new Point(item.getX(), item.getY()), item.getSpanX(), item.getSpanY())) {
            Log.e("folder addItemToPage đã có item không add được " + item); return false;
        }
        View view = ItemViewFactory.getItemView(getContext(), this, item, true);
        if (view == null) { return false; }
        folderAdapter._pages.get(item.getPage()).addView(view, item.getX(), item.getY(), item.getSpanX(), item.getSpanY());
        return true;
    }

    @Override
    public void removeItem(Item item, boolean isUninstall, boolean updateDatabase) {

    }

    @Override
    public void appRemoved(App app) {

    }

    @Override
    public void appRemoved(String packageName) {

    }

    /**
     * Returns the page the pager shows, or null before any adapter exists.
     */
    public CellContainer getCurrentPage() {
        if (folderAdapter != null) {
            return folderAdapter._pages.get(binding.vp.getCurrentItem());
        }
        return null;
    }

    /**
     * Flips the page while an item is dragged near an edge. The bands are paddingLRItem * 2 pixels
     * wide, e.g. 0..20 and width-20..width for a padding of 10. The left band moves back unless
     * the pager is on the first page. The right band moves forward and appends an empty page when
     * the pager is on the last one.
     */
    public void switchPage(int x) {
        if (System.currentTimeMillis() - lastTimeSwitch < 1000) {
            return;
        }
        int currentItem = binding.vp.getCurrentItem();
        if (x >= 0 && x <= paddingLRItem * 2) { // move vp To left
            if (currentItem > 0) {
                lastTimeSwitch = System.currentTimeMillis();
                binding.vp.setCurrentItem(--currentItem, true);
            }
        } else if (x <= binding.vp.getWidth() && x >= binding.vp.getWidth() - paddingLRItem * 2) { // move vp To right
			lastTimeSwitch = System.currentTimeMillis();
            if (++currentItem >= binding.vp.getAdapter().getCount()) {
                folderAdapter.addPageRight();
                folderAdapter.notifyDataSetChanged();
                binding.pagerIndicator.updateView();
            }
            binding.vp.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Runs only when more than one page exists. The index is not advanced after a removal, because
     * the next page has shifted into slot i. After any removal, every child's stored page is
     * renumbered to its new index and saved, and the icon preview is redrawn.
     */
    private void clearEmptyPage() {
        if (folderAdapter == null || folderAdapter._pages.size() <= 1) {
            return;
        }
        boolean isNeedNotifyDataSetChanged = false;
        for (int i = 0; i < folderAdapter._pages.size(); ) {
            if (pageIsEmpty(i)) { //page đó không có view nào
                folderAdapter._pages.remove(i);
                binding.pagerIndicator.updateView();
                folderAdapter.notifyDataSetChanged();
                isNeedNotifyDataSetChanged = true;
            } else {
                i++;
            }
        }
        if (isNeedNotifyDataSetChanged) {
            Tasks.call(() -> {
                for (int i = 0; i < folderAdapter._pages.size(); i++) {
                    for (View view : folderAdapter._pages.get(i).getAllCells()) {
                        if (view.getTag() == null) {
                            continue;
                        }
                        if (view.getTag() instanceof Item) {
                            Item item = (Item) view.getTag();
                            if (item.getPage() != i) {
                                item.setPage(i);
                                DatabaseManager.get().saveItem(item);
                            }
                        }
                    }
                }
                folderAppItemView.updateIcon();
            });
        }
    }

    /**
     * Returns false for an index past the last page.
     */
    public boolean pageIsEmpty(int page) {
        if (folderAdapter._pages.size() <= page) {
            return false;
        }
        return folderAdapter._pages.get(page).getChildCount() == 0;
    }

    /**
     * Keeps its pages in _pages for the whole time the folder is open. Because getItemPosition
     * returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page, which keeps
     * it in step after pages are added or removed.
     */
    public final class FolderAdapter extends PagerAdapter {
        public ArrayList<CellContainer> _pages = new ArrayList<>();

        /**
         * Builds an empty 3x3 page: a tap leaves edit mode and a long press enters it.
         */
        private CellContainer getItemLayout() {
            CellContainer container = new CellContainer(getContext());
            container.setPaddingItem(paddingLRItem, paddingTBItem);
            container.setGridSize(3, 3);
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Home.launcher != null) {
                        Home.launcher.exitEditMode();
                    }
                }
            });
            container.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (Home.launcher != null) {
                        Home.launcher.enterEditMode();
                    }
                    return true;
                }
            });
            return container;
        }

        public void addPageRight() {
            _pages.add(getItemLayout());
            notifyDataSetChanged();
        }

        public int getCount() {
            return _pages.size();
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Attaches the stored container instead of creating a new one, so cell views and their
         * positions survive when the pager destroys and rebuilds a page.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            CellContainer view = _pages.get(position);
            container.addView(view);
            return view;
        }
    }
}
