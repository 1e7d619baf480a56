/*
 * Turns a vertical strip of letters into a fast-scroll control. initView collects the distinct
 * first characters of visible apps on a background task, then, on the main thread, stores them in
 * letters and shows them one per line. onTouchEvent maps the touch height to an index into letters
 * and reports it through the listener, calling scrollToTop or scrollToBottom when the finger goes
 * past the top or bottom edge. lastPosition stops the same target from being reported twice in a
 * row during a drag.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.App;

import java.util.ArrayList;

public class FastScrollView extends TextViewExt {

    /**
     * Last reported target: an index into letters, -1 for none, -2 for the top and -3 for the
     * bottom.
     */
    private int lastPosition = -1;
    private final ArrayList<String> letters = new ArrayList<>();

    public void setFastScrollViewListener(FastScrollView.FastScrollViewListener fastScrollViewListener) {
        this.fastScrollViewListener = fastScrollViewListener;
    }

    private FastScrollView.FastScrollViewListener fastScrollViewListener;

    public interface FastScrollViewListener {
        
        void scrollTo(String letter);
        
        void scrollToTop();
        
        void scrollToBottom();
        
    }

    public FastScrollView(Context context) {
        super(context);
    }

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new press clears the memory, so the first target of this gesture is reported even
            // if it matches the last one of the previous gesture.
            lastPosition = -1;
        }

        if (event.getY() <= 0) {
            if (lastPosition != -2) {
                lastPosition = -2;

                fastScrollViewListener.scrollToTop();
            }
        } else if (event.getY() >= getHeight()) {
            if (lastPosition != -3) {
                lastPosition = -3;

                fastScrollViewListener.scrollToBottom();
            }
        } else {
            // Each letter owns an equal band of height: with height 260 and 26 letters, y = 55
            // gives index 5.
            float rate = (float) getHeight() / (float) letters.size();
            int position = (int) (event.getY() / rate);

            if (position != lastPosition) {
                if (fastScrollViewListener != null) {
                    // Guards the index against the list, which is empty until initView has posted
                    // its result.
                    if (letters.size() > position) {
                        lastPosition = position;

                        fastScrollViewListener.scrollTo(letters.get(position));
                    }
                }
            }
        }

        return true;
    }

    public void initView() {
        Tasks.call(() -> {
            // Filled as a local list and only copied into the field inside post, so the touch
            // handler on the main thread never sees a half-filled list.
            ArrayList<String> letters = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Iterates a new list built from the app list, so changes to the manager's list during
            // the loop do not affect it.
            for (App app : new ArrayList<>(AppManager.get().getAllApps(true))) {
                if (app.hideCheck()) {
                    continue;
                }

                try {
                    // Keeps first-seen order and skips repeats, so the letters follow the order in
                    // which getAllApps returns the apps.
                    if (!letters.contains(app.getFirstChar())) {
                        letters.add(app.getFirstChar());

                        if (stringBuilder.length() != 0) {
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append(app.getFirstChar());
                    }
                } catch (Exception e) {
                    Log.e("FastScrollView initView", e);
                }
            }

            post(() -> {
                this.letters.clear();
                this.letters.addAll(letters);
                setText(stringBuilder.toString());
            });
        });
    }

}
