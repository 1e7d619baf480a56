/*
 * A bottom-sheet overlay that lists wallpaper categories in a RecyclerView backed by
 * AddNewAdapter. The overlay starts hidden with its content panel moved below its own height. show
 * fades the whole view in, then slides the panel up and loads data. gone slides the panel down,
 * then fades out and sets GONE. Dragging the header moves the panel, and on release it either
 * closes or snaps back. Category data is fetched once through ApiManager off the caller and
 * applied on the UI thread with post. The listener is passed straight to the adapter.
 */
package com.teldetix.ios.launcher.ui.view.ios.wallpapers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.ApiManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.adapter.ios.wallpaper.AddNewAdapter;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewWallpaperAddNewBinding;

import java.util.ArrayList;

public class WallpaperAddNew extends FrameLayout {
    public ViewWallpaperAddNewBinding binding;
    private AddNewAdapter addNewAdapter;
    /**
     * Raw Y of the current drag's start, or -1 when no drag is in progress.
     */
    private float yDown = -1;
    /**
     * Start time of the current drag, used to compute release velocity.
     */
    private long tmpTime;


    public WallpaperAddNew(@NonNull Context context) {
        super(context);
        init();
    }

    public WallpaperAddNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WallpaperAddNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setWallpaperAddNewListener(WallpaperAddNewListener listener) {
        addNewAdapter.setWallpaperAddNewListener(listener);
    }

    private void init() {
        binding = ViewWallpaperAddNewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(binding.getRoot(), params);

        addNewAdapter = new AddNewAdapter(getContext());
        // The bottom padding adds the bottom inset from AppSettings to a 12 genpx margin.
        binding.rcView.setPadding(0, 0, 0, AppSettings.get().insetBottom() + BaseUtils.genpx(getContext(), 12));
        binding.rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcView.setAdapter(addNewAdapter);

        // Posted so it runs after layout, when getHeight returns the real panel height. The panel
        // is parked just below its rest position and the overlay is hidden.
        binding.llContent.post(() -> {
            binding.llContent.setTranslationY(binding.llContent.getHeight());
            setVisibility(GONE);
        });

        // A tap anywhere on the backdrop closes the sheet. Because llContent has its own click
        // listener it consumes taps, so taps on the panel do not reach llAll.
        binding.llAll.setOnClickListener((v) -> {
            gone(true);
        });

        binding.llContent.setOnClickListener(v -> {

        });

        binding.ivClose.setOnClickListener((v) -> gone(true));
        binding.llHeader.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        yDown = event.getRawY();
                        tmpTime = System.currentTimeMillis();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // If no DOWN was recorded (yDown still -1), the drag starts from the first
                        // MOVE.
                        if (yDown == -1) {
                            yDown = event.getRawY();
                            tmpTime = System.currentTimeMillis();
                        }
                        // Clamped at 0 so the panel can only be pulled down, never above its rest
                        // position.
                        float translation = Math.max(0, event.getRawY() - yDown);
                        binding.llContent.setTranslationY(translation);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        long timeUse = System.currentTimeMillis() - tmpTime;
                        // The velocity is in pixels per millisecond. Example: 300 px in 200 ms
                        // gives 1.5, which closes the sheet. Slow releases close only if the panel
                        // has moved at least 2/5 of its height: at height 1000, 400 px closes and
                        // 399 snaps back.
                        float vel = (event.getRawY() - yDown) / timeUse;
                        if (vel > 1 || binding.llContent.getTranslationY() >= binding.llContent.getHeight() * 2f / 5f) {
                            gone(true);
                        } else {
                            // setListener(null) matters because a view's ViewPropertyAnimator
                            // keeps its listener. Without it, an end listener left over from gone
                            // would fire and hide the overlay.
                            binding.llContent.animate()
                                    .translationY(0)
                                    .setListener(null)
                                    .start();
                        }
                        // Reset so the next gesture records a fresh start point.
                        yDown = -1;
                        break;
                    }
                }
                // Consumes every header event so the whole gesture arrives here.
                return true;
            }
        });

        loadData();
    }

    private void loadData() {
        // Returns early once categories are loaded, so the fetch repeats only while the list is
        // still empty. The clear before addAll keeps two overlapping loads from adding the same
        // data twice.
        if (!addNewAdapter.listCategory.isEmpty()) return;
        Tasks.call(() -> {
            ArrayList data = ApiManager.wallpaperCategory();
            post(() -> {
                addNewAdapter.listCategory.clear();
                addNewAdapter.listCategory.addAll(data);
                addNewAdapter.notifyDataSetChanged();
            });
        });
    }

    public void show() {
        Log.d("show WallpaperAddNew");
        // Does nothing if the overlay is already visible.
        if (getVisibility() == VISIBLE) return;

        binding.llContent.setTranslationY(binding.llContent.getHeight());
        setAlpha(0);
        setVisibility(VISIBLE);
        // The panel slides up only after the fade-in ends, and loadData then retries if the
        // categories are still empty.
        animate()
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.llContent.animate()
                                .translationY(0)
                                .setListener(null)
                                .start();
                        loadData();
                    }
                }).start();
    }

    public boolean gone(boolean forceClose) {
        Log.d("gone WallpaperAddNew");
        // Closes only when forced or when the panel is at rest. The return value tells whether
        // closing began; a partly dragged panel with forceClose false is left untouched and the
        // method returns false.
        if (forceClose || binding.llContent.getTranslationY() == 0) {
            binding.llContent.animate()
                    .translationY(binding.llContent.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The overlay is set GONE only after both the slide and the fade
                            // finish, so it stays visible while they run.
                            animate()
                                    .alpha(0)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            setVisibility(GONE);
                                        }
                                    })
                                    .start();
                        }
                    })
                    .start();

            return true;
        }
        return false;
    }

    /**
     * Changes only the panel background and the close button's background and icon.
     */
    public void initDarkMode(boolean darkMode) {
        if (darkMode) {
            binding.llContent.setBackgroundResource(R.drawable.view_wallpaper_add_new_content_bg_dark);
            binding.ivClose.setBackgroundResource(R.drawable.bg_circle_white10);
            binding.ivClose.setImageResource(R.drawable.pick_widget_ic_close_dark);
        } else {
            binding.llContent.setBackgroundResource(R.drawable.view_wallpaper_add_new_content_bg);
            binding.ivClose.setBackgroundResource(R.drawable.bg_circle_black10);
            binding.ivClose.setImageResource(R.drawable.pick_widget_ic_close);
        }
    }

    /**
     * Callbacks raised from the adapter's rows. onClickHeader passes the clicked header's
     * position.
     */
    public interface WallpaperAddNewListener {
        void onClickNew();

        void onClickRandom();

        void onClickPopular();

        void onClickApple();

        void onClickHeader(int position);

        void onClickPhotos();

        void onClickWallcraftItem(WallcraftItem item);
    }
}
