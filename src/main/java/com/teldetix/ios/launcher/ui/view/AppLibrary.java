/*
 * Implements a slide-in app library panel that shows installed apps either as category folders in
 * a grid or as a flat, filterable list, and turns swipe gestures into moving, closing or searching
 * the panel. Nothing is inflated until showAL or updateSuggestion calls init, which builds both
 * adapters and their listeners and then fills them through initAll. Category contents are stored
 * in and read from DatabaseManager, grouped by category name, sorted by position and applied to
 * the adapter inside post. A single RecyclerView swaps between the category adapter (grid) and the
 * search adapter (linear list) as search mode is entered and left. The folder-panel animations
 * share the runningAnimation flag, and both touch handlers share the down position, down time and
 * axis state.
 */
package com.teldetix.ios.launcher.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.test.LinearLayoutManagerAL;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.ALCategoryAdapter;
import com.teldetix.ios.launcher.ui.adapter.ALSearchAdapter;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.ui.view.widget.FastScrollView;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewAlBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * The constructors only call super, so binding stays null and no child views exist until init
 * runs; public methods that may run earlier check binding for null.
 */
public class AppLibrary extends FrameLayout {
    /**
     * Ids passed to DatabaseManager to look up a category's default name and state; SYSTEMS and
     * OTHERS are the buckets initCategory falls back to, while SUGGESTION and RECENT_ADDED folders
     * are built from separate queries rather than from stored app assignments.
     */
    public static final int CATEGORY_ID_SYSTEMS = -1;
    public static final int CATEGORY_ID_GG_PLAY = -10;
    public static final int CATEGORY_ID_RECENT_ADDED = -2;
    public static final int CATEGORY_ID_SUGGESTION = -3;

    public static final int CATEGORY_ID_OTHERS = 1000;
    /**
     * Scale the category content shrinks to while a folder panel is open; gonePanel restores it to
     * 1.
     */
    private static final float SCALE_VALUE = 0.92f;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by both onInterceptTouchEvent and
     * onTouchEvent so a gesture taken over mid-move still measures from where the finger first
     * landed.
     */
    private float xDown, yDown;
    /**
     * Used on release to turn the travelled distance into a speed in pixels per millisecond.
     */
    private long timeDown = 0;
    // 0 = direction not decided, 1 = horizontal, 2 = vertical, -1 = gesture already consumed
    private int stateMoveXorY = 0;

    /**
     * Set when a folder panel animation starts and cleared only in the panel animator's
     * onAnimationEnd; while it is true, showPanel and gonePanel return without doing anything.
     */
    private boolean runningAnimation = false;

    /**
     * Null until init has run; gonePanel, goneSearch and onApplyWindowInsets test it so they are
     * harmless before the panel is first shown.
     */
    public ViewAlBinding binding;
    private ALCategoryAdapter alCategoryAdapter;
    private ALSearchAdapter alSearchAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManagerAL linearLayoutManagerAL;

    /**
     * The normalized query whose results are currently in alSearchAdapter; it is written only
     * inside post, together with those results.
     */
    private String qValueOld = "";

    public AppLibrary(Context context) {
        super(context);
    }

    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLibrary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs only once: a non-null binding means the layout is already inflated and every listener
     * is attached. The layout is inflated without a parent and then added at MATCH_PARENT in both
     * directions.
     */
    private void init() {
        if (binding != null) {
            return;
        }
        long s = System.currentTimeMillis();
        binding = ViewAlBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams2);

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

        // Tablets indent the header by five category paddings plus two icon widths, phones by two
        // paddings; with a padding of 10 px and 60 px icons that gives 170 px or 20 px.
        // changeAdapterSearch uses the same formula so the search list lines up with the header.
        int padding;
        if (Application.get().isTablet) {
            padding = AppSettings.get().paddingChildCategoryAL() * 5 + AppSettings.get().iconSizePx() * 2;
        } else {
            padding = AppSettings.get().paddingChildCategoryAL() * 2;
        }

        LinearLayout.LayoutParams layoutParamsSearchBar = (LinearLayout.LayoutParams) binding.rlHeader.getLayoutParams();
        layoutParamsSearchBar.leftMargin = padding;
        layoutParamsSearchBar.rightMargin = padding;
        binding.rlHeader.setLayoutParams(layoutParamsSearchBar);

        setOnClickListener(v -> {
        });

        alCategoryAdapter = new ALCategoryAdapter(getContext());
        // A folder tap opens the panel, passing the tapped view so the panel can grow out of its
        // position.
        alCategoryAdapter.setCategoryFolderListener(new ALCategoryFolder.CategoryFolderListener() {
            @Override
            public void openCategory(View categoryView, CategoryItem item) {
                AppLibrary.this.showPanel(categoryView, item);
            }
        });

        // Grid category mode is the initial state; this has to run after alCategoryAdapter exists,
        // because it installs that adapter.
        changeAdapterCategory();

        alSearchAdapter = new ALSearchAdapter(getContext());

        // Scrolling only follows the fast-scroll index in search mode; scrollTo does a linear scan
        // and jumps to the first app whose first character equals the id, so with the list [Calc,
        // Camera, Chrome] an id of "C" scrolls to index 0.
        binding.fastScrollView.setFastScrollViewListener(new FastScrollView.FastScrollViewListener() {
            @Override
            public void scrollTo(String id) {
                if (binding.rcView.getAdapter() instanceof ALSearchAdapter) {
                    for (int i = 0; i < alSearchAdapter.getList().size(); i++) {
                        if (alSearchAdapter.getList().get(i).getFirstChar().equals(id)) {
                            binding.rcView.getLayoutManager().scrollToPosition(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void scrollToTop() {
                if (binding.rcView.getLayoutManager() != null) {
                    binding.rcView.getLayoutManager().scrollToPosition(0);
                }
            }

            @Override
            public void scrollToBottom() {
                if (binding.rcView.getAdapter() instanceof ALSearchAdapter) {
                    if (binding.rcView.getLayoutManager() != null) {
                        binding.rcView.getLayoutManager().scrollToPosition(alSearchAdapter.getList().size() - 1);
                    }
                }
            }
        });

        // Tapping either the panel's backdrop or its inner layout closes the open folder.
        binding.flPanel.setOnClickListener(v -> {
            gonePanel();
        });

        binding.llPanel.setOnClickListener(v -> {
            gonePanel();
        });

        binding.flHeader.setOnClickListener(view -> showSearch());

        // Clearing the text fires afterTextChanged with an empty string, so search reloads the
        // full list.
        binding.searchIvDelete.setOnClickListener(v -> binding.etSearch.setText(""));

        binding.tvCancel.setOnClickListener(v -> goneSearch());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is shown only while there is text, and every edit, including a
                // clear, starts a new search.
                if (TextUtils.isEmpty(s)) {
                    binding.searchIvDelete.setVisibility(GONE);
                } else {
                    binding.searchIvDelete.setVisibility(VISIBLE);
                }
                String q = s.toString();
                search(q);
            }
        });

        if (AppSettings.get().darkMode()) {
            binding.flHeader.setBackgroundResource(R.drawable.al_header_bg_dark);
        }

        // The panel starts parked one full real screen width to the right; goneAl checks for this
        // exact value to tell that the panel is already hidden.
        setTranslationX(BaseApplication.get().getWidthPixelsReal());

        binding.tvCategoryName.setPadding(AppSettings.get().paddingLRDefault() * 2, 0, 0, 0);

        // The bottom padding from AppSettings is only the starting value; onApplyWindowInsets
        // replaces it with the bottom inset the window actually reports.
        binding.rcView.setPadding(0, BaseUtils.genpx(getContext(), 20), 0, AppSettings.get().insetBottom());

        Log.w("init al " + (System.currentTimeMillis() - s));

        // Called last so that both adapters exist and the null check in initAll passes.
        initAll();
    }

    /**
     * Insets that arrive before init are ignored; later ones refresh the list's bottom padding and
     * clear the vertical padding of ccScroll. The insets are returned unchanged rather than
     * consumed.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (binding != null) {
            binding.rcView.setPadding(0, BaseUtils.genpx(getContext(), 20), 0, insets.getSystemWindowInsetBottom());
            binding.ccScroll.setPadding(binding.ccScroll.getPaddingLeft(), 0, binding.ccScroll.getPaddingRight(), 0);
        }
        return insets;
    }

    /**
     * Does nothing before init has created the adapters. Otherwise the category and search lists
     * are built as two separate tasks, with no fixed order between them; each one applies its own
     * result through post.
     */
    public synchronized void initAll() {
        if (alCategoryAdapter == null || alSearchAdapter == null) {
            return;
        } else {
            Tasks.call(() -> {
                initCategory();
            });
            Tasks.call(() -> {
                initSearch();
            });
        }
    }

    /**
     * Calls init first, so the first suggestion update can also trigger a full inflation and load.
     * The suggestion folder is refreshed only when the suggestion setting is on and the SUGGESTION
     * category's stored state is 1; up to four apps are fetched outside post, and the adapter list
     * is changed only inside post.
     */
    public void updateSuggestion() {
        init();
        Tasks.call(() -> {
            boolean turnOnSuggestion = AppSettings.get().checkNotifySuggestions();
            if (!turnOnSuggestion) {
                Log.d("không update suggestion AL");
                return;
            }
            Log.d("al notifySuggestionsItem");
            if (DatabaseManager.get().alGetState(CATEGORY_ID_SUGGESTION) != 1) {
                return;
            }
            String suggestionName = DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_SUGGESTION);
            ArrayList<App> listNew = new ArrayList<>();
            listNew.addAll(DatabaseManager.get().getSuggestionApps(4, Constant.RecentState.OPEN));
            post(() -> {
                // The existing suggestion folder is found by matching getNameDefault against the
                // default name read from the database.
                CategoryItem oldSuggestion = null;
                for (CategoryItem categoryItem : alCategoryAdapter.getList()) {
                    if (categoryItem.getNameDefault().equals(suggestionName)) {
                        oldSuggestion = categoryItem;
                        break;
                    }
                }
                if (oldSuggestion == null) {
                    if (!listNew.isEmpty()) {
                        CategoryItem suggestionCategoryItem = new CategoryItem(suggestionName, listNew);
                        int index = suggestionCategoryItem.getPosition();
                        // Inserts at the folder's own position; if that index is past the end, add
                        // throws and the folder is appended instead. For example, position 7 with
                        // three folders present ends up at index 3, which is the index then passed
                        // to notifyItemInserted.
                        try {
                            alCategoryAdapter.getList().add(index, suggestionCategoryItem);
                        } catch (Exception e) {
                            alCategoryAdapter.getList().add(suggestionCategoryItem);
                            index = alCategoryAdapter.getList().size() - 1;
                        }
                        alCategoryAdapter.notifyItemInserted(index);
                    }
                } else {
                    // An existing folder is refilled in place, so an empty listNew leaves it in
                    // the grid with no apps; the refresh uses getPosition as the adapter index.
                    oldSuggestion.getList().clear();
                    oldSuggestion.getList().addAll(listNew);
                    alCategoryAdapter.notifyItemChanged(oldSuggestion.getPosition());
                }
            });
        });
    }

    /**
     * Builds the folder list in two passes. The first pass gives every app that has no stored
     * category one: this launcher's own package and apps flagged FLAG_SYSTEM go to SYSTEMS;
     * otherwise the ApplicationInfo category (-1 meaning undefined) is used when it maps to a
     * non-empty default name; everything else goes to OTHERS. An exception in those checks also
     * ends in OTHERS. Once saved, an assignment is kept on every later run.
     */
    public void initCategory() {
        AppSettings.get().checkNotifySuggestions();

        // The loops walk their own ArrayList copy of the app list.
        ArrayList<App> allApps = new ArrayList<>(AppManager.get().getAllApps());

        for (App app : allApps) {
            String idUsing = DatabaseManager.get().alGetIdUsing(app.getPackageName());
            if (TextUtils.isEmpty(idUsing)) {
                try {
                    if (app.getPackageName().equals(getContext().getPackageName())) {
                        DatabaseManager.get().alSaveApp(app.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_SYSTEMS));
                        continue;
                    }
                    ApplicationInfo applicationInfo = app.getApplicationInfo();
                    boolean isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (isSystemApp) {
                        DatabaseManager.get().alSaveApp(app.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_SYSTEMS));
                        continue;
                    }
                    if (applicationInfo.category != -1) {
                        String categoryName = DatabaseManager.get().alGetCategoryNameDefault(applicationInfo.category);
                        if (!TextUtils.isEmpty(categoryName)) {
                            DatabaseManager.get().alSaveApp(app.getPackageName(), categoryName);
                            continue;
                        }
                    }
                } catch (Exception e) {
                    Log.e("get category step 0", e);
                }
                DatabaseManager.get().alSaveApp(app.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_OTHERS));
            }
        }

        // The second pass groups non-hidden apps by stored category name, so apps stored under the
        // same name end up in one folder, and an app still without a name counts as OTHERS.
        HashMap<String, ArrayList<App>> hashMap = new HashMap<>();
        for (App app : allApps) {
            if (app.hideCheck()) {
                continue;
            }
            String idUsing = DatabaseManager.get().alGetIdUsing(app.getPackageName());
            if (TextUtils.isEmpty(idUsing)) {
                idUsing = DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_OTHERS);
            }
            if (hashMap.containsKey(idUsing)) {
                hashMap.get(idUsing).add(app);
            } else {
                ArrayList<App> arrayList = new ArrayList<>();
                arrayList.add(app);
                hashMap.put(idUsing, arrayList);
            }
        }

        // Only categories whose stored state is 1 become folders. HashMap iteration order is
        // arbitrary, and the sort below fixes the final order.
        ArrayList<CategoryItem> categoryItemList = new ArrayList<>();
        for (String categoryName : hashMap.keySet()) {
            if (DatabaseManager.get().alGetState(categoryName) == 1) {
                CategoryItem categoryItem = new CategoryItem(categoryName, hashMap.get(categoryName));
                categoryItemList.add(categoryItem);
            }
        }

        // The suggestion (up to 4 apps) and recently added (up to 8 apps) folders are added only
        // when their state is 1 and their query returns at least one app.
        if (DatabaseManager.get().alGetState(CATEGORY_ID_SUGGESTION) == 1) {
            ArrayList<App> listSuggestion = new ArrayList<>();
            listSuggestion.addAll(DatabaseManager.get().getSuggestionApps(4, Constant.RecentState.OPEN));
            if (!listSuggestion.isEmpty()) {
                CategoryItem suggestionCategoryItem = new CategoryItem(DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_SUGGESTION), listSuggestion);
                categoryItemList.add(suggestionCategoryItem);
            }
        }
        if (DatabaseManager.get().alGetState(CATEGORY_ID_RECENT_ADDED) == 1) {
            ArrayList<App> listRecentAdded = new ArrayList<>();
            listRecentAdded.addAll(DatabaseManager.get().getRecentAddedApps(8));
            if (!listRecentAdded.isEmpty()) {
                CategoryItem recentAddedCategoryItem = new CategoryItem(DatabaseManager.get().alGetCategoryNameDefault(CATEGORY_ID_RECENT_ADDED), listRecentAdded);
                categoryItemList.add(recentAddedCategoryItem);
            }
        }

        // getMoreDrawable is called only for folders holding more than four apps, and its return
        // value is discarded; this happens before the list is posted to the adapter.
        for (CategoryItem categoryItem : categoryItemList) {
            if (categoryItem.getList().size() > 4) {
                categoryItem.getMoreDrawable();
            }
        }

        // Ascending by getPosition; Collections.sort is stable, so folders with equal positions
        // keep their order from the steps above.
        Collections.sort(categoryItemList, (o1, o2) -> {
            if (o1.getPosition() < o2.getPosition()) {
                return -1;
            } else if (o1.getPosition() > o2.getPosition()) {
                return 1;
            }
            return 0;
        });

        // The adapter's list is swapped and refreshed as a whole inside post, so the adapter is
        // changed only on the view's UI thread.
        post(() -> {
            alCategoryAdapter.getList().clear();
            alCategoryAdapter.getList().addAll(categoryItemList);
            alCategoryAdapter.notifyDataSetChanged();
            Log.d("app library initCategory done -------------");
        });
    }

    /**
     * Loads the full, unfiltered search list with null and hidden apps removed; search also calls
     * it for an empty query. initView on the fast scroller runs after the new list is in place.
     */
    private void initSearch() {
        ArrayList<App> items = new ArrayList<>();
        for (App app : new ArrayList<>(AppManager.get().getAllApps(true))) {
            if (app != null && !app.hideCheck()) {
                items.add(app);
            }
        }

        post(() -> {
            alSearchAdapter.getList().clear();
            alSearchAdapter.getList().addAll(items);
            alSearchAdapter.notifyDataSetChanged();
            binding.fastScrollView.initView();
            Log.d("app library initSearch done -------------");
        });
    }

    /**
     * Does nothing if the category adapter is already installed. Otherwise it sets single-padding
     * margins and a grid of 4 columns on tablets or 2 on phones, creating the grid manager once
     * and reusing it. The fast scroller is hidden because scrollTo and scrollToBottom only act on
     * the search adapter.
     */
    private void changeAdapterCategory() {
        Log.d("changeAdapterCategory");
        if (!(binding.rcView.getAdapter() instanceof ALCategoryAdapter)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rcView.getLayoutParams();
            layoutParams.rightMargin = layoutParams.leftMargin = AppSettings.get().paddingChildCategoryAL();
            binding.rcView.setLayoutParams(layoutParams);

            if (gridLayoutManager == null) {
                gridLayoutManager = new GridLayoutManager(getContext(), Application.get().isTablet ? 4 : 2);
            }

            binding.rcView.setLayoutManager(gridLayoutManager);
            binding.rcView.setHasFixedSize(true);
            binding.rcView.setAdapter(alCategoryAdapter);
            binding.fastScrollView.setVisibility(GONE);
        }
    }

    /**
     * Mirror of changeAdapterCategory: the list gets the same side margins as the search header
     * from init, the linear manager is created once and reused, and the fast scroller is shown.
     */
    private void changeAdapterSearch() {
        Log.d("changeAdapterSearch");
        if (!(binding.rcView.getAdapter() instanceof ALSearchAdapter)) {
            int padding;
            if (Application.get().isTablet) {
                padding = AppSettings.get().paddingChildCategoryAL() * 5 + AppSettings.get().iconSizePx() * 2;
            } else {
                padding = AppSettings.get().paddingChildCategoryAL() * 2;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rcView.getLayoutParams();
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            binding.rcView.setLayoutParams(layoutParams);
            if (linearLayoutManagerAL == null) {
                linearLayoutManagerAL = new LinearLayoutManagerAL(getContext());
            }
            binding.rcView.setLayoutManager(linearLayoutManagerAL);
            binding.rcView.setHasFixedSize(true);
            binding.rcView.setAdapter(alSearchAdapter);
            binding.fastScrollView.setVisibility(VISIBLE);
        }
    }

    /**
     * Fills the folder panel and zooms it open from the tapped folder; a second tap while an
     * animation is running is ignored.
     */
    private void showPanel(View categoryView, CategoryItem item) {
        if (runningAnimation) {
            return;
        }
        runningAnimation = true;
        binding.tvCategoryName.setText(item.getName());

        binding.flPanel.setAlpha(0);
        binding.flPanel.setVisibility(VISIBLE);

        // Four columns, with rows equal to the app count divided by four and rounded up; 9 apps
        // give ceil(2.25) = 3 rows.
        binding.ccScroll.setGridSize(4, (int) Math.ceil(item.getList().size() / 4f));

        // column starts at -1 so the first app lands at (0,0); after column 3 the next app wraps
        // to column 0 of the next row, so the 5th app goes to (0,1).
        int column = -1;
        int row = 0;
        binding.ccScroll.removeAllViews();
        for (App app : item.getList()) {
            if (column < 3) {
                column++;
            } else {
                row++;
                column = 0;
            }
            Item itemRun = Item.newAppItem(app);
            AppItemViewLite itemViewAct = ItemViewFactory.getItemLiteView(getContext(), itemRun, null, true, AppSettings.get().iconSizePx());
            binding.ccScroll.addView(itemViewAct, column, row, 1, 1);
        }

        // The panel is visible but at alpha 0 and scale 0. Its pivot is three quarters of the way
        // across and down the tapped view, in screen coordinates, so it appears to grow from that
        // corner.
        binding.flPanel.setScaleX(0);
        binding.flPanel.setScaleY(0);
        int[] xy = new int[2];
        categoryView.getLocationOnScreen(xy);
        binding.flPanel.setPivotX(xy[0] + categoryView.getWidth() * 3 / 4f);
        binding.flPanel.setPivotY(xy[1] + categoryView.getHeight() * 3 / 4f);
        // Both animations start in a post on flPanel so they begin after the visibility and size
        // changes above have taken effect.
        binding.flPanel.post(() -> {
            // setListener(null) clears any listener a previous animation left on this animator, so
            // the content's animation ends without side effects; only flPanel's animation clears
            // runningAnimation.
            binding.llContent.animate()
                    .alpha(0)
                    .scaleX(SCALE_VALUE)
                    .scaleY(SCALE_VALUE)
                    .setListener(null)
                    .start();
            binding.flPanel.animate()
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            runningAnimation = false;
                        }
                    })
                    .start();
        });
    }

    /**
     * Returns true only when it starts closing a visible panel. It returns false before init,
     * while an animation is running, or when no panel is open; in that last case the flag set just
     * before the visibility check is cleared again.
     */
    public boolean gonePanel() {
        if (binding == null) {
            return false;
        }
        if (runningAnimation) {
            return false;
        }
        runningAnimation = true;
        if (binding.flPanel.getVisibility() == VISIBLE) {
            // The panel shrinks back to scale 0 and is set to GONE only when the animation ends,
            // which is also when new panel animations are allowed again.
            binding.flPanel.animate()
                    .alpha(0)
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.flPanel.setVisibility(GONE);
                            runningAnimation = false;
                        }
                    })
                    .start();

            binding.llContent.animate()
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .setListener(null)
                    .start();
            return true;
        } else {
            runningAnimation = false;
            return false;
        }
    }

    /**
     * Acts only while llMask is visible, which is the state category mode uses. It swaps the
     * header into search mode, opens the keyboard and then switches the list to the search
     * adapter.
     */
    private void showSearch() {
        if (binding.llMask.getVisibility() == VISIBLE) {
            binding.llMask.setVisibility(GONE);
            binding.rlSearch.setVisibility(VISIBLE);
            binding.tvCancel.setVisibility(VISIBLE);
            UITool.showKeyboard(getContext(), binding.etSearch);
            changeAdapterSearch();
        }
    }

    /**
     * Returns true only if search mode was open. Clearing the text fires afterTextChanged, which
     * reloads the full search list, so the next showSearch starts with no filter.
     */
    public boolean goneSearch() {
        if (binding == null) {
            return false;
        }
        if (binding.rlSearch.getVisibility() == VISIBLE) {
            binding.llMask.setVisibility(VISIBLE);
            binding.rlSearch.setVisibility(GONE);
            binding.tvCancel.setVisibility(GONE);
            binding.etSearch.setText("");
            UITool.goneKeyboard(getContext(), binding.etSearch);
            changeAdapterCategory();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The previous query and a copy of the current results are taken on the calling thread before
     * the task starts, so the task never reads the live adapter list.
     */
    private void search(String query) {
        Log.d("search AL " + query);
        String previousQuery = qValueOld;
        ArrayList<App> previousResults = new ArrayList<>(alSearchAdapter.getList());
        Tasks.call("al search", () -> {
            // An empty normalized query resets to the full list and leaves qValueOld as it was.
            String normalizedQuery = BaseUtils.removeAccent(query, true, true);
            if (TextUtils.isEmpty(normalizedQuery)) {
                initSearch();
                return;
            }
            // Narrow the current results when the new query extends the previous one
            ArrayList<App> allApps = normalizedQuery.contains(previousQuery) ? previousResults : new ArrayList<>(AppManager.get().getAllApps(true));
            // Stored together with the results it produced. For example, "ca" then "cam" filters
            // only the current "ca" results.
            ArrayList<App> searchList = new ArrayList<>();

            for (App app : allApps) {
                // An app matches when its search label contains the normalized query anywhere, not
                // only at the start; because of this, "xca" after "ca" can also be filtered from
                // the "ca" results, since anything containing "xca" also contains "ca".
                if (app.getLabelSearch().contains(normalizedQuery)
                        && !app.hideCheck()) {
                    searchList.add(app);
                }
            }
            // The query and its results are stored together in the same post, so the next call
            // narrows from results that match qValueOld.
            post(() -> {
                qValueOld = normalizedQuery;
                alSearchAdapter.getList().clear();
                alSearchAdapter.getList().addAll(searchList);
                alSearchAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Inflates on first use and makes the view visible; its horizontal translation is not changed
     * here.
     */
    public void showAL() {
        init();
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Returns early when the view is already GONE and parked at the full screen width; otherwise
     * it parks the view off-screen to the right and hides it.
     */
    public void goneAl() {
        if (getVisibility() == GONE && getTranslationX() == BaseApplication.get().getWidthPixelsReal()) {
            return;
        }
        Log.d("goneAl");
        this.setTranslationX(BaseApplication.get().getWidthPixelsReal());
        this.setVisibility(GONE);
    }

    /**
     * Swipes are ignored while Home.launcher.disableSwipe is set; otherwise every event is
     * consumed so the whole gesture keeps arriving here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (Home.launcher.disableSwipe) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getRawX();
                yDown = ev.getRawY();
                timeDown = System.currentTimeMillis();
                stateMoveXorY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (stateMoveXorY == -1) {
                    break;
                }
                float dX = ev.getRawX() - xDown;
                float dY = ev.getRawY() - yDown;
                // The axis is fixed by whichever distance first reaches
                // MM_DISTANCE_SKIP_MOVE_HOME; horizontal is checked first, so a diagonal move that
                // crosses both at once counts as horizontal.
                if (stateMoveXorY == 0) {
                    if (Math.abs(dX) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        stateMoveXorY = 1;
                    } else if (Math.abs(dY) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        stateMoveXorY = 2;
                    }
                }

                if (stateMoveXorY == 1) {
                    MotionManager.moveAL(dX);
                } else if (stateMoveXorY == 2) {
                    // Only a downward pull past the threshold moves the list, by 20% of the
                    // excess, while alpha drops by 1/180 per pixel of that movement. Alpha falls
                    // to 0.24 at a translation of 136.8 px, which is 684 px past the threshold; at
                    // that point search opens and the rest of the gesture is ignored.
                    if (dY < Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                        binding.rcView.setTranslationY(0);
                        binding.rcView.setAlpha(1);
                    } else {
                        dY -= Constant.MM_DISTANCE_SKIP_MOVE_HOME;
                        float yTranslation = dY * .2f;
                        binding.rcView.setTranslationY(yTranslation);
                        binding.rcView.setAlpha(1f - yTranslation / 180);
                        if (binding.rcView.getAlpha() <= .24f) {
                            stateMoveXorY = -1;
                            showSearch();
                            binding.rcView.post(() -> {
                                binding.rcView.animate()
                                        .alpha(1)
                                        .translationY(0)
                                        .setListener(null)
                                        .start();
                            });
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts as fast when the speed along the chosen axis, rightward or
                // downward, is above 1 px/ms; for example, 300 px in 200 ms gives 1.5.
                if (stateMoveXorY != -1) {
                    boolean isFastMove = false;
                    long timeMove = System.currentTimeMillis() - timeDown;
                    if (stateMoveXorY == 1) {
                        isFastMove = (ev.getRawX() - xDown) / timeMove > 1f;
                    } else if (stateMoveXorY == 2) {
                        isFastMove = (ev.getRawY() - yDown) / timeMove > 1f;
                    }

                    if (stateMoveXorY == 1) {
                        // A horizontal gesture keeps the panel open unless it was fast or the
                        // panel has moved at least two fifths of its width; with a width of 1000,
                        // a translation of 450 closes it.
                        if (!isFastMove && !(getTranslationX() >= getWidth() * 2f / 5f)) {
                            MotionManager.showAL();
                        } else {
                            MotionManager.goneAL();
                        }
                    } else if (stateMoveXorY == 2) {
                        // A fast downward swipe opens search; a slow one springs the list back to
                        // full opacity and no offset.
                        if (isFastMove) {
                            showSearch();
                            binding.rcView.post(() -> {
                                binding.rcView.animate()
                                        .alpha(1)
                                        .translationY(0)
                                        .setListener(null)
                                        .start();
                            });
                        } else {
                            binding.rcView.animate()
                                    .translationY(0)
                                    .alpha(1)
                                    .setListener(null)
                                    .start();
                        }
                    }
                }
                stateMoveXorY = 0;
                break;
        }
        return true;
    }

    /**
     * Records the gesture origin on the down event, because the down usually goes to a child, and
     * hides the keyboard. stateMoveXorY is left at 0, so onTouchEvent chooses the axis itself once
     * it receives the intercepted moves.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (Home.launcher.disableSwipe) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getRawX();
                yDown = ev.getRawY();
                timeDown = System.currentTimeMillis();
                stateMoveXorY = 0;
                UITool.goneKeyboard(getContext(), binding.etSearch);
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = ev.getRawX() - xDown;
                float dY = ev.getRawY() - yDown;
                // A horizontal move past the threshold in either direction is always taken from
                // the children.
                if (Math.abs(dX) >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                    return true;
                }
                // A downward pull is taken only in grid mode, when the first item is fully visible
                // and no folder panel is open; otherwise the list keeps scrolling normally.
                if (dY >= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                    // Checks that rcView's manager is a GridLayoutManager, which is what
                    // changeAdapterCategory installs.
                    if (binding.rcView.getLayoutManager() instanceof GridLayoutManager) {
                        if (gridLayoutManager != null) {
                            int firstVisibleItems = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                            if (firstVisibleItems == 0) {
                                if (binding.flPanel.getVisibility() != VISIBLE) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stateMoveXorY = 0;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
