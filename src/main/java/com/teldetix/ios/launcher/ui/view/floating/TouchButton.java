/*
 * A floating overlay button that the user drags around the screen, snaps to a screen edge after
 * release, and fades to an idle opacity after six seconds without touch. dispatchTouchEvent moves
 * the window by rewriting the shared LayoutParams. It tells single tap, double tap and long press
 * apart, and passes each one's action from AppSettings to
 * AccessibilityServiceExt.instance.processAction. limitRect bounds the position and is the target
 * of the snap animations; it is recomputed on size and configuration changes. destroy cancels
 * every pending callback and animation and removes the window.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;

public class TouchButton extends ImageViewExt {
    /**
     * The window's layout params hold the button's real on-screen position, and every move writes
     * x/y here and then calls updateViewLayout.
     */
    private WindowManager.LayoutParams params;
    /**
     * The snap animation currently running, if any; touch down, a limit refresh and destroy each
     * cancel and clear it.
     */
    private ValueAnimator valueAnimator;

    /**
     * The params position and the raw pointer coordinates at ACTION_DOWN. Each move adds the
     * pointer's total offset to the starting position, so the button tracks the finger without
     * drift from repeated small deltas.
     */
    private int initialX, initialY;
    private float xDown, yDown;
    /**
     * The orientation limitRect was last computed for, compared against the current configuration
     * to detect a rotation.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    private int buttonSize;
    /**
     * Allowed range for params.x/y, the button's top-left corner. Right and bottom already
     * subtract buttonSize, so the whole button stays on screen.
     */
    private Rect limitRect;

    /**
     * Idle opacity is stored as a percentage, so a setting of 40 gives alpha 0.4. The listener is
     * cleared because the view animator keeps the last listener, and gone's listener would
     * otherwise hide the view when this fade ends.
     */
    private final Runnable runnableDim = () -> animate().alpha(AppSettings.get().assTouchButtonIdleOpacity() / 100F).setListener(null).start();

    /**
     * Time of the last tap handled by the double-tap logic; 0 before any tap.
     */
    private long lastClick = 0;

    private final Runnable runnableLongPress;
    private Runnable runnableSingleClick;

    private WindowManager windowManager;
    /**
     * Reads the button size, builds an accessibility-overlay window of that size that never takes
     * focus, adds it, and starts the dim countdown. A failed addView is only logged, and
     * construction continues.
     */
    private void init() {
        buttonSize = getResources().getDimensionPixelSize(R.dimen.touch_button_size);

        setImageResource(R.drawable.ass_touch_icon_touch);
        setScaleType(ImageView.ScaleType.CENTER_CROP);

        limitRect = new Rect();

        params = new WindowManager.LayoutParams(
                buttonSize,
                buttonSize,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Top-left gravity makes params.x/y plain pixel offsets from the screen's top-left. The
        // start y centres the button vertically: height 2400 and size 150 give 1200 - 75 = 1125.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.y = BaseApplication.get().getHeightPixelsReal() / 2 - buttonSize / 2;

        try {
            getWindowManager().addView(this, params);
        }catch (Exception e){Log.e("touchButton init "+e.getMessage());}
        dimDelay();
    }

    /**
     * Fetches the WindowManager lazily and caches it for all later add, update and remove calls.
     */
    private WindowManager getWindowManager() {
        if(windowManager == null)
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager;
    }

    /**
     * Reports the window position rather than the view's offset inside its own window. It falls
     * back to the superclass while params is still null, which is the case until init runs.
     */
    public float getX() {
        if (params != null) return params.x;
        return super.getX();
    }

    public float getY() {
        if (params != null) return params.y;
        return super.getY();
    }

    /**
     * Restarts the six-second dim countdown. Removing first keeps at most one dim pending.
     */
    private void dimDelay() {
        removeCallbacks(runnableDim);
        postDelayed(runnableDim, 6000L);
    }

    /**
     * Drops the animator's listeners before discarding it so no end callback starts a new
     * animation, removes all three pending runnables, then removes the window. A removeView
     * failure is ignored.
     */
    public void destroy() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            try {
                valueAnimator.removeAllListeners();
            }catch (Exception ignored){}
            valueAnimator = null;
        }
        removeCallbacks(runnableLongPress);
        removeCallbacks(runnableSingleClick);
        removeCallbacks(runnableDim);

        try{
            getWindowManager().removeView(this);
        } catch (Exception ignored){}
    }


    /**
     * The first size change after addView is what first fills limitRect; before that the rect is
     * empty.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLimitRect();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshLimitRect();
    }

    /**
     * Recomputes the bounds from the real display size. After a rotation it moves the button to
     * the same relative spot, then clamps it into the new bounds and applies the layout.
     */
    private void refreshLimitRect() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            float percentX = 0F;
            float percentY = 0F;
            // keep the relative position across an orientation change
            if (currentOrientation != getResources().getConfiguration().orientation) {
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    percentX = params.x / (float) BaseApplication.get().getWidthPixelsReal();
                    percentY = params.y / (float) BaseApplication.get().getHeightPixelsReal();
                } else {
                    percentX = params.x / (float) BaseApplication.get().getHeightPixelsReal();
                    percentY = params.y / (float) BaseApplication.get().getWidthPixelsReal();
                }
            }
            // Margin from BaseUtils.genpx. The top bound also adds the stored top inset. Example:
            // width 1080, margin 18, size 150 gives right = 1080 - 18 - 150 = 912.
            int safeOffset = BaseUtils.genpx(getContext(), 6);
            limitRect.set(safeOffset, AppSettings.get().insetTop() + safeOffset,
                    screenWidth - safeOffset - buttonSize,
                    screenHeight - safeOffset - buttonSize);
            // Same rotation test as above; it still sees the old orientation because
            // currentOrientation is updated only after both uses.
            if (currentOrientation != getResources().getConfiguration().orientation) {
                params.x = (int) (screenWidth * percentX);
                params.y = (int) (screenHeight * percentY);
            }
            // Clamping also covers a position left outside the rect by a drag or by the rotation
            // mapping.
            if (params.x < limitRect.left) params.x = limitRect.left;
            else if (params.x > limitRect.right) params.x = limitRect.right;
            if (params.y < limitRect.top) params.y = limitRect.top;
            else if (params.y > limitRect.bottom) params.y = limitRect.bottom;

            currentOrientation = getResources().getConfiguration().orientation;
            getWindowManager().updateViewLayout(this, params);
            // A running snap was aimed at the old bounds, so it is cancelled rather than left to
            // finish off-target.
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
        }catch (Exception e){Log.e("refreshLimitRect", e);}
    }



    /**
     * Handles the gesture and still forwards every event to the superclass, returning its result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                if (valueAnimator != null) {
                    // Listeners are removed before cancel so the snap's end callback does not
                    // start forceMoveToEdge or dimDelay during a new touch.
                    valueAnimator.removeAllListeners();
                    valueAnimator.cancel();
                    valueAnimator = null;
                }
                initialX = params.x;
                initialY = params.y;
                xDown = ev.getRawX();
                yDown = ev.getRawY();
                // Long press needs twice the system long-press timeout. A pending single tap is
                // dropped here, so a quick second tap can be counted as a double tap on release.
                postDelayed(runnableLongPress, 2L * ViewConfiguration.getLongPressTimeout());
                removeCallbacks(runnableDim);

                removeCallbacks(runnableSingleClick);

                setAlpha(1F);
            }
            // Moves below the threshold still move the window but keep the tap alive. Going past
            // it on either axis cancels the long press and marks the release as a drag.
            case MotionEvent.ACTION_MOVE -> {
                float dx = ev.getRawX() - xDown;
                float dy = ev.getRawY() - yDown;

                params.x = initialX + (int) dx;
                params.y = initialY + (int) dy;
                getWindowManager().updateViewLayout(this, params);
                if (Math.abs(dx) >= Constant.DISTANCE_SKIP_MOVE || Math.abs(dy) >= Constant.DISTANCE_SKIP_MOVE) {
                    removeCallbacks(runnableLongPress);
                    skipSingleClick = true;
                }
            }
            // ACTION_CANCEL is treated like a release. A release after a drag or a fired long
            // press only resets the flag.
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if(skipSingleClick)
                    skipSingleClick = false;
                else {
                    int dx = Math.abs((int) (ev.getRawX() - xDown));
                    int dy = Math.abs((int) (ev.getRawY() - yDown));
                    if (dx < Constant.DISTANCE_SKIP_MOVE && dy < Constant.DISTANCE_SKIP_MOVE) {
                       // With no double-tap action set, a tap runs the single-tap action at once.
                       // Otherwise the first tap schedules the single action after 300 ms, and a
                       // second release within 300 ms runs the double action instead. Its
                       // ACTION_DOWN has already removed the scheduled single. Example: releases
                       // at t=1000 and t=1200 are 200 ms apart, so the double-tap action runs.
                       if(AppSettings.get().assTouchButtonAction(ACTION_TYPE.DOUBLE_TAP) == Constant.AssistiveAction.NONE) {
                           AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.SINGLE_TAP));
                       }else{
                            long time = System.currentTimeMillis();
                            if (time - lastClick < DOUBLE_CLICK_TIME_DELTA) {
                               Log.d("double-tap touch button");
                               AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.DOUBLE_TAP));
                           }else {
                                postDelayed(runnableSingleClick, DOUBLE_CLICK_TIME_DELTA);
                            }
                           // Updated in both branches, so a third tap 200 ms after a double tap
                           // also counts as a double tap.
                           lastClick = time;
                       }
                    }
                }
                removeCallbacks(runnableLongPress);

                // Every release, tap or drag, ends with a snap to an edge.
                moveToEdge();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Within a genpx(12) band of the top or bottom bound, the button snaps vertically. Otherwise
     * it snaps to the nearer side, using the rect's midpoint: left 18 and right 912 give 18 + 447
     * = 465, so x=500 goes right.
     */
    private void moveToEdge() {
        if (params.y < limitRect.top + BaseUtils.genpx(getContext(), 12)) {
            valueAnimator = ValueAnimator.ofInt(params.y, limitRect.top);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    // An animation frame can arrive after the window is removed, and
                    // updateViewLayout on a detached view throws, so such frames are skipped.
                    if (!ViewCompat.isAttachedToWindow(TouchButton.this)) return;
                    params.y = (Integer) animation.getAnimatedValue();
                    getWindowManager().updateViewLayout(TouchButton.this, params);
                }
            });
        } else if (params.y >= limitRect.bottom - BaseUtils.genpx(getContext(), 12)) {
            valueAnimator = ValueAnimator.ofInt(params.y, limitRect.bottom);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    if (!ViewCompat.isAttachedToWindow(TouchButton.this)) return;
                    params.y = (Integer) animation.getAnimatedValue();
                    getWindowManager().updateViewLayout(TouchButton.this, params);
                }
            });
        } else {
            if (params.x <= limitRect.left + limitRect.width() / 2) {
                valueAnimator = ValueAnimator.ofInt(params.x, limitRect.left);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        if (!ViewCompat.isAttachedToWindow(TouchButton.this)) return;
                        params.x = (Integer) animation.getAnimatedValue();
                        getWindowManager().updateViewLayout(TouchButton.this, params);
                    }
                });
            } else {
                valueAnimator = ValueAnimator.ofInt(params.x, limitRect.right);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        if (!ViewCompat.isAttachedToWindow(TouchButton.this)) return;
                        params.x = (Integer) animation.getAnimatedValue();
                        getWindowManager().updateViewLayout(TouchButton.this, params);
                    }
                });
            }
        }
        // A vertical snap leaves x as dragged, so if x ended outside the bounds a second,
        // horizontal animation pulls it back in. Otherwise the dim countdown restarts.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (params.x < limitRect.left) forceMoveToEdge(true);
                else if (params.x > limitRect.right) forceMoveToEdge(false);
                else dimDelay();
            }
        });
        // The overshoot interpolator swings slightly past the target and settles exactly on it at
        // the end.
        valueAnimator.setInterpolator(new OvershootInterpolator(1.25F));
        valueAnimator.start();
    }

    /**
     * Second snap phase, used only after a vertical snap left x out of range. It animates x to the
     * chosen side and then restarts the dim countdown.
     */
    private void forceMoveToEdge(boolean toLeft) {
        if (toLeft) {
            valueAnimator = ValueAnimator.ofInt(params.x, limitRect.left);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    if (!ViewCompat.isAttachedToWindow(TouchButton.this)) return;
                    params.x = (Integer) animation.getAnimatedValue();
                    getWindowManager().updateViewLayout(TouchButton.this, params);
                }
            });
        } else {
            valueAnimator = ValueAnimator.ofInt(params.x, limitRect.right);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    if (!ViewCompat.isAttachedToWindow(TouchButton.this)) return;
                    params.x = (Integer) animation.getAnimatedValue();
                    getWindowManager().updateViewLayout(TouchButton.this, params);
                }
            });
        }
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dimDelay();
            }
        });
        valueAnimator.setInterpolator(new OvershootInterpolator(1.25F));
        valueAnimator.start();
    }

    /**
     * The listener is cleared before cancel so a running gone fade cannot fire its end callback
     * and hide the view again. The dim countdown starts only once the fade-in completes.
     */
    public void show() {
        animate().setListener(null).cancel();
        removeCallbacks(runnableDim);
        setAlpha(0F);
        setVisibility(View.VISIBLE);
        animate().alpha(1F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dimDelay();
            }
        }).start();
    }

    /**
     * The pending dim is removed so it cannot replace this fade-out with a fade to idle opacity,
     * which would leave the view visible.
     */
    public void gone() {
        removeCallbacks(runnableDim);
        animate().alpha(0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Both runnables are built before init. The long press sets skipSingleClick so the following
     * release does not also fire a tap.
     */
    public TouchButton(Context context) {
        super(context);
        runnableLongPress = new Runnable() {
            @Override
            public void run() {
                Log.d("long press touch button");
                skipSingleClick = true;
                AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.LONG_PRESS));
            }
        };
        runnableSingleClick = new Runnable() {
            @Override
            public void run() {
                Log.d("single-tap touch button");
                AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.SINGLE_TAP));
            }
        };
        init();
    }

    /**
     * Same setup as the single-argument constructor, for inflation with attributes.
     */
    public TouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        runnableLongPress = new Runnable() {
            @Override
            public void run() {
                Log.d("long press touch button");
                skipSingleClick = true;
                AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.LONG_PRESS));
            }
        };
        runnableSingleClick = new Runnable() {
            @Override
            public void run() {
                Log.d("single-tap touch button");
                AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.SINGLE_TAP));
            }
        };
        init();
    }

    /**
     * Same setup again, for inflation with a default style.
     */
    public TouchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        runnableLongPress = new Runnable() {
            @Override
            public void run() {
                Log.d("long press touch button");
                skipSingleClick = true;
                AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.LONG_PRESS));
            }
        };
        runnableSingleClick = new Runnable() {
            @Override
            public void run() {
                Log.d("single-tap touch button");
                AccessibilityServiceExt.instance.processAction(AppSettings.get().assTouchButtonAction(ACTION_TYPE.SINGLE_TAP));
            }
        };
        init();
    }

    /**
     * Maximum gap in milliseconds between two releases for them to count as a double tap; also the
     * delay before a lone tap's single action runs.
     */
    private final int DOUBLE_CLICK_TIME_DELTA = 300;
    /**
     * Set by a drag past the threshold or by a fired long press, and cleared on the next release,
     * which then triggers no tap action.
     */
    private boolean skipSingleClick = false;

    /**
     * The three gestures whose configured actions are looked up in AppSettings. Each pairs a
     * numeric id with a string resource for its label.
     */
    public enum ACTION_TYPE {
        SINGLE_TAP(0, R.string.ass_touch_custom_actions_single),
        DOUBLE_TAP(1, R.string.ass_touch_custom_actions_double),
        LONG_PRESS(2, R.string.ass_touch_custom_actions_long);

        private int id;
        private int title;

        ACTION_TYPE(int id,int title) {
            this.id = id;
            this.title = title;
        }

        public int getTitle() {
            return title;
        }

        public int getId() {
        return id;
    }
    }
}
