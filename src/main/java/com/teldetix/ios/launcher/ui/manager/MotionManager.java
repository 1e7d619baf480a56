/*
 * Drives the home screen's drag-linked transitions: a downward drag reveals a search panel over a
 * blurred wallpaper, a rightward drag on the first desktop page slides in a menu from the left,
 * and a leftward drag on the last page slides in an app library from the right. The move methods
 * map a raw drag distance onto translations and alphas of the content container, the panel and a
 * blur view. The upCancel methods decide on release whether to finish opening or to close, and the
 * show/gone methods animate to that end state. All state lives in views reached through the static
 * Home.launcher binding, plus the shared disableSwipe flag, which is set while a transition
 * animates and cleared in its end callback.
 */
package com.teldetix.ios.launcher.ui.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;

public class MotionManager {

    /**
     * Returns 0 when search-on-home is disabled or the drag is still inside the dead zone, and 1
     * while the drag is driving the panel. With dead zone S and blur distance B, desY = S + B/2
     * gives moved = B/2, so the blur alpha is 0.5 and the content is pushed down B/2 at alpha 0.5.
     */
    public static int moveDesktopY(float desY){
        if(!AppSettings.get().searchHome()){
            return 0;
        }
        // Inside the dead zone everything is reset to the plain desktop: blur hidden, content back
        // in place and opaque, panel hidden and keyboard dismissed.
        if(desY<= Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            if(Home.launcher.binding.bvHome.getVisibility()!=View.GONE) {
                Home.launcher.binding.bvHome.setAlpha(0);
                Home.launcher.binding.bvHome.goneBv(true);
            }
            Home.launcher.binding.clContent.setTranslationY(0);
            Home.launcher.binding.clContent.setAlpha(1);
            Home.launcher.binding.searchHome.goneSH();
            // The panel's inner binding can be null, so the keyboard is only dismissed when the
            // search field exists.
            if(Home.launcher.binding.searchHome.binding!=null) {
                UITool.goneKeyboard(Home.launcher.binding.searchHome.getContext(), Home.launcher.binding.searchHome.binding.etSearch);
            }
            return 0;
        }

        if(Home.launcher.binding.bvHome.getVisibility()!=View.VISIBLE) {
            Home.launcher.binding.bvHome.showBv(true);
        }


        // Clamped to B, so dragging past S + B leaves the blur fully opaque and the content fully
        // transparent instead of overshooting.
        float moved = desY - Constant.MM_DISTANCE_SKIP_MOVE_HOME;
        moved =  Math.min(Constant.MM_DISTANCE_SHOW_SEARCH_BLUR, moved);

        float distanceBlurAlpha = moved/ Constant.MM_DISTANCE_SHOW_SEARCH_BLUR;
        Home.launcher.binding.bvHome.setAlpha(distanceBlurAlpha);


        Home.launcher.binding.clContent.setTranslationY(moved);
        Home.launcher.binding.clContent.setAlpha(1f-distanceBlurAlpha);



        if(Home.launcher.binding.searchHome.getVisibility()!=View.VISIBLE){
            Home.launcher.binding.searchHome.showSH();
        }
        // The panel receives the unclamped distance past the dead zone, so it keeps following the
        // finger after the blur and content have stopped changing.
        Home.launcher.binding.searchHome.moveDown(desY- Constant.MM_DISTANCE_SKIP_MOVE_HOME);
        return 1;
    }

    /**
     * On release of a vertical drag, the panel finishes opening if the release came from a touch
     * or its alpha has reached 0.2, and otherwise closes; nothing happens when the panel is not
     * visible.
     */
    public static void upCancelDesktopY(boolean fromTouch){
        if(Home.launcher.binding.searchHome.getVisibility() == View.VISIBLE){
            if(fromTouch ||  Home.launcher.binding.searchHome.getAlpha()>=0.2f){
                showSH();
            } else {
                goneSH();
            }
        }
    }

    /**
     * Returns at once when the panel is already at rest: visible, untranslated and opaque.
     */
    public static void showSH(){
        if(Home.launcher.binding.searchHome.getTranslationY()==0
                && Home.launcher.binding.searchHome.getVisibility()==View.VISIBLE
                && Home.launcher.binding.searchHome.getAlpha()==1) return;
        // Swipes are blocked until the panel's animation end callback clears the flag.
        Home.launcher.disableSwipe = true;

        // The panel is made visible, or set up if its inner binding is still null, before anything
        // animates it.
        if(Home.launcher.binding.searchHome.getVisibility() != View.VISIBLE || Home.launcher.binding.searchHome.binding==null) {
            Home.launcher.binding.searchHome.showSH();
        }

        Home.launcher.binding.searchHome.animate()
                .translationY(0)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Home.launcher.disableSwipe = false;
                        Home.launcher.binding.searchHome.updatePermissionContactsBlock();
                        // The default-launcher result is posted back to the panel's view queue; a
                        // result of 0 hides the requestDefault prompt and any other value shows
                        // it, with failures only logged.
                        Tool.checkDefaultLauncher(Home.launcher.binding.searchHome.getContext(), new Tool.ToolListener() {
                            @Override
                            public void resultDefaultLauncher(int result) {
                                Home.launcher.binding.searchHome.post(() -> {
                                    try {
                                        if (result == 0) {
                                            Home.launcher.binding.searchHome.binding.requestDefault.setVisibility(View.GONE);

                                        } else {
                                            Home.launcher.binding.searchHome.binding.requestDefault.setVisibility(View.VISIBLE);

                                        }
                                    } catch (Exception e){
                                        Log.e( "resultDefaultLauncher",e);
                                    }
                                });
                            }
                        });

                        // The keyboard opens only after the slide ends, so it does not appear
                        // while the panel is still moving.
                        if(Home.launcher.binding.searchHome.binding!=null) {
                            UITool.showKeyboard(Home.launcher.binding.searchHome.getContext(), Home.launcher.binding.searchHome.binding.etSearch);
                        }

                    }
                })
                .start();
        // The content ends at B − S, the same offset moveDesktopY gives it at full drag, so a
        // release after dragging continues smoothly from there.
        Home.launcher.binding.clContent.animate()
                .translationY(Constant.MM_DISTANCE_SHOW_SEARCH_BLUR -Constant.MM_DISTANCE_SKIP_MOVE_HOME)
                .alpha(0)
                .setListener(null)
                .start();

        MotionManager.animateBvHome(Home.launcher.binding.bvHome, true, null, false);
    }

    /**
     * Returns false when the panel is already gone, after dismissing the keyboard. Otherwise it
     * slides the panel down to the fixed content offset while fading it out, restores the content
     * and fades the blur, then returns true.
     */
    public static boolean goneSH(){
        if(Home.launcher.binding.searchHome.getVisibility() == View.GONE){
            if(Home.launcher.binding.searchHome.binding!=null) {
                UITool.goneKeyboard(Home.launcher.binding.searchHome.getContext(), Home.launcher.binding.searchHome.binding.etSearch);
            }
            return false;
        }
        Home.launcher.disableSwipe = true;
        Home.launcher.binding.searchHome.animate()
                .translationY(Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The keyboard is dismissed as the slide starts rather than at its end.
                        UITool.goneKeyboard(Home.launcher.binding.searchHome.getContext(),
                                Home.launcher.binding.searchHome.binding.etSearch);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Home.launcher.binding.searchHome.goneSH();
                        Home.launcher.disableSwipe = false;
                        if(Home.launcher.binding.searchHome.binding!=null) {
                            // Clearing the query on close means the panel reopens with an empty
                            // field.
                            Home.launcher.binding.searchHome.binding.etSearch.setText("");
                        }
                    }
                })
                .start();
        Home.launcher.binding.clContent.animate()
                .translationY(0)
                .alpha(1)
                .setListener(null)
                .start();

        MotionManager.animateBvHome(Home.launcher.binding.bvHome, false, null, false);

        return true;
    }

    /**
     * Returns 1 while a horizontal drag moves the menu or the library, and 0 otherwise. A positive
     * desX opens the menu only when the library is gone and the desktop is on its first page. A
     * negative desX opens the library only on the last page, with the library setting on and edit
     * mode off. With width W, desX = S + W/4 shifts the content W/4, puts the menu at −3W/4 and
     * sets the blur alpha to 0.25.
     */
    public static int moveDesktopX(float desX){
        if(Home.launcher.binding.appLibrary.getVisibility() == View.GONE && Home.launcher.binding.desktop.currentFirstPage()){
            if(desX<= Constant.MM_DISTANCE_SKIP_MOVE_HOME) {
                if (Home.launcher.binding.bvHome0.getVisibility() != View.GONE) {
                    Home.launcher.binding.bvHome0.setAlpha(0);
                    Home.launcher.binding.bvHome0.goneBv(true);
                }
                Home.launcher.binding.clContent.setTranslationX(0);
                Home.launcher.binding.slideMenu.goneSM();
            } else {
                if(Home.launcher.binding.bvHome0.getVisibility()!=View.VISIBLE){
                    Home.launcher.binding.bvHome0.showBv(true);
                }
                desX = desX - Constant.MM_DISTANCE_SKIP_MOVE_HOME;
                Home.launcher.binding.clContent.setTranslationX(desX);
                Home.launcher.binding.slideMenu.showSM();
                // At −W + d, the menu's right edge stays glued to the content's left edge as both
                // slide.
                Home.launcher.binding.slideMenu.setTranslationX(-BaseApplication.get().getWidthPixelsReal() + desX);
                float alpha = desX/ BaseApplication.get().getWidthPixelsReal();
                Home.launcher.binding.bvHome0.setAlpha(alpha);
                return 1;
            }
        }
        // This check is also reached whenever the menu branch does not return, including a drag
        // inside its dead zone.
        if(Home.launcher.binding.desktop.currentLastPage() && AppSettings.get().appLibrary() && !Home.launcher._inEditMode) {
            // Only leftward drags beyond −S open the library; anything from −S upward resets the
            // library and the blur.
            if(desX>= -Constant.MM_DISTANCE_SKIP_MOVE_HOME){
                if(Home.launcher.binding.bvHome0.getVisibility()!=View.GONE) {
                    Home.launcher.binding.bvHome0.setAlpha(0);
                    Home.launcher.binding.bvHome0.goneBv(true);
                }
                Home.launcher.binding.clContent.setTranslationX(0);
                Home.launcher.binding.appLibrary.goneAl();
            } else {
                if(Home.launcher.binding.bvHome0.getVisibility()!=View.VISIBLE){
                    Home.launcher.binding.bvHome0.showBv(true);
                }
                desX = desX +  Constant.MM_DISTANCE_SKIP_MOVE_HOME;
                Home.launcher.binding.clContent.setTranslationX(desX );
                Home.launcher.binding.appLibrary.showAL();
                // Mirrors the menu case: the library sits at W + d with d negative, so its left
                // edge follows the content's right edge, and the blur alpha is −d/W.
                Home.launcher.binding.appLibrary.setTranslationX(BaseApplication.get().getWidthPixelsReal() + desX);
                float alpha = -desX/ BaseApplication.get().getWidthPixelsReal();
                Home.launcher.binding.bvHome0.setAlpha(alpha);
                return 1;
            }
        }
        return 0;
    }

    /**
     * On release, the menu finishes opening if the release came from a touch or its translation is
     * at least −3W/5, meaning two fifths of it are showing; with W = 1000 the cut-off is −600. The
     * library completes when its translation is at most 600, again two fifths revealed.
     */
    public static void upCancelDesktopX(boolean fromTouchMenu, boolean fromTouchLibrary){
        if(Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE && Home.launcher.binding.desktop.currentFirstPage()){
            if(fromTouchMenu || Home.launcher.binding.slideMenu.getTranslationX()>= -BaseApplication.get().getWidthPixelsReal()*3/5f){
                showSM();

            } else {
                goneSM();
            }
        }
        if(Home.launcher.binding.appLibrary.getVisibility() == View.VISIBLE && Home.launcher.binding.desktop.currentLastPage() && AppSettings.get().appLibrary()){
            if(fromTouchLibrary || Home.launcher.binding.appLibrary.getTranslationX()<= BaseApplication.get().getWidthPixelsReal()*3/5f){
                showAL();
            } else {
                goneAL();
            }
        }
    }


    /**
     * A ValueAnimator updates the menu and the content in one callback per frame, so the content
     * stays exactly W to the right of the menu throughout. The start offset is truncated to whole
     * pixels by ofInt.
     */
    public static void showSM(){
        float currentX = Home.launcher.binding.slideMenu.getTranslationX();
        // Returns early only when the menu is both at 0 and visible.
        if(currentX==0 && Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE) return;
        ValueAnimator animator = ValueAnimator.ofInt((int)currentX, 0);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            Home.launcher.binding.slideMenu.setTranslationX(value);
            Home.launcher.binding.clContent.setTranslationX(BaseApplication.get().getWidthPixelsReal() +value);
        });
        Home.launcher.disableSwipe = true;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Home.launcher.disableSwipe = false;
            }
        });
        animator.start();

        MotionManager.animateBvHome(Home.launcher.binding.bvHome0, true, null, false);
    }


    /**
     * Returns false if the menu is already gone. Otherwise it slides the menu back to −W, returns
     * the content to 0 and fades the blur; the menu becomes GONE only when its slide ends.
     */
    public static boolean goneSM(){
        if(Home.launcher.binding.slideMenu.getVisibility() == View.GONE) return false;
        Home.launcher.disableSwipe = true;
        Home.launcher.binding.slideMenu.animate()
                .translationX(-BaseApplication.get().getWidthPixelsReal())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Home.launcher.disableSwipe = false;
                        Home.launcher.binding.slideMenu.setVisibility(View.GONE);
                    }
                })
                .start();
        Home.launcher.binding.clContent.animate()
                .translationX(0)
                .setListener(null)
                .start();
        MotionManager.animateBvHome(Home.launcher.binding.bvHome0, false, null, false);
        return true;
    }

    /**
     * Same lockstep animation as showSM, mirrored: the content is kept at −W plus the library's
     * offset. Unlike showSM, the early return tests only for a translation of 0, not visibility.
     */
    public static void showAL(){
        float currentX = Home.launcher.binding.appLibrary.getTranslationX();
        if(currentX==0) return;
        ValueAnimator animator = ValueAnimator.ofInt((int)currentX, 0);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            Home.launcher.binding.appLibrary.setTranslationX(value);
            Home.launcher.binding.clContent.setTranslationX(-BaseApplication.get().getWidthPixelsReal()+value);
        });
        Home.launcher.disableSwipe = true;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Home.launcher.disableSwipe = false;
                // Suggestions refresh only once the library is fully in place.
                Home.launcher.binding.appLibrary.updateSuggestion();
            }
        });
        animator.start();

        MotionManager.animateBvHome(Home.launcher.binding.bvHome0, true, null, false);
    }
    /**
     * Returns false if the library is already gone. Otherwise, when its slide to W ends, it hides
     * the library and resets its panel and search state so it reopens in its default view.
     */
    public static boolean goneAL(){
        if(Home.launcher.binding.appLibrary.getVisibility() == View.GONE) return false;
        Home.launcher.disableSwipe = true;
        Home.launcher.binding.appLibrary.animate()
                .translationX(BaseApplication.get().getWidthPixelsReal())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Home.launcher.disableSwipe = false;
                        Home.launcher.binding.appLibrary.setVisibility(View.GONE);
                        Home.launcher.binding.appLibrary.gonePanel();
                        Home.launcher.binding.appLibrary.goneSearch();
                    }
                })
                .start();
        Home.launcher.binding.clContent.animate()
                .translationX(0)
                .setListener(null)
                .start();
        MotionManager.animateBvHome(Home.launcher.binding.bvHome0, false, null, false);
        return true;
    }

    /**
     * Handles a drag while the menu is open, with dx measured from the drag start. Inside ±S the
     * menu snaps fully open. Dragging further right past S gives a rubber-band effect at 20% of
     * the extra distance, so S + 100 moves the menu only 20.
     */
    public static void moveSM(float dx){
        if(dx<= Constant.MM_DISTANCE_SKIP_MOVE_HOME && dx>= -Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            if(Home.launcher.binding.bvHome0.getVisibility()!=View.VISIBLE) {
                Home.launcher.binding.bvHome0.showBv(true);
            }
            Home.launcher.binding.clContent.setTranslationX(BaseApplication.get().getWidthPixelsReal());
            Home.launcher.binding.slideMenu.setTranslationX(0);
        } else if(dx> Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            Home.launcher.binding.slideMenu.setTranslationX( (dx- Constant.MM_DISTANCE_SKIP_MOVE_HOME)*0.2f);
        } else if(dx< -Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            dx = dx + Constant.MM_DISTANCE_SKIP_MOVE_HOME;
            Home.launcher.binding.slideMenu.setTranslationX(dx);
            Home.launcher.binding.clContent.setTranslationX(BaseApplication.get().getWidthPixelsReal()+dx);
            float alpha = (dx+BaseApplication.get().getWidthPixelsReal()) / BaseApplication.get().getWidthPixelsReal();
            Home.launcher.binding.bvHome0.setAlpha(alpha);
        }
    }

    /**
     * Mirror of moveSM for the open library: inside ±S it snaps open; dragging further left past
     * −S rubber-bands at 20%.
     */
    public static void moveAL(float dx){
        if(dx<= Constant.MM_DISTANCE_SKIP_MOVE_HOME && dx>= -Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            if(Home.launcher.binding.bvHome0.getVisibility()!=View.VISIBLE) {
                Home.launcher.binding.bvHome0.showBv(true);
            }
            Home.launcher.binding.clContent.setTranslationX(-BaseApplication.get().getWidthPixelsReal());
            Home.launcher.binding.appLibrary.setTranslationX(0);
        } else if(dx< -Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            Home.launcher.binding.appLibrary.setTranslationX( (dx+ Constant.MM_DISTANCE_SKIP_MOVE_HOME)*0.2f);
        } else if(dx> Constant.MM_DISTANCE_SKIP_MOVE_HOME){
            dx = dx - Constant.MM_DISTANCE_SKIP_MOVE_HOME;
            Home.launcher.binding.appLibrary.setTranslationX(dx);
            Home.launcher.binding.clContent.setTranslationX(-BaseApplication.get().getWidthPixelsReal()+dx);
            float alpha = (-dx+BaseApplication.get().getWidthPixelsReal()) / BaseApplication.get().getWidthPixelsReal();
            Home.launcher.binding.bvHome0.setAlpha(alpha);
        }
    }

    /**
     * Fades a blur view in or out and runs endAction once the target state is reached, or at once
     * if it already holds. When withContainer is set, the content container is faded the opposite
     * way.
     */
    public static void animateBvHome(BlurViewWallpaper view, boolean show, Runnable endAction, boolean withContainer){
        ViewPropertyAnimator animator = view.animate();
        // Clearing the listener before cancelling keeps an interrupted fade's end callback from
        // running, so a half-finished hide cannot set the view gone after a new show has begun.
        animator.setListener(null).cancel();
        if(show){
            if(view.getVisibility() == View.VISIBLE && view.getAlpha()==1){
                if(endAction!=null) endAction.run();
            } else {
                // A gone view is set transparent before being shown, so the fade-in starts from
                // zero instead of flashing at its old alpha.
                if(view.getVisibility() == View.GONE) {
                    view.setAlpha(0);
                    view.showBv(true);
                }
                view.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(endAction!=null) endAction.run();
                    }
                }).start();
            }
            if(withContainer){
                Home.launcher.binding.clContent.animate().alpha(0).setListener(null).start();
            }
        }else {
            // The hide is skipped only when the view is both gone and fully transparent; any other
            // state is faded to 0 and then set gone.
            if(view.getVisibility() == View.GONE && view.getAlpha()==0){
                if(endAction!=null) endAction.run();
            } else  {
                view.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The view is set gone only while the launcher's binding still exists when
                        // the fade ends.
                        if(Home.launcher.binding !=null) view.goneBv(true);
                        if(endAction!=null) endAction.run();
                    }
                }).start();
            }
            if(withContainer){
                Home.launcher.binding.clContent.animate().alpha(1).setListener(null).start();
            }
        }
    }

}
