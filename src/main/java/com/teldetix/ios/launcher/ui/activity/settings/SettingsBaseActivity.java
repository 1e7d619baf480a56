/*
 * Base screen for the settings activities that applies the light or dark theme and keeps it
 * current. onCreate must run first: it picks the theme from AppSettings before the window is built
 * and registers with the default EventBus, which onDestroy undoes. While registered, a dark-mode
 * or language event recreates the activity after clearing the static showAdsAppOpen flag. Touch
 * dispatch drags a subclass-supplied parent view vertically and springs it back on release, and
 * initDarkMode tints every CardView under the content root in dark mode.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.home.base.activity.BaseAdsActivity;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsBaseActivity extends BaseAdsActivity {
    /**
     * Static, so it is shared by every settings screen; it is cleared before each recreate below,
     * and nothing in these settings screens sets it back to true.
     */
    public static boolean showAdsAppOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the window and inflated views pick up
        // the dark style.
        if (AppSettings.get().darkMode()) {
            setTheme(R.style.SettingsTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        if (!AppSettings.get().darkMode()) {
            int currentFlags = getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing into the current flags keeps any visibility bits already set while asking for
            // dark status and navigation bar icons on the light theme.
            getWindow().getDecorView().setSystemUiVisibility(currentFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // Checked first so a repeated onCreate path never registers the same subscriber twice with
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEventItem event) {
        // Both actions take the same path: the flag is cleared, then recreate rebuilds the screen
        // so the new theme or locale is applied from onCreate.
        if (event.getAction().equals("action_change_dark_mode")) {
            showAdsAppOpen = false;
            recreate();
        } else if (event.getAction().equals("action_change_language")) {
            showAdsAppOpen = false;
            recreate();
        }
    }

    /**
     * Returns null here, so the drag effect in dispatchTouchEvent does nothing unless a subclass
     * returns a view.
     */
    public View getParentView() {
        return null;
    }

    private float yDown;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Remembers the raw screen Y of the finger so each move can be measured from where the
            // touch started.
            case MotionEvent.ACTION_DOWN -> {
                yDown = event.getRawY();
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On release or cancel the view is animated back to zero offset, but only if it
                // was actually moved.
                if (getParentView() != null && getParentView().getTranslationY() != 0)
                    getParentView().animate().translationX(0).translationY(0).setListener(null).start();
            }
            case MotionEvent.ACTION_MOVE -> {
                float y = event.getRawY() - yDown;
                if (getParentView() != null)
                    getParentView().setTranslationY(y * 0.2f);
                return super.dispatchTouchEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        if (AppSettings.get().darkMode()) {
            ViewGroup view = findViewById(android.R.id.content);
            // Only runs in dark mode, since the light theme keeps the cards' layout colours.
            for (CardView cardView : getCardViews(view)) {
                cardView.setCardBackgroundColor(darkModeBlockColor());
            }
        }
    }

    /**
     * Recursively collects the CardViews under vg. Plain views are skipped, and a CardView is
     * added without searching inside it, so a card nested in another card is never collected. For
     * content > LinearLayout > [CardView, TextView], the call descends into the LinearLayout and
     * returns the single CardView. A null vg gives an empty list.
     */
    private ArrayList<CardView> getCardViews(ViewGroup vg) {
        ArrayList<CardView> cardViews = new ArrayList<>();
        if (vg != null) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (!(child instanceof ViewGroup)) continue;
                if (child instanceof CardView) {
                    cardViews.add((CardView) child);
                    continue;
                }
                cardViews.addAll(getCardViews((ViewGroup) child));
            }
        }

        return cardViews;
    }

    public int darkModeBlockColor() {
        if (AppSettings.get().darkMode()) {
            return ContextCompat.getColor(this, R.color.settings_background_block_dark);
        } else return ContextCompat.getColor(this, R.color.settings_background_block);
    }

    public int textColor() {
        if (AppSettings.get().darkMode()) {
            return ContextCompat.getColor(this, R.color.Dark_TextColor);
        } else return ContextCompat.getColor(this, R.color.Light_TextColor);
    }
}
