/*
 * Tests the blur-renewal flow, the battery receiver and the status-bar spacer under Robolectric.
 * The renew test follows the chain one hop at a time: Home's prompt starts
 * RenewBlurBackgroundActivity, the activity's consent result starts RenewBlurBackgroundService
 * carrying that result, and the service's end finishes the activity. The blur test writes a frame
 * through WMExt and checks that the blur views WMExt has registered, on Home and in the control
 * centre, take it up. Views are found by walking the decor-view tree with find and collect.
 */
package com.teldetix.ios.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletor.os.launcher.R;
import com.home.base.BaseApplication;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.receivers.BatteryChangedReceiver;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.RenewBlurBackgroundActivity;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsActivity;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs of groups 30–31: Home's renew prompt starts the screen capture that renews the blurred
 * background, which Home's and the control center's blur views take; the battery receiver feeds the
 * battery widget; the status bar spacers take the inset Home saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BlurAndBatteryTest {

    @Test
    public void theAcceptedRenewPromptStartsTheCaptureServiceAndItsEndClosesTheScreen() {
        LauncherHost.bootDevice();
        ActivityController<Home> controller = NotificationBadgesTest.loadedHome();
        Home home = controller.get();
        // Without storage access (Android 13+) the blur comes from a screen capture; with
        // renew_wallpaper on in the defaults, Home asks for it when the user is back on Home.
        controller.pause().stop();
        // Stopping Home and then bringing it back is the step that raises the prompt. The idle
        // between lets the stop-time work finish.
        LauncherHost.idle(1200);
        controller.restart().resume();
        LauncherHost.idle(500);
        // The latest dialog is the renew prompt, and its positive button is tvPositive.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        prompt.findViewById(R.id.tvPositive).performClick();
        // The accepted prompt starts the capture screen from Home itself.
        Intent renew = shadowOf(home).getNextStartedActivity();
        assertEquals(RenewBlurBackgroundActivity.class.getName(), renew.getComponent().getClassName());

        RenewBlurBackgroundActivity activity = Robolectric.buildActivity(RenewBlurBackgroundActivity.class, renew).setup().get();
        // Once set up, the activity asks for consent with startActivityForResult. Answering
        // RESULT_OK with an intent marked by its action lets the test trace that intent into the
        // service start.
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(consent);
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, new Intent("consent"));
        Intent start = shadowOf(activity).getNextStartedService();
        // Other services can be queued first, so the queue is drained until the renew service's
        // intent appears.
        while (start != null && !RenewBlurBackgroundService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(activity).getNextStartedService();
        }
        assertNotNull(start);
        assertEquals(Activity.RESULT_OK, start.getIntExtra("resultCode", 0));
        // The consent intent arrives as the dataIntent extra, recognised by its action.
        assertEquals("consent", ((Intent) start.getParcelableExtra("dataIntent")).getAction());

        // The service goes to the foreground; this host has no MediaProjection to give it, so it
        // reports the failure and stops, and its end closes the capture screen.
        ServiceController<RenewBlurBackgroundService> service = Robolectric.buildService(RenewBlurBackgroundService.class, start).create();
        // The foreground notification already exists after create, before any start command has
        // run.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        service.startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(home.getString(R.string.renew_blur_bg_fail), ShadowToast.getTextOfLatestToast());
        service.destroy();
        LauncherHost.idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // so a blur file that is not there decodes to no bitmap, as on a device
    public void aCapturedFrameBecomesTheBlurOfHomeAndTheControlCenter() {
        AppSettings.get().controlCenterEnable(true);
        LauncherHost.bootDevice();
        Home home = NotificationBadgesTest.loadedHome().get();
        // Only views that are on Home, registered with WMExt, shown and laid out with a size are
        // checked. The list must not be empty, or the loop below would check nothing.
        List<BlurViewWallpaper> onHome = new ArrayList<>();
        collect(home.getWindow().getDecorView(), onHome);
        // WMExt keeps its registered blur views in a private list, which is read by reflection.
        List<BlurViewWallpaper> registered = ReflectionHelpers.getField(WMExt.get(), "listBVWallpaper");
        onHome.retainAll(registered);
        onHome.removeIf(v -> !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0);
        assertTrue(!onHome.isEmpty());

        // What RenewBlurBackgroundService does with a captured frame.
        Bitmap frame = Bitmap.createBitmap(BaseApplication.get().getWidthPixelsReal(), BaseApplication.get().getHeightPixelsReal(), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(30, 120, 200));
        // After this call the blur file exists and each checked view holds a blurred bitmap.
        WMExt.get().saveCurrentWallpaper(frame, WMExt.FLAG_SYSTEM_EXT);
        assertTrue(new File(home.getFilesDir(), "wallpaper/home_blur.jpg").exists());
        for (BlurViewWallpaper v : onHome) {
            assertNotNull(ReflectionHelpers.getField(v, "blurredBitmap"));
            // The opaque backup colour, used while no blur existed, gives way to the see-through overlay.
            assertEquals((int) ReflectionHelpers.getField(v, "overlayColor"), ((Paint) ReflectionHelpers.getField(v, "paintOverlay")).getColor());
        }

        // The control center takes the saved blur when it is pulled down.
        ServiceController<AccessibilityServiceExt> accessibility = Robolectric.buildService(AccessibilityServiceExt.class).create();
        // The control centre belongs to the accessibility service and is used only after that
        // service connects.
        ReflectionHelpers.callInstanceMethod(accessibility.get(), "onServiceConnected");
        LauncherHost.idle(300);
        // Pulling the control centre 300 px down is the step after which its blur view must hold a
        // bitmap.
        accessibility.get().controlCenter.moveY(300);
        BlurViewWallpaper bvCC = accessibility.get().controlCenter.findViewById(R.id.bvCC);
        assertNotNull(ReflectionHelpers.getField(bvCC, "blurredBitmap"));
        accessibility.destroy();
    }

    @Test
    public void statusBarSpacersTakeTheInsetHomeSaved() {
        // The inset is stored before SettingsActivity is built, and the first StatusBarView found
        // must take exactly that height after layout.
        AppSettings.get().setInsetTop(37);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LauncherHost.idle(200);
        View spacer = find(settings.getWindow().getDecorView(), StatusBarView.class);
        assertNotNull(spacer);
        assertEquals(37, spacer.getHeight());
    }

    /**
     * Returns the first view of the given type in a depth-first walk, the root included.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects every BlurViewWallpaper in the tree, including any nested inside another one.
     */
    private static void collect(View v, List<BlurViewWallpaper> out) {
        if (v instanceof BlurViewWallpaper) out.add((BlurViewWallpaper) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theBatteryReceiverFeedsTheBatteryWidget() {
        LauncherHost.bootDevice();
        Home home = NotificationBadgesTest.loadedHome().get();
        // The battery widget is built directly and added to Home's content, so it is attached to a
        // window when the broadcast arrives.
        View widget = ItemViewFactory.getItemView(home, null, Item.newWGCItem(Constant.WGCTYPE.Battery22), false);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(widget);
        LauncherHost.idle(200);

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The broadcast carries level 42 of scale 100 with the status set to charging.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        LauncherHost.idle(200);
        // The receiver keeps its results in static fields: level 42 of scale 100 becomes 42
        // percent, and the charging status sets isCharging.
        assertEquals(42, BatteryChangedReceiver.batteryPct);
        assertTrue(BatteryChangedReceiver.isCharging);
        assertEquals("42%", ((TextView) widget.findViewById(R.id.tvPercent)).getText().toString());
    }
}
