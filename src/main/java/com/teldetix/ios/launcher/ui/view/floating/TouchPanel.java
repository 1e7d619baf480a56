/*
 * Shows a floating accessibility-overlay panel that grows out of the touch button and offers a
 * favourites page and a device page, each opened over the main content with a circular reveal.
 * showPanel adds the full-screen view to the given WindowManager, animates the content from button
 * size at the touch point to its laid-out place, then may open a page; closePanel runs the reverse
 * toward the point saved by showPanel and reports through TouchPanelListener. The runningAnimation
 * flag and the ripple centre are shared by the page show and hide methods, so a call made while a
 * reveal runs is ignored and a hide shrinks toward where the last show began. Favourite slots are
 * TouchPanelChild views whose taps launch, pick or clear apps, while a long press toggles an edit
 * mode with delete badges.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.ui.activity.SelectAppActivity;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FloatingViewTouchPanelBinding;

public class TouchPanel extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    private FloatingViewTouchPanelBinding binding;
    private Animator animator;
    /**
     * Set when a page reveal starts and cleared in its end listener, or in the failure path of
     * showPanelSec; while true, both page methods return at once.
     */
    private boolean runningAnimation = false;

    /**
     * Centre of the child button that last opened a page, taken from its getX/getY, so relative to
     * that button's parent; hidePanelSec reuses it.
     */
    private int xRipple = 0;
    private int yRipple = 0;
    private int startRadius = 0;
    private int endRadius = 0;

    /**
     * Milliseconds for each page reveal, and also the delay before the favourites help hint is
     * shown.
     */
    private final int DURATION_ANIMATION_PANEL_ITEM = 400;
    /**
     * Touch point saved by showPanel; closePanel shrinks the content back to it, so it is 0,0 if
     * closePanel runs first.
     */
    private float xTouchButton, yTouchButton;

    /**
     * Stays null when the view comes from the XML constructors, which is why each listener call is
     * guarded.
     */
    private TouchPanelListener touchPanelListener;

    /**
     * Only this constructor receives a listener.
     */
    public TouchPanel(@NonNull Context context, TouchPanelListener touchPanelListener) {
        super(context);
        this.touchPanelListener = touchPanelListener;
        init();
    }

    public TouchPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchPanel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = FloatingViewTouchPanelBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // The content square is three child widths plus two paddings, e.g. 3 × 80 + 2 × 20 = 280
        // px on each side.
        int sizeHome = getResources().getDimensionPixelSize(R.dimen.touch_panel_child_width) * 3
                + getResources().getDimensionPixelSize(R.dimen.touch_panel_home_padding) * 2;

        LayoutParams layoutParams = new FrameLayout.LayoutParams(sizeHome, sizeHome);
        layoutParams.gravity = Gravity.CENTER;
        addView(binding.getRoot(), layoutParams);

        // An empty listener makes taps on the content consume the event, so they do not reach the
        // outer listener below that closes the panel.
        binding.getRoot().setOnClickListener(v -> {
        });
        // The outer view fills the overlay window, so a tap outside the content square closes the
        // panel.
        setOnClickListener(v -> closePanel());

        binding.childFavorite.setOnClickListener(v -> {
            showPanelSec(binding.clFavorite, binding.childFavorite);
        });
        binding.clFavorite.setOnClickListener(v -> {
        });
        // Edit mode is switched off before leaving the favourites page, so its delete badges are
        // hidden on the next visit.
        binding.favoriteIvBack.setOnClickListener(v -> {
            if (edittingFavoriteChild) {
                edittingFavoriteChild = false;
                favoriteEditModify();
            }
            hidePanelSec(binding.clFavorite);
        });

        binding.childDevice.setOnClickListener(v -> showPanelSec(binding.clDevice, binding.childDevice));
        binding.clDevice.setOnClickListener(v -> {
        });
        binding.deviceIvBack.setOnClickListener(v -> hidePanelSec(binding.clDevice));
    }

    /**
     * Can be called again only after the view has left the window, since addView fails for a view
     * that is already attached and the method then returns early.
     */
    public void showPanel(WindowManager mWindowManager, float xTouch, float yTouch, boolean showFavorite, boolean showDevice) {
        xTouchButton = xTouch;
        yTouchButton = yTouch;

        // The window size comes from the two real-pixel values; they are swapped whenever the
        // orientation is not portrait.
        int w = BaseApplication.get().getWidthPixelsReal();
        int h = BaseApplication.get().getHeightPixelsReal();
        if (getResources() != null) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                w = BaseApplication.get().getHeightPixelsReal();
                h = BaseApplication.get().getWidthPixelsReal();
            }
        }

        // FLAG_NOT_FOCUSABLE keeps key input with the window below, and the two layout flags let
        // the overlay cover the whole screen.
        WindowManager.LayoutParams mWParams = new WindowManager.LayoutParams(
                w,
                h,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        try {
            mWindowManager.addView(TouchPanel.this, mWParams);
        } catch (Exception e) {
            Log.e("showPanel addView " + e.getMessage());
            // On failure nothing animates and startShow is never sent to the listener.
            return;
        }
        // Posted so flContent has been laid out; its width and its final x and y are read only
        // after that.
        post(() -> {
            Log.v("size touchPanel all " + getWidth() + " x " + getHeight() + "  inset " + AppSettings.get().insetTop() + " - " + AppSettings.get().insetBottom());
            // With the pivot at the top-left corner, scaling shrinks the content toward the point
            // set by setX/setY, so it seems to come out of the touch button.
            binding.flContent.setPivotX(0);
            binding.flContent.setPivotY(0);
            float xCurrent = binding.flContent.getX();
            float yCurrent = binding.flContent.getY();
            binding.flContent.setX(xTouch);
            binding.flContent.setY(yTouch);
            float sizeTouchButton = getResources().getDimension(R.dimen.touch_button_size);
            // The scale makes the content as wide as the button, e.g. a 60 px button over a 300 px
            // content gives 0.2.
            float scale = sizeTouchButton / binding.flContent.getWidth();
            Log.v(xTouch + " x " + yTouch + "    " + xCurrent + " x " + yCurrent + "   " + scale);
            binding.flContent.setScaleX(scale);
            binding.flContent.setScaleY(scale);
            binding.flContent.animate()
                    .alpha(1)
                    .x(xCurrent)
                    .y(yCurrent)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (touchPanelListener != null) {
                                touchPanelListener.startShow();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Favourite slots are reloaded every time the panel finishes opening,
                            // after which the requested page is revealed, favourites taking
                            // priority over device.
                            updatePanelFavorite();
                            if (showFavorite) {
                                showPanelSec(binding.clFavorite, binding.childFavorite);
                                // The hint is shown when AppSettings.help reports it for this key,
                                // and is delayed by one reveal duration so the page is fully open.
                                if (AppSettings.get().help(R.string.pref_key__help_touch_panel_favorite)) {
                                    binding.clFavorite.postDelayed(() -> {
                                        float[] xy = new float[2];
                                        // Points at the first favourite slot: the content's final
                                        // position plus the page padding, plus half the slot width
                                        // across and half the icon size down.
                                        xy[0] = xCurrent + (getContext().getResources().getDimension(R.dimen.touch_panel_favorite_padding_lr) + binding.childFavorite0.getWidth() / 2f);
                                        xy[1] = yCurrent + getContext().getResources().getDimension(R.dimen.touch_panel_favorite_padding_top) + getContext().getResources().getDimension(R.dimen.touch_panel_child_ic_size) / 2f;
                                        AccessibilityServiceExt.instance.floatingHelp(getContext().getString(R.string.help_edit_touch_panel_favorite_title), getContext().getString(R.string.help_edit_touch_panel_favorite_msg), xy, true, R.string.pref_key__help_touch_panel_favorite);
                                    }, DURATION_ANIMATION_PANEL_ITEM);
                                }

                            } else if (showDevice) {
                                showPanelSec(binding.clDevice, binding.childDevice);
                            }
                        }
                    })
                    .start();
        });
    }

    /**
     * Mirrors the opening animation toward the saved touch point; endClose arrives when the shrink
     * ends, so the listener can take the view off screen after it is no longer visible.
     */
    public void closePanel() {
        float sizeTouchButton = getResources().getDimension(R.dimen.touch_button_size);
        float scale = sizeTouchButton / binding.flContent.getWidth();
        binding.flContent.animate()
                .alpha(0)
                .x(xTouchButton)
                .y(yTouchButton)
                .scaleX(scale)
                .scaleY(scale)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (touchPanelListener != null) {
                            touchPanelListener.startClose();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (touchPanelListener != null) {
                            touchPanelListener.endClose();
                        }
                    }
                })
                .start();
    }

    public void destroy() {

    }

    /**
     * Reveals a page from the centre of the button that opened it; it does nothing if a reveal is
     * running or the page is already visible.
     */
    private void showPanelSec(View sec, TouchPanelChild childButton) {
        if (runningAnimation || sec.getVisibility() == View.VISIBLE) {
            return;
        }
        try {
            runningAnimation = true;

            xRipple = (int) childButton.getX() + childButton.getWidth() / 2;
            yRipple = (int) childButton.getY() + childButton.getHeight() / 2;

            startRadius = 0;
            // The end radius is the content diagonal, so the circle covers the whole page from any
            // starting centre.
            endRadius = (int) Math.hypot(binding.flContent.getWidth(), binding.flContent.getHeight());
            animator = ViewAnimationUtils.createCircularReveal(sec, xRipple, yRipple, startRadius, endRadius);
            sec.setVisibility(VISIBLE);
            animator.setDuration(DURATION_ANIMATION_PANEL_ITEM);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    runningAnimation = false;
                }
            });
            animator.start();
        } catch (Exception e) {
            Log.e("showPanelSec " + e.getMessage());
            runningAnimation = false;
            sec.setVisibility(VISIBLE);
        }
    }

    /**
     * Also ignored while a reveal runs or when the page is already GONE.
     */
    private void hidePanelSec(final View sec) {
        if (runningAnimation || sec.getVisibility() == View.GONE) {
            return;
        }
        runningAnimation = true;

        // The hide animation starts from the diagonal of the panel, for example 500 for a 300
        // by 400 panel, and shrinks to the stored ripple centre.
        startRadius = (int) Math.hypot(binding.flContent.getWidth(), binding.flContent.getHeight());
        endRadius = 0;

        animator = ViewAnimationUtils.createCircularReveal(sec, xRipple, yRipple, startRadius, endRadius);
        animator.setDuration(DURATION_ANIMATION_PANEL_ITEM);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The page is hidden only after the shrink ends, so the circle stays visible while
                // it closes.
                sec.setVisibility(View.GONE);
                runningAnimation = false;
            }
        });
        animator.start();
    }

    /**
     * Each of the eight slots reloads its entry in the background, and all share this view as
     * their click and long-click handler.
     */
    private void updatePanelFavorite() {
        binding.childFavorite0.updateChildFavorite(true);
        binding.childFavorite1.updateChildFavorite(true);
        binding.childFavorite2.updateChildFavorite(true);
        binding.childFavorite3.updateChildFavorite(true);
        binding.childFavorite4.updateChildFavorite(true);
        binding.childFavorite5.updateChildFavorite(true);
        binding.childFavorite6.updateChildFavorite(true);
        binding.childFavorite7.updateChildFavorite(true);
        binding.childFavorite0.setOnClickListener(this);
        binding.childFavorite1.setOnClickListener(this);
        binding.childFavorite2.setOnClickListener(this);
        binding.childFavorite3.setOnClickListener(this);
        binding.childFavorite4.setOnClickListener(this);
        binding.childFavorite5.setOnClickListener(this);
        binding.childFavorite6.setOnClickListener(this);
        binding.childFavorite7.setOnClickListener(this);

        binding.childFavorite0.setOnLongClickListener(this);
        binding.childFavorite1.setOnLongClickListener(this);
        binding.childFavorite2.setOnLongClickListener(this);
        binding.childFavorite3.setOnLongClickListener(this);
        binding.childFavorite4.setOnLongClickListener(this);
        binding.childFavorite5.setOnLongClickListener(this);
        binding.childFavorite6.setOnLongClickListener(this);
        binding.childFavorite7.setOnLongClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Log.v("onClick " + v);
        TouchPanelChild button = (TouchPanelChild) v;
        if (button != null) {
            if (button.appFavorite == null) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the view's context is not an Activity;
                // the slot position travels in the positionFavorite extra.
                Intent intent = new Intent(getContext(), SelectAppActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("positionFavorite", button.getPositionFavoriteChild());
                getContext().startActivity(intent);
                AccessibilityServiceExt.instance.closeTouchPanel();

            } else {
                if (edittingFavoriteChild) {
                    // Storing an empty string empties the slot, and the synchronous redraw then
                    // shows the add icon at once without a settings read.
                    AppSettings.get().assTouchFavorite(button.getPositionFavoriteChild(), "");
                    button.appFavorite = null;
                    favoriteEditModify();
                    button.updateChildFavorite(false);
                } else {
                    Tool.startApp(getContext(), button.appFavorite);
                    AccessibilityServiceExt.instance.closeTouchPanel();
                }
            }
        }
    }

    /**
     * Toggled by a long press on any slot and reset by the favourites back button; while true,
     * taps on filled slots clear them.
     */
    private boolean edittingFavoriteChild = false;

    @Override
    public boolean onLongClick(View v) {
        Log.v("onLongClick " + v);
        edittingFavoriteChild = !edittingFavoriteChild;
        favoriteEditModify();
        return true;
    }

    /**
     * In edit mode only filled slots get a delete badge; outside it all eight badges are hidden.
     */
    private void favoriteEditModify() {
        if (edittingFavoriteChild) {
            binding.deleteFavorite0.setVisibility(binding.childFavorite0.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite1.setVisibility(binding.childFavorite1.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite2.setVisibility(binding.childFavorite2.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite3.setVisibility(binding.childFavorite3.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite4.setVisibility(binding.childFavorite4.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite5.setVisibility(binding.childFavorite5.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite6.setVisibility(binding.childFavorite6.appFavorite != null ? VISIBLE : GONE);
            binding.deleteFavorite7.setVisibility(binding.childFavorite7.appFavorite != null ? VISIBLE : GONE);
        } else {
            binding.deleteFavorite0.setVisibility(GONE);
            binding.deleteFavorite1.setVisibility(GONE);
            binding.deleteFavorite2.setVisibility(GONE);
            binding.deleteFavorite3.setVisibility(GONE);
            binding.deleteFavorite4.setVisibility(GONE);
            binding.deleteFavorite5.setVisibility(GONE);
            binding.deleteFavorite6.setVisibility(GONE);
            binding.deleteFavorite7.setVisibility(GONE);
        }
    }

    /**
     * startShow and startClose arrive when the open and close animations begin, and endClose when
     * closing ends; nothing is reported when opening ends.
     */
    public interface TouchPanelListener {
        void startShow();

        void startClose();

        void endClose();
    }
}
