/*
 * Shows a bottom sheet for picking a home-screen widget: a searchable list of widget groups slides
 * up, and tapping a group raises a detail panel whose pager previews that group's widgets. The
 * activity starts with runingAnimation set, so taps and back presses are ignored until the entry
 * slide ends; that end also starts the background load of installed providers into listAll, which
 * then fills the adapter. Vertical drags on either panel go through processTouch, which follows
 * the finger and then either springs back or dismisses through onBackPressed. The add button
 * slides both panels away and then binds the chosen provider or places a new WGC item on the slide
 * menu or the desktop.
 */
package com.teldetix.ios.launcher.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.appwidget.AppWidgetProviderInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.HomeManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.PickWidgetItem;
import com.teldetix.ios.launcher.ui.activity.util.BaseTransparentActivity;
import com.teldetix.ios.launcher.ui.adapter.PickWidgetAdapter;
import com.teldetix.ios.launcher.ui.adapter.viewpager.PickWidgetPreviewAdapter;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityPickWidgetBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The list panel (llList) and detail panel (rlDetail) sit in the same container. The detail panel
 * is parked below the screen by a translation equal to its height, and slides to zero when shown;
 * onBackPressed and the touch handlers read that translation to tell which state is on.
 */
public class PickWidgetActivity extends BaseTransparentActivity {
    private ActivityPickWidgetBinding binding;
    private PickWidgetAdapter pickWidgetAdapter;
    /**
     * Guard against overlapping transitions. Every method that starts a slide checks it first and
     * sets it, and only animation end listeners clear it. It starts true so that input before the
     * entry animation ends is ignored.
     */
    private boolean runingAnimation = true;
    /**
     * Every non-hidden widget group, filled once on a worker thread by loadWidgets and sorted by
     * label. search filters this list and never changes it.
     */
    private final ArrayList<PickWidgetItem> listAll = new ArrayList<>();
    /**
     * When the detail panel is open, the list shrinks to this scale and dims to the alpha below,
     * so it shows as a card behind it. processTouch blends both values back toward 1 as the detail
     * panel is dragged down.
     */
    private final float BV_LIST_SCALE_VALUE = 0.96f;
    private final float BV_LIST_ALPHA_VALUE = 0.9f;
    // replaced in onCreate by 10dp converted to px
    private float BV_LIST_MOVE_UP = 16;

    /**
     * The group last tapped in the list. The detail panel and the add button both read it.
     */
    private PickWidgetItem selectedItem = null;

    /**
     * Start time of the current drag, used by processTouch to turn distance into speed.
     */
    private long tmpTime;
    /**
     * Raw Y where the current drag began. The value -1 means no drag is active. processTouch sets
     * it on DOWN or on the first MOVE, and resets it on UP or CANCEL. The recycler's touch
     * listener also resets it when the list is scrolled away from its top.
     */
    private float yDown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default with 10dp in pixels, which needs a Context, so it can't be set at
        // the field.
        BV_LIST_MOVE_UP = BaseUtils.genpx(this, 10);
        binding = ActivityPickWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both panels stay invisible until onPostCreate has moved them to their start positions,
        // so they never flash in place before the first slide.
        binding.llList.setAlpha(0);
        binding.rlDetail.setAlpha(0);

        LinearLayout.LayoutParams layoutParamsNew = (LinearLayout.LayoutParams) binding.rlHeader.getLayoutParams(); //cast the layoutParams as per its parent
        // The list header, the detail header and the add bar all get twice the app's default side
        // padding. They are edited in place, with no setLayoutParams, before the first layout
        // pass.
        layoutParamsNew.leftMargin = AppSettings.get().paddingLRDefault() * 2;
        layoutParamsNew.rightMargin = AppSettings.get().paddingLRDefault() * 2;

        RelativeLayout.LayoutParams layoutParamsNew1 = (RelativeLayout.LayoutParams) binding.detailRlHeader.getLayoutParams(); //cast the layoutParams as per its parent
        layoutParamsNew1.leftMargin = AppSettings.get().paddingLRDefault() * 2;
        layoutParamsNew1.rightMargin = AppSettings.get().paddingLRDefault() * 2;

        RelativeLayout.LayoutParams layoutParamsNew2 = (RelativeLayout.LayoutParams) binding.llAdd.getLayoutParams(); //cast the layoutParams as per its parent
        layoutParamsNew2.leftMargin = AppSettings.get().paddingLRDefault() * 2;
        layoutParamsNew2.rightMargin = AppSettings.get().paddingLRDefault() * 2;

        pickWidgetAdapter = new PickWidgetAdapter(new PickWidgetAdapter.PickWidgetAdapterListener() {
            @Override
            public void onClick(@NonNull PickWidgetItem item) {
                // The item is stored before the guard, so a tap made during an animation still
                // changes which group the add button will use, although the panel doesn't open.
                selectedItem = item;
                if (runingAnimation)
                    return;
                runingAnimation = true;

                binding.detailIvIcon.setImageDrawable(selectedItem.getIcon());
                binding.detailTvLabel.setText(selectedItem.getLabel());

                // A fresh preview adapter for each tap, holding this group's provider list and its
                // WGC type list. The pager indicator is then bound to it.
                PickWidgetPreviewAdapter pickWidgetPreviewAdapter = new PickWidgetPreviewAdapter(getSupportFragmentManager());
                if (!selectedItem.getList().isEmpty())
                    pickWidgetPreviewAdapter.list.addAll(selectedItem.getList());
                if (!selectedItem.getListWgcs().isEmpty())
                    pickWidgetPreviewAdapter.listWgcs.addAll(selectedItem.getListWgcs());
                binding.vpDetail.setAdapter(pickWidgetPreviewAdapter);
                binding.pagerIndicator.setViewPager(binding.vpDetail);
                binding.vpDetail.setPadding(BaseUtils.genpx(PickWidgetActivity.this, 48), 0, BaseUtils.genpx(PickWidgetActivity.this, 48), 0);
                binding.vpDetail.setPageMargin(BaseUtils.genpx(PickWidgetActivity.this, 32));
                // Pushes the list back behind the detail panel. The translation keeps its top edge
                // fixed under a centered scale and then raises it 10dp. For a 1000px list:
                // 1000*(1-0.96)/2 = 20px lost at the top by scaling, so -20 minus BV_LIST_MOVE_UP
                // (30px at density 3) gives -50px.
                binding.llList.animate()
                        .translationY(-binding.llList.getHeight() * (1 - BV_LIST_SCALE_VALUE) / 2 - BV_LIST_MOVE_UP)
                        .scaleX(BV_LIST_SCALE_VALUE).scaleY(BV_LIST_SCALE_VALUE).alpha(BV_LIST_ALPHA_VALUE)
                        .setListener(null)
                        .start();

                // Slides the detail panel up from its parked spot. The keyboard is hidden as it
                // starts, in case search was active. The guard is only released when this slide
                // ends.
                binding.rlDetail.animate()
                        .translationY(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {
                                super.onAnimationStart(animation);
                                UITool.goneKeyboard(PickWidgetActivity.this, binding.etSearch);

                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animation) {
                                super.onAnimationEnd(animation);
                                runingAnimation = false;
                            }
                        })
                        .start();
            }
        });

        // The bottom padding equals the system bottom inset, so the last rows can scroll clear of
        // the navigation bar.
        binding.rcView.setPadding(0, BaseUtils.genpx(this, 12), 0, AppSettings.get().insetBottom());
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setHasFixedSize(false);
        binding.rcView.setAdapter(pickWidgetAdapter);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Posted so that the views have been measured and getHeight is not zero. The detail panel
        // is moved fully below its own bottom edge and only then made opaque, so it stays hidden.
        binding.rlDetail.post(() -> {

            binding.rlDetail.setTranslationY(binding.rlDetail.getHeight());
            binding.rlDetail.setAlpha(1);
        });

        // The list does the same, then slides up to rest. Only when that slide ends are input
        // unblocked and the widgets loaded, so the provider query doesn't run during the entry
        // animation.
        binding.llList.post(() -> {

            binding.llList.setTranslationY(binding.llList.getHeight());
            binding.llList.setAlpha(1);

            binding.llList.animate()
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            super.onAnimationEnd(animation);
                            runingAnimation = false;
                            loadWidgets();
                        }
                    })
                    .start();
        });
    }

    @Override
    public void setupListener() {
        super.setupListener();

        // The close button and a tap on the backdrop both go through onBackPressed, which decides
        // whether to close the detail panel or the whole picker.
        binding.detailIvClose.setOnClickListener(view -> onBackPressed());

        binding.flAll.setOnClickListener(view -> onBackPressed());

        // When the detail panel is open (translation 0), touches on the list are not consumed and
        // fall through. Otherwise every touch drives a drag-to-dismiss of the list.
        binding.llList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (binding.rlDetail.getTranslationY() == 0) {
                    return false;
                }

                processTouch(event, binding.llList);

                return true;

            }
        });

        binding.rlDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                processTouch(event, binding.rlDetail);
                return true;
            }
        });

        // The header both drags the list panel and opens search. It keeps its own down position
        // and time, apart from processTouch's, so that a tap can be told from a drag.
        binding.flHeader.setOnTouchListener(new View.OnTouchListener() {
            private float xDown;
            private float yDown;
            private long timeDown;

            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                if (binding.rlDetail.getTranslationY() == 0) {
                    return false;
                }

                processTouch(ev, binding.llList);

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        xDown = ev.getRawX();
                        yDown = ev.getRawY();
                        timeDown = System.currentTimeMillis();
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float xUp = ev.getRawX();
                        float yUp = ev.getRawY();
                        long timeUp = System.currentTimeMillis();

                        float xMove = xUp - xDown;
                        float yMove = yUp - yDown;
                        long timeMove = timeUp - timeDown;
                        // Counts as a tap only when the finger moved less than DISTANCE_SKIP_MOVE
                        // on both axes and lifted within TIME_ONCLICK. A longer move is treated as
                        // a drag, which processTouch has already handled above.
                        if (Math.abs(xMove) < Constant.DISTANCE_SKIP_MOVE && Math.abs(yMove) < Constant.DISTANCE_SKIP_MOVE && timeMove <= Constant.TIME_ONCLICK) {
                            showSearch();
                        }
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

        // Clearing the text fires afterTextChanged below, which hides this button and restores the
        // full list through search.
        binding.searchIvDelete.setOnClickListener(view -> binding.etSearch.setText(""));

        binding.tvCancel.setOnClickListener(view -> goneSearch());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is shown only while there is text. Each change, including an
                // empty one, runs a new search.
                if (TextUtils.isEmpty(s)) {
                    binding.searchIvDelete.setVisibility(View.GONE);
                } else {
                    binding.searchIvDelete.setVisibility(View.VISIBLE);
                }
                search(s.toString());
            }
        });

        binding.rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) //RecyclerView.SCROLL_STATE_DRAGGING
                {
                    UITool.goneKeyboard(PickWidgetActivity.this, binding.etSearch);
                }
            }
        });

        // The list only takes part in dismissal while it is scrolled to the very top. The touch is
        // consumed only once the panel has actually moved, so a drag that only scrolls the rows
        // still reaches the RecyclerView. When not at the top, a finished gesture clears yDown, so
        // a later drag doesn't use an old start point.
        binding.rcView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                if (runingAnimation) {
                    return true;
                }
                // This cast relies on the LinearLayoutManager set in onCreate.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rcView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    processTouch(ev, binding.llList);
                    return binding.llList.getTranslationY() != 0;
                } else {
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            yDown = -1;
                            break;

                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // Slides both panels down and fades the backdrop. All placement work waits for the fade to
        // end, so the launcher is only changed after the picker has gone.
        binding.llAdd.setOnClickListener(view -> {
            if (runingAnimation) {
                return;
            }
            runingAnimation = true;

            binding.llList.animate()
                    .translationY(binding.llList.getHeight())
                    .setListener(null)
                    .start();
            binding.rlDetail.animate()
                    .translationY(binding.rlDetail.getHeight())
                    .setListener(null)
                    .start();
            binding.flAll.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            super.onAnimationEnd(animation);

                            if (selectedItem != null) {
                                runingAnimation = false;

                                // An index inside the group's provider list is bound as a system
                                // app widget through WidgetManager. Any other index creates a WGC
                                // item from the group's WGC type list.
                                if (selectedItem.getList().size() > binding.vpDetail.getCurrentItem()) {
                                    WidgetManager.get().bindWidget(selectedItem.getList().get(binding.vpDetail.getCurrentItem()));

                                } else {
                                    Constant.WGCTYPE type = selectedItem.getListWgcs().get(binding.vpDetail.getCurrentItem());
                                    Item item = Item.newWGCItem(type);
                                    // Where the WGC item goes depends on launcher state. If the
                                    // slide menu is visible, the slide menu takes it; otherwise
                                    // the desktop does. In both, a pending replaceItem means a
                                    // replace is in progress, and its replaceItem and replaceView
                                    // are cleared once used.
                                    if (Home.launcher != null && Home.launcher.binding != null) {

                                        if (Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE) {
                                            if (Home.launcher.binding.slideMenu.binding == null) {
                                                return;
                                            }

                                            if (WidgetManager.get().replaceItem != null) {
                                                Home.launcher.binding.slideMenu.replaceWidget(item, WidgetManager.get().replaceItem, WidgetManager.get().replaceView);
                                                WidgetManager.get().replaceItem = null;
                                                WidgetManager.get().replaceView = null;
                                                // Each of the three photo sizes opens the photo
                                                // editor for the new item right after it is placed.
                                                if (type == Constant.WGCTYPE.Photo22 || type == Constant.WGCTYPE.Photo42 || type == Constant.WGCTYPE.Photo44) {
                                                    HomeManager.get().editWgcPhoto(item);
                                                }
                                            } else if (Home.launcher.binding.slideMenu.addItemAutoSM(item)) {
                                                if (type == Constant.WGCTYPE.Photo22 || type == Constant.WGCTYPE.Photo42 || type == Constant.WGCTYPE.Photo44) {
                                                    HomeManager.get().editWgcPhoto(item);
                                                }
                                            } else {
                                                Toast.makeText(Home.launcher, R.string.toast_not_add_widget, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {   //add=> replace trang home: binding.desktop
                                            if (WidgetManager.get().replaceItem != null) {
                                                Home.launcher.binding.desktop.replaceWidget(item, WidgetManager.get().replaceItem, WidgetManager.get().replaceView);
                                                WidgetManager.get().replaceItem = null;
                                                WidgetManager.get().replaceView = null;
                                                if (type == Constant.WGCTYPE.Photo22 || type == Constant.WGCTYPE.Photo42 || type == Constant.WGCTYPE.Photo44) {
                                                    HomeManager.get().editWgcPhoto(item);
                                                }
                                            } else {
                                                // addItemAutoDesktop starts looking from the current
                                                // page and returns the page it used. A negative
                                                // result means the item was not placed, so the
                                                // desktop does not change page and no photo editor
                                                // opens.
                                                int page = Home.launcher.binding.desktop.addItemAutoDesktop(item, Home.launcher.binding.desktop.getCurrentItem()); //add vào home
                                                if (page >= 0) {
                                                    Home.launcher.binding.desktop.setCurrentItem(page);
                                                    if (type == Constant.WGCTYPE.Photo22 || type == Constant.WGCTYPE.Photo42 || type == Constant.WGCTYPE.Photo44) {
                                                        HomeManager.get().editWgcPhoto(item);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                finish();
                            }
                        }
                    })
                    .start();
        });
    }

    /**
     * Drag-to-dismiss for either panel. MOVE makes the panel follow the finger, only downward. UP
     * or CANCEL either dismisses or springs back. When the panel is rlDetail, the list behind it
     * is scaled, faded and moved in step.
     */
    private void processTouch(MotionEvent ev, ViewGroup viewGroup) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                yDown = ev.getRawY();
                tmpTime = System.currentTimeMillis();
                break;

            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long deltaTime = System.currentTimeMillis() - tmpTime;
                float yMove = ev.getRawY() - yDown;
                // Dismisses on a fast fling, meaning more than 1px per ms (300px in 200ms gives
                // 1.5), or when the panel is down at least 2/5 of its height (400px for a 1000px
                // panel). If deltaTime is 0, float division yields infinity for any downward move,
                // which counts as a fling.
                if (yMove / (deltaTime) > 1 || viewGroup.getTranslationY() >= viewGroup.getHeight() * 2 / 5f) {
                    onBackPressed();
                } else {
                    viewGroup.animate()
                            .translationY(0)
                            .setListener(null)
                            .start();
                    // On spring-back of the detail panel, the list returns to its pushed-back
                    // pose, since the MOVE steps had blended it toward full size.
                    if (viewGroup.equals(binding.rlDetail)) {
                        binding.llList.animate()
                                .translationY(-binding.llList.getHeight() * (1 - BV_LIST_SCALE_VALUE) / 2 - BV_LIST_MOVE_UP)
                                .scaleX(BV_LIST_SCALE_VALUE).scaleY(BV_LIST_SCALE_VALUE).alpha(BV_LIST_ALPHA_VALUE)
                                .setListener(null)
                                .start();
                    }
                }
                yDown = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                // A drag may begin without a DOWN reaching this handler, for example when the
                // RecyclerView received it, so the first MOVE sets the start point.
                if (yDown == -1) {
                    yDown = ev.getRawY();
                    tmpTime = System.currentTimeMillis();
                }
                float translationY = ev.getRawY() - yDown;
                // Upward drags are clamped at 0, so a panel never rises above its resting place.
                if (translationY < 0) {
                    translationY = 0;
                }
                viewGroup.setTranslationY(translationY);
                if (viewGroup.equals(binding.rlDetail)) {
                    // p runs from 0 when the detail panel is fully up to 1 when fully down. It
                    // moves the list from the pushed-back pose to its normal pose. At p = 0.5:
                    // scale 0.5*0.04+0.96 = 0.98, alpha 0.95, and the offset is half the
                    // pushed-back value.
                    float p = translationY / viewGroup.getHeight();
                    float scaleUp = (p * (1 - BV_LIST_SCALE_VALUE) + BV_LIST_SCALE_VALUE);
                    binding.llList.setScaleX(scaleUp);
                    binding.llList.setScaleY(scaleUp);
                    float alpha = (p * (1 - BV_LIST_ALPHA_VALUE) + BV_LIST_ALPHA_VALUE);
                    binding.llList.setAlpha(alpha);
                    translationY = (-binding.llList.getHeight() * (1 - BV_LIST_SCALE_VALUE) / 2 - BV_LIST_MOVE_UP) * (1 - p);
                    binding.llList.setTranslationY(translationY);
                }
                break;

            default:
                break;
        }
    }

    private void showSearch() {
        // llMask is the header's placeholder. Search opens only from that state, so repeated taps
        // do nothing while it is open.
        if (binding.llMask.getVisibility() == View.VISIBLE) {
            binding.llMask.setVisibility(View.GONE);
            binding.rlSearch.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
            UITool.showKeyboard(this, binding.etSearch);
        }
    }

    /**
     * Returns whether search was open and is now closed. Clearing the text also fires a search
     * with empty text, which puts back the full list.
     */
    public boolean goneSearch() {
        if (binding.rlSearch.getVisibility() == View.VISIBLE) {
            binding.llMask.setVisibility(View.VISIBLE);
            binding.rlSearch.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            binding.etSearch.setText("");

            UITool.goneKeyboard(PickWidgetActivity.this, binding.etSearch);
            return true;
        }
        return false;
    }

    private void loadWidgets() {
        // Runs on a worker thread. The adapter is only touched in the runOnUiThread block at the
        // end. That block runs even after an exception, so the spinner always hides and whatever
        // was gathered is still shown.
        Tasks.call(() -> {
            try {
                for (AppWidgetProviderInfo item : WidgetManager.get().getAppWidgetManager().getInstalledProviders()) {
                    if (item.provider == null) {
                        continue;
                    }

                    // Providers from hidden packages are left out of the picker.
                    if (DatabaseManager.get().hideCheck(item.provider.getPackageName())) {
                        continue;
                    }

                    boolean isAdded = false;
                    // Providers are grouped under the first existing item whose isParent accepts
                    // them. Otherwise the provider starts a new group, so each provider lands in
                    // exactly one group. The search is linear over the groups built so far.
                    for (PickWidgetItem pickWidgetItem : listAll) {
                        if (pickWidgetItem.isParent(item)) {
                            pickWidgetItem.getList().add(item);
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        listAll.add(new PickWidgetItem(item));
                    }
                }

                // Label order is String.compareTo, so it is case-sensitive and follows character
                // codes.
                Collections.sort(listAll, new Comparator<PickWidgetItem>() {
                    @Override
                    public int compare(PickWidgetItem o1, PickWidgetItem o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
            } catch (Exception e) {
                Log.e("loadWidgets", e);
            }
            runOnUiThread(() -> {
                pickWidgetAdapter.list.clear();
                pickWidgetAdapter.list.addAll(listAll);
                pickWidgetAdapter.searching = false;
                pickWidgetAdapter.notifyDataSetChanged();
                binding.pb.setVisibility(View.GONE);
            });
        });
    }

    private void search(String text) {
        Tasks.call(() -> {
            // The query and getLabelSearch are both compared after removeAccent, so a search with
            // or without accents can match the same labels.
            String textRemoveKey = BaseUtils.removeAccent(text, true, true);
            Log.v("search widgest " + text + "   " + textRemoveKey);
            // An empty query after normalising resets the adapter to listAll, with searching off.
            if (TextUtils.isEmpty(textRemoveKey)) {
                runOnUiThread(() -> {
                    pickWidgetAdapter.list.clear();
                    pickWidgetAdapter.list.addAll(listAll);
                    pickWidgetAdapter.searching = false;
                    pickWidgetAdapter.notifyDataSetChanged();
                });
                return;
            }

            ArrayList<PickWidgetItem> list = new ArrayList<>();
            try {
                for (PickWidgetItem item : listAll) {
                    if (item.getLabelSearch().contains(textRemoveKey)) {
                        list.add(item);
                    }
                }
            } catch (Exception ignored) {
            }

            // The adapter's listDefault entries are searched as well as listAll, so matches from
            // both sources appear together in the sorted results.
            for (PickWidgetItem item : pickWidgetAdapter.listDefault) {
                if (item.getLabelSearch().contains(textRemoveKey)) {
                    list.add(item);
                }
            }

            Collections.sort(list, new Comparator<PickWidgetItem>() {
                @Override
                public int compare(PickWidgetItem o1, PickWidgetItem o2) {
                    return o1.getLabel().compareTo(o2.getLabel());
                }
            });

            runOnUiThread(() -> {
                pickWidgetAdapter.list.clear();
                pickWidgetAdapter.list.addAll(list);
                pickWidgetAdapter.searching = true;
                pickWidgetAdapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void onBackPressed() {
        // Ignored during any transition. Otherwise it sets the guard, which the end listener of
        // the chosen path clears.
        if (runingAnimation)
            return;

        runingAnimation = true;
        // The exact match with height means the detail panel is fully parked. In that case the
        // whole picker closes: the list slides down, the backdrop fades, and the activity finishes
        // when the fade ends.
        if (binding.rlDetail.getTranslationY() == binding.rlDetail.getHeight()) {
            binding.llList.animate()
                    .translationY(binding.llList.getHeight())
                    .setListener(null)
                    .start();

            binding.flAll.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            super.onAnimationEnd(animation);
                            runingAnimation = false;
                            finish();
                        }
                    })
                    .start();

        } else {

            // Otherwise only the detail panel is closed. It slides down while the list returns to
            // full scale and alpha. The guard is released when the detail slide ends.
            binding.rlDetail.animate()
                    .translationY(binding.rlDetail.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            super.onAnimationEnd(animation);
                            runingAnimation = false;
                        }
                    })
                    .start();

            binding.llList.animate()
                    .translationY(0)
                    .scaleX(1).scaleY(1).alpha(1)
                    .setListener(null)
                    .start();
        }
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        // Only dark mode is handled here. In light mode nothing is changed, so the views keep what
        // the inflated layout gives them.
        if (AppSettings.get().darkMode()) {
            binding.flHeader.setBackgroundResource(R.drawable.pick_widget_header_bg_dark);
            binding.maskIv.setColorFilter(Color.WHITE);
            binding.maskTv.setTextColor(ContextCompat.getColor(this, R.color.widget_textColorSecondary_dark));
            binding.ivSearch.setColorFilter(Color.WHITE);
            binding.etSearch.setHintTextColor(ContextCompat.getColor(this, R.color.widget_textColorSecondary_dark));
            binding.searchIvDelete.setColorFilter(Color.WHITE);

            binding.llList.setBackgroundResource(R.drawable.pick_widget_bg_dark);

            binding.rlDetail.setBackgroundResource(R.drawable.pick_widget_bg_dark);
            binding.tag.setBackgroundResource(R.drawable.pick_widget_bg_tag_dark);
            binding.tag1.setBackgroundResource(R.drawable.pick_widget_bg_tag_dark);
            binding.detailIvClose.setBackgroundResource(R.drawable.bg_circle_white10);
            binding.detailIvClose.setColorFilter(Color.WHITE);
            binding.pagerIndicator.setSelectedColor(Color.WHITE);
            binding.pagerIndicator.setUnselectColor(ContextCompat.getColor(this, com.home.base.R.color.white20));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
