package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the launcher's built-in widgets (WGC items), hosted in a WidgetContainer. The
 * constructor stores the item and then calls init(), so subclasses build their views in init()
 * and may read item there; their own field initializers run only after init() returns. While
 * attached to a window the widget is registered with EventBus, so the @Subscribe methods of
 * subclasses receive events.
 */
public class WGCBase extends FrameLayout {

    public Item item;

    public WGCBase(@NonNull Context context, Item item) {
        super(context);
        this.item = item;
        init();
    }

    /**
     * Builds the widget's content. Subclasses call super.init() first.
     */
    public void init() {
    }

    /**
     * Called by WidgetContainer after the item's span has changed and the new layout params are
     * set. The content follows the new size through layout; subclasses reload what depends on it.
     */
    public void resize() {
    }

    /**
     * Called by subclasses after their tap has started an activity: the launcher plays the same
     * launch animation as for an app icon, and the widget pops back when the launcher resumes.
     */
    public void onClick() {
        if (Home.launcher != null) {
            Home.launcher.animationStartApp(this);
        }
    }

    /**
     * General app events. Nothing to do here; subclasses override it for the actions they follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEventItem event) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Widgets removed from a page, or dropped when the pages are rebuilt, stop receiving
        // events; a widget attached again registers again.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
