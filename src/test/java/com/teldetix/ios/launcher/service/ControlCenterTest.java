/*
 * Drives the accessibility service's floating control center under Robolectric. Each test enables
 * the center, boots the device, loads Home and connects AccessibilityServiceExt, then works the
 * center's views with clicks and hand-built touch events. Results are read back from four places:
 * the shadow window manager's overlay list, the application's queue of started activities, the
 * service's recorded global actions, and system settings or shadowed managers. Steps that post
 * work or animate are followed by run() or LauncherHost.waitFor before anything is checked. cc is
 * read once in connect(), so a test that rebuilds the center must read service.controlCenter
 * again.
 */
package com.teldetix.ios.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.braletor.os.launcher.R;
import com.home.base.BaseApplication;
import com.home.base.manager.BaseTypeface;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.ui.activity.ScreenRecorderActivity;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsControlCenter;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsLanguage;
import com.teldetix.ios.launcher.ui.view.floating.CenterStatusbar;
import com.teldetix.ios.launcher.ui.view.floating.ControlCenter;
import com.teldetix.ios.launcher.ui.view.floating.FloatingDialog;
import com.teldetix.ios.launcher.ui.view.floating.FloatingHelp;
import com.teldetix.ios.launcher.ui.view.floating.FloatingToast;
import com.teldetix.ios.launcher.util.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Jobs of group 29: the control center pulled down from the status bar strip, its toggles, sliders,
 * media card and tiles, with Home running first (it saves the status bar inset the strip is sized by).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessibilityOverlaysTest.LaunchRecorder.class)
public class ControlCenterTest {
    /**
     * Kept so destroy() can tear the service down after each test and its overlays do not carry
     * into the next one.
     */
    private ServiceController<AccessibilityServiceExt> controller;
    private AccessibilityServiceExt service;
    private ControlCenter cc;

    @Before
    public void connect() {
        // Turned on before the service is built and connected, so the setting is already in place
        // when the connection runs.
        AppSettings.get().controlCenterEnable(true);
        LauncherHost.bootDevice();
        // loadedHome waits up to 15 s for Home's doneLoading flag, so Home has finished its first
        // load before the service exists.
        NotificationBadgesTest.loadedHome();
        controller = Robolectric.buildService(AccessibilityServiceExt.class).create();
        service = controller.get();
        // create() only runs onCreate, so the connection callback the system would deliver is
        // invoked here by hand, through reflection.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        // Lets the work posted during connection run before the center field is read.
        run(500);
        cc = service.controlCenter;
    }

    @After
    public void destroy() {
        controller.destroy();
    }

    @Test
    public void pullingTheStripDownOpensTheCenterAndATapOutsideClosesIt() {
        CenterStatusbar strip = null;
        for (View v : overlays()) if (v instanceof CenterStatusbar) strip = (CenterStatusbar) v;
        assertNotNull(strip);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) strip.getLayoutParams();
        // The strip spans the right half of the top edge: on a 1080 px wide screen it is 540 px
        // wide, anchored right and top, and exactly as tall as the saved top inset.
        assertEquals(BaseApplication.get().getWidthPixelsReal() / 2, lp.width);
        assertEquals(Gravity.RIGHT | Gravity.TOP, lp.gravity);
        assertEquals(AppSettings.get().insetTop(), lp.height);
        assertEquals(View.GONE, cc.getVisibility());

        // The first time, a help bubble tells where to pull; "Got it" retires it for good.
        FloatingHelp help = null;
        for (View v : overlays()) if (v instanceof FloatingHelp) help = (FloatingHelp) v;
        assertNotNull(help);
        assertEquals(service.getString(R.string.control_center_title), ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());
        // After the tap, one second of looper time removes the bubble from the window manager, and
        // the stored help flag turns false so it is not shown again.
        help.findViewById(R.id.tvGotIt).performClick();
        run(1000);
        assertFalse(overlays().contains(help));
        assertFalse(AppSettings.get().help(R.string.pref_key__help_control_center));

        // Coordinates are local to the strip: the drag goes from y 5 through 60 down to 300, and
        // the lift is followed by a second of looper time so the opening animation can finish.
        touch(strip, MotionEvent.ACTION_DOWN, 300, 5);
        touch(strip, MotionEvent.ACTION_MOVE, 300, 60);
        touch(strip, MotionEvent.ACTION_MOVE, 300, 300);
        touch(strip, MotionEvent.ACTION_UP, 300, 300);
        run(1000);
        assertEquals(View.VISIBLE, cc.getVisibility());
        assertEquals(1f, cc.getAlpha(), 0.01f);
        // Checks that the first tile is fully shown too, not only the panel.
        assertEquals(1f, cc.findViewById(R.id.ccc0).getAlpha(), 0.01f);

        // rlAll stands for the area around the panels. Closing also sends the
        // dismiss-notification-shade global action, which is checked as the last one recorded.
        cc.findViewById(R.id.rlAll).performClick();
        run(1000);
        assertEquals(View.GONE, cc.getVisibility());
        List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
        assertEquals(AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE, (int) actions.get(actions.size() - 1));

        // The control center exists in portrait only.
        Configuration config = new Configuration(service.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.onConfigurationChanged(config);
        // In landscape both the panel and the strip leave the window manager. In portrait the
        // center is found again through service.controlCenter, so a re-created instance still
        // passes.
        assertTrue(overlays().stream().noneMatch(v -> v instanceof ControlCenter || v instanceof CenterStatusbar));
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        service.onConfigurationChanged(config);
        assertTrue(overlays().contains(service.controlCenter));
    }

    @Test
    public void connectivityTogglesAndTheirLongPresses() {
        open();
        // The starting state is recorded so the test holds whichever way Wi-Fi starts.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        boolean wasOn = wifi.isWifiEnabled();
        cc.findViewById(R.id.ivWifi).performClick();
        // The toast text appears after the toggle, so the test polls for up to 3 s before
        // comparing.
        assertTrue(LauncherHost.waitFor(() -> !text(R.id.tvToast).isEmpty(), 3000));
        assertEquals(!wasOn, wifi.isWifiEnabled());
        assertEquals(service.getString(wasOn ? R.string.control_center_toast_wifi_disable : R.string.control_center_toast_wifi_enable), text(R.id.tvToast));

        // A long press opens the Wi-Fi settings and does not also toggle Wi-Fi.
        View ivWifi = cc.findViewById(R.id.ivWifi);
        // A long press is built by hand: down, a second of looper time so the long-press timeout
        // fires, then up. The Wi-Fi state checked afterwards must still be the one left by the
        // earlier tap.
        touch(ivWifi, MotionEvent.ACTION_DOWN, 2, 2);
        run(1000);
        touch(ivWifi, MotionEvent.ACTION_UP, 2, 2);
        LauncherHost.idle(300);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        assertEquals(!wasOn, wifi.isWifiEnabled());

        // The remaining connectivity buttons only open settings screens. Each nextStarted() takes
        // one intent off the queue, so the checks must come in the same order as the taps.
        cc.findViewById(R.id.ivBluetooth).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextStarted().getAction());
        cc.findViewById(R.id.ivCellular).performClick();
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, nextStarted().getAction());
        cc.findViewById(R.id.ivAirPlane).performClick();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void systemTogglesAskForTheGrantTheyLack() {
        open();
        Context app = RuntimeEnvironment.getApplication();
        // With the write-settings grant in place, the tap turns accelerometer rotation on (value
        // 1), which the toast reports as rotation lock off.
        cc.findViewById(R.id.ivRotation).performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        assertEquals(service.getString(R.string.control_center_toast_rotation_lock_off), text(R.id.tvToast));

        // Do-not-disturb policy access is granted first so the mute button can set the silent
        // ringer mode.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        cc.findViewById(R.id.llMute).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        assertEquals(service.getString(R.string.control_center_mute_enable), text(R.id.tvMute));

        // Without the write-settings grant the rotation toggle asks for it in a floating dialog.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // With OP_WRITE_SETTINGS errored, the tap shows a FloatingDialog instead of writing. Its
        // OK button starts ACTION_MANAGE_WRITE_SETTINGS with a package: URI for this app, and the
        // dialog is gone after the looper runs.
        cc.findViewById(R.id.ivRotation).performClick();
        FloatingDialog dialog = null;
        for (View v : overlays()) if (v instanceof FloatingDialog) dialog = (FloatingDialog) v;
        assertNotNull(dialog);
        dialog.findViewById(R.id.tvOk).performClick();
        Intent grant = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertEquals("package:" + app.getPackageName(), grant.getDataString());
        run(1000);
        assertTrue(overlays().stream().noneMatch(v -> v instanceof FloatingDialog));

        // The header power button goes through the service's global power-dialog action; the add
        // button opens SettingsControlCenter.
        cc.findViewById(R.id.headerIvPower).performClick();
        List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
        assertTrue(actions.contains(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG));
        cc.findViewById(R.id.headerIvAdd).performClick();
        assertEquals(SettingsControlCenter.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void slidersSetBrightnessAndVolume() {
        Context app = RuntimeEnvironment.getApplication();
        // Brightness is set to its top value before opening, so the bar is drawn full when the
        // center is laid out.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        open();
        View frame = cc.findViewById(R.id.flBrightness);
        // A height above zero shows that open() left the center laid out, which the position maths
        // below needs.
        int h = frame.getHeight();
        assertTrue(h > 0);
        assertEquals("full brightness fills the bar", h, cc.findViewById(R.id.bgBrightness).getLayoutParams().height);

        // The drag goes from the middle to a quarter of the height from the top. The level follows
        // the finger's distance from the bottom, scaled to 0–255: with h = 400, h/4 is 100, and
        // (400 − 100) × 255 / 400 = 191.25, truncated to 191.
        touch(frame, MotionEvent.ACTION_DOWN, 5, h / 2f);
        touch(frame, MotionEvent.ACTION_MOVE, 5, h / 4f);
        int expected = (int) ((h - (int) (h / 4f)) * 255f / h);
        assertTrue(LauncherHost.waitFor(() -> Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0) == expected, 3000));

        AudioManager audio = (AudioManager) cc.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at zero and the drag runs from the bottom edge to the top, which must
        // reach the stream's maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        View volume = cc.findViewById(R.id.flVolume);
        touch(volume, MotionEvent.ACTION_DOWN, 5, volume.getHeight());
        touch(volume, MotionEvent.ACTION_MOVE, 5, 0);
        touch(volume, MotionEvent.ACTION_UP, 5, 0);
        assertTrue(LauncherHost.waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 3000));
    }

    /**
     * Opens the center without a drag: moveY(400), then show(true), then a second of looper time
     * for the show to finish.
     */
    private void open() {
        cc.moveY(400);
        cc.show(true);
        run(1000);
    }

    @Test
    public void mediaCardShowsWhatPlaysAndOpensItsApp() {
        Context app = RuntimeEnvironment.getApplication();
        // A session is made only for its token. Its controller's shadow is given a package, a
        // playing state and title and artist metadata.
        MediaSession session = new MediaSession(app, "player");
        MediaController playing = new MediaController(app, session.getSessionToken());
        shadowOf(playing).setPackageName("com.example.music");
        shadowOf(playing).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(playing).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer B").build());
        // The controller is added to the listener's MediaSessionManager shadow before
        // onListenerConnected, so the listener can find it when it connects. The 2.5 s of looper
        // time lets the card update.
        ServiceController<NotificationListenerExt> bound = Robolectric.buildService(NotificationListenerExt.class).create();
        NotificationListenerExt listener = bound.get();
        shadowOf((MediaSessionManager) listener.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(playing);
        listener.onListenerConnected();
        run(2500);
        assertEquals("Song A", text(R.id.mpTvTitle));
        assertEquals("Singer B", text(R.id.mpTvArtist));
        // The card's title is a TextViewExt in the bundled iOS font.
        assertSame(BaseTypeface.getMedium(), ((TextView) cc.findViewById(R.id.mpTvTitle)).getTypeface());

        // Tapping the card launches the playing package's activity. The LaunchRecorder shadow
        // registered in @Config records the component it was asked to start.
        cc.findViewById(R.id.llMediaPlayer).performClick();
        assertEquals(new ComponentName("com.example.music", "com.example.music.PlayerActivity"), AccessibilityOverlaysTest.LaunchRecorder.started);
        bound.destroy();
    }

    @Test
    public void tilesRunTheirActions() {
        Context app = RuntimeEnvironment.getApplication();
        // A camera "0" and the camera feature are registered, so the flashlight and camera tiles
        // have hardware to act on.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        open();
        // The default tiles: flashlight, auto brightness, camera, calculator, compass, recorder.
        cc.findViewById(R.id.ccc0).performClick();
        // The torch changes after the tap returns, so each state is polled for up to 3 s.
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        assertTrue(LauncherHost.waitFor(() -> torchOn(camera), 3000));
        cc.findViewById(R.id.ccc0).performClick();
        assertTrue(LauncherHost.waitFor(() -> !torchOn(camera), 3000));

        // After a tap the mode reads manual, and the long press that follows must leave it that
        // way.
        cc.findViewById(R.id.ccc1).performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        // A long press opens the display settings and leaves the mode as it is.
        View autoBrightness = cc.findViewById(R.id.ccc1);
        touch(autoBrightness, MotionEvent.ACTION_DOWN, 2, 2);
        run(1000);
        touch(autoBrightness, MotionEvent.ACTION_UP, 2, 2);
        run(500);
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, nextStarted().getAction());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        // The camera tile starts the still-image intent. The calculator and compass tiles start
        // their activities, which are seen through LaunchRecorder rather than the application's
        // queue.
        cc.findViewById(R.id.ccc2).performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, nextStarted().getAction());
        cc.findViewById(R.id.ccc3).performClick();
        assertEquals(CalculatorActivityExt.class.getName(), AccessibilityOverlaysTest.LaunchRecorder.started.getClassName());
        cc.findViewById(R.id.ccc4).performClick();
        assertEquals(CompassActivityExt.class.getName(), AccessibilityOverlaysTest.LaunchRecorder.started.getClassName());
    }

    @Test
    public void theRecordTileRecordsThroughScreenRecorderActivityAndTellsWhereTheFileWent() {
        open();
        View tile = cc.findViewById(R.id.ccc5);
        tile.performClick();
        Intent record = nextStarted();
        assertEquals(ScreenRecorderActivity.class.getName(), record.getComponent().getClassName());

        // The activity is built from the intent the tile sent. Its first result request is the
        // capture-consent screen, and answering it with RESULT_OK must finish the activity and
        // start the recorder that cc holds.
        ScreenRecorderActivity activity = Robolectric.buildActivity(ScreenRecorderActivity.class, record).setup().get();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(consent);
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertTrue(cc.getHbRecorder().isBusyRecording());

        // A tap while recording stops it; the floating toast shows where the file went.
        tile.performClick();
        assertFalse(cc.getHbRecorder().isBusyRecording());
        FloatingToast toast = null;
        for (View v : overlays()) if (v instanceof FloatingToast) toast = (FloatingToast) v;
        assertNotNull(toast);
        assertEquals(cc.getHbRecorder().getFilePath(), ((TextView) toast.findViewById(R.id.tvMsg)).getText().toString());
    }

    @Test
    public void aLanguageChosenInSettingsRebuildsTheControlCenterInIt() {
        SettingsLanguage settings = Robolectric.buildActivity(SettingsLanguage.class).setup().get();
        run(500);
        // Finds the TextView reading Arabic. The loop below then climbs to the first ancestor with
        // a click listener, which is the row that takes the tap.
        View arabic = find(settings.getWindow().getDecorView(), "Arabic");
        while (!arabic.hasOnClickListeners()) arabic = (View) arabic.getParent();
        arabic.performClick();
        run(500);
        // Choosing a language replaces the center: the field holds a new instance, the old one has
        // left the window manager, and the new one's context resolves Arabic as its first locale.
        ControlCenter rebuilt = service.controlCenter;
        assertNotNull(rebuilt);
        assertTrue(rebuilt != cc);
        assertFalse(overlays().contains(cc));
        assertEquals("ar", rebuilt.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * A NullPointerException from the shadow lookup counts as the torch being off.
     */
    private static boolean torchOn(CameraManager camera) {
        try {
            return shadowOf(camera).getTorchMode("0");
        } catch (NullPointerException neverSet) {
            return false;
        }
    }

    /**
     * Takes the oldest queued activity start off the application shadow, so each call consumes one
     * intent; returns null when the queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) cc.findViewById(id)).getText().toString();
    }

    /**
     * Views the service has added through its WindowManager, read from the Robolectric shadow; a
     * view leaves this list when it is removed.
     */
    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Builds a single-pointer event whose down time and event time are both now, with coordinates
     * local to the view. It is dispatched at once and recycled afterwards.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due in
     * that span.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
