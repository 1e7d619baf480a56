/*
 * Gathers the launcher's shared tuning values and the enums that label home-screen items, popup
 * menu entries, built-in widgets, assistive-touch actions and page transitions. Most fields are
 * fixed when the class loads. Four gesture distances are plain static floats: they start with
 * defaults and are overwritten once init() runs, so code that reads them before init() sees the
 * defaults. Several enums bind each constant to Android string or drawable resource ids from R.
 * WGCTYPE and Transformer add behaviour on top: per-device widget spans, launch intents, and a
 * random pick among transitions.
 */
package com.teldetix.ios.launcher.util;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.provider.AlarmClock;
import android.provider.Settings;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsActivity;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.AccordionTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.AntiClockSpinTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.BackgroundToForegroundTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.BaseTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ClockSpinTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.CubeInDepthTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.CubeInScalingTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.CubeInTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.CubeOutDepthTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.CubeOutScalingTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.CubeOutTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.DefaultTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.DepthPageTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.DrawFromBackTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.FadeOutTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.FanTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.FidgetSpinTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.FlipHorizontalTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.FlipVerticalTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ForegroundToBackgroundTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.GateTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.HingeTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.PopTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.RotateDownTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.RotateUpTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ScaleInOutTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.SpinnerTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.StackTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.TabletTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.TossTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.VerticalShutTransformation;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ZoomInTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ZoomOutSlideTransformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ZoomOutTranformer;
import com.teldetix.ios.launcher.ui.util.viewpager.transformers.ZoomOutTransformation;
import com.braletor.os.launcher.R;

import java.util.Random;

public class Constant {

    /**
     * Recomputes the gesture thresholds from BaseUtils.genpx with the application context, so
     * BaseApplication.get() must already return a usable context when this is called. The order of
     * the four assignments matters: the blur distance is derived from the home distance, and the
     * content distance from the blur distance. Moving a line earlier would make it read the old
     * default instead of the new value.
     */
    public static void init() {
        DISTANCE_SKIP_MOVE = BaseUtils.genpx(BaseApplication.get(), 8.f);
        MM_DISTANCE_SKIP_MOVE_HOME = BaseUtils.genpx(BaseApplication.get(), 16.f);
        // If the home distance came out as 40, this gives 40 * 2.2 = 88.
        MM_DISTANCE_SHOW_SEARCH_BLUR = MM_DISTANCE_SKIP_MOVE_HOME * 2.2f;

        // Chained from the line above, so the content distance is 1.76 times the home distance;
        // continuing the example, 88 * 0.8 = 70.4.
        MM_DISTANCE_SHOW_SEARCH_CONTENT = MM_DISTANCE_SHOW_SEARCH_BLUR * 0.8f;
    }

    /**
     * Both URLs end where the caller's text goes: the search query is appended straight after q=,
     * and the dictionary word after the final slash. Any encoding of that text is left to the
     * caller.
     */
    public static final String URL_AUTOCOMPLETE_GG_SEARCH = "https://google.com/complete/search?client=chrome&q=";
    public static final String URL_DICTIONARY = "https://api.dictionaryapi.dev/api/v2/entries/en/";
    /**
     * Read once at class load from a fresh ValueAnimator, which gives the framework's default
     * animator duration in milliseconds without writing the number here.
     */
    public static final long DEFAULT_DURATION_ANIMATION = new ValueAnimator().getDuration();
    /**
     * Sentinel for a missing id. PopupItemType.Shortcut uses it for both its title and its icon,
     * so code resolving those resources must test for it first.
     */
    public static final int UNKNOWN = -1;

    public static final float APP_ITEM_VIEW_CORNER_RADIUS = 4.4f;
    public static final String DELIMITER = "__";
    public static final float MM_VALUE_SWIPE_EFFECT = 0.2f;
    public static final float MM_ALPHA_SEARCH_HOME_SHOW = 0.2f;

    public static final int TIME_ONCLICK = 280;

    /**
     * Defaults in effect until init() runs and replaces these four with computed values.
     */
    public static float DISTANCE_SKIP_MOVE = 12f;
    public static float MM_DISTANCE_SKIP_MOVE_HOME = 40f;
    public static float MM_DISTANCE_SHOW_SEARCH_BLUR = 84f;
    public static float MM_DISTANCE_SHOW_SEARCH_CONTENT = 60f;
    /**
     * Not touched by init(), so it keeps -60 however the other distances are scaled.
     */
    public static float MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY = -60f;

    public static final int BM_DOWN_SAMPLE_DEFAULT = 4;
    public static final int BM_RADIUS_BLUR = 25;

    public enum ItemType {
        APP,
        SHORTCUT,
        FOLDER,
        WIDGET,
        WGC
    }

    public enum ItemLocation {
        Dock, Desktop, Folder, SM
    }

    public enum ItemState {
        InFolder, Visible, HiddenHome
    }

    public enum PopupLocation {
        Home, SearchHome, None, SM
    }

    /**
     * Each popup entry carries a string resource id for its title and a drawable resource id for
     * its icon, read back through getName() and getIcon(). Several entries share an icon, such as
     * Edit and Rename.
     */
    public enum PopupItemType {
        /**
         * Holds UNKNOWN for both ids, so its title and icon have to come from somewhere other than
         * these getters.
         */
        Shortcut(UNKNOWN, UNKNOWN),
        Edit(R.string.popup_item_title_edit, R.drawable.ic_baseline_edit_24_black),
        EditWgc(R.string.popup_item_title_edit_widget, R.drawable.ic_outline_info_black_24_black),
        Rename(R.string.popup_item_title_rename, R.drawable.ic_baseline_edit_24_black),
        Locate(R.string.popup_item_title_locate, R.drawable.ic_baseline_location_searching_24_black),
        EditHome(R.string.popup_item_title_edit_home, R.drawable.ic_outline_phone_iphone_24_black),
        AppInfo(R.string.popup_item_title_app_info, R.drawable.ic_outline_info_black_24_black),
        Share(R.string.popup_item_title_share, R.drawable.ic_baseline_share_24_black),
        ReplaceWidget(R.string.popup_item_title_replace_widget, R.drawable.ic_baseline_find_replace_24_black),
        Resize(R.string.popup_item_title_resize, R.drawable.ic_outline_aspect_ratio_24_black),
        AddToHome(R.string.popup_item_title_add_to_home, R.drawable.ic_baseline_add_circle_outline_24_black),
        HideApp(R.string.popup_item_title_hide_app, R.drawable.popup_item_ic_hide_app),
        Remove(R.string.popup_item_title_remove, R.drawable.popup_item_ic_remove);

        private int name;
        private int icon;

        PopupItemType(int name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public int getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }
    }

    public enum WidgetResizeStart {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Catalogue of the launcher's own widgets. Each constant pairs a phone grid size with the
     * resources, description and launch intent for its family: weather, calendar, photo, battery
     * or clock.
     */
    public enum WGCTYPE {
        Weather22(2, 2),

        Weather42(4, 2),

        Weather44(4, 4),

        Calendar22(2, 2),

        Calendar42(4, 2),

        Calendar44(4, 4),

        Photo22(2, 2),

        Photo42(4, 2),

        Photo44(4, 4),

        Battery22(2, 2),

        ClockCurrent(2, 2),

        ClockCity22(2, 2),

        ClockWorld42(4, 2),

        ClockWorld22(2, 2);

        /**
         * Spans as stored, in grid cells. The getters halve them on tablets, so these fields hold
         * the unhalved values.
         */
        private int spanX;
        private int spanY;
        /**
         * Set only through setWallcraftItem and null until then. There is one item per constant,
         * shared by every user of that constant.
         */
        private WallcraftItem wallcraftItem;

        WGCTYPE(int x, int y) {
            spanX = x;
            spanY = y;
        }

        /**
         * Enum constants are process-wide singletons, so this overwrites the span on the shared
         * constant and every later getSpanX() call anywhere sees the new value. The value is
         * stored unhalved, and getSpanX() still divides it on tablets.
         */
        public void setSpanX(int spanX) {
            this.spanX = spanX;
        }

        public void setSpanY(int spanY) {
            this.spanY = spanY;
        }

        /**
         * Returns a string resource id chosen per family, so all sizes of a family share one
         * label. Every current constant has a case, so the default is reached only by a constant
         * with no case listed.
         */
        public int getLabel() {
            switch (this) {
                case Weather22:
                case Weather42:
                case Weather44:
                    return R.string.wgc_weather_label;
                case Battery22:
                    return R.string.wgc_battery_label;
                case Calendar22:
                case Calendar42:
                case Calendar44:
                    return R.string.wgc_calendar_label;
                case ClockCurrent:
                case ClockCity22:
                case ClockWorld42:
                case ClockWorld22:
                    return R.string.wgc_clock_label;
                case Photo22:
                case Photo42:
                case Photo44:
                    return R.string.wgc_photos_label;
                default:
                    return R.string.widget;
            }
        }

        /**
         * Unlike getLabel, most sizes get their own detail string. The three weather sizes share
         * one text, and ClockWorld42 and ClockWorld22 share the clock42 text.
         */
        public int getLabelDetail() {
            switch (this) {
                case Weather22:
                case Weather42:
                case Weather44:
                    return R.string.wgc_weather_label_detail;
                case Battery22:
                    return R.string.wgc_battery_label_detail;
                case Calendar22:
                    return R.string.wgc_calendar22_label_detail;
                case Calendar42:
                    return R.string.wgc_calendar42_label_detail;
                case Calendar44:
                    return R.string.wgc_calendar44_label_detail;
                case ClockCurrent:
                    return R.string.wgc_clock_current_label_detail;
                case ClockCity22:
                    return R.string.wgc_clock22_label_detail;
                case ClockWorld42:
                case ClockWorld22:
                    return R.string.wgc_clock42_label_detail;
                case Photo22:
                    return R.string.wgc_photos22_label_detail;
                case Photo42:
                    return R.string.wgc_photos42_label_detail;
                case Photo44:
                    return R.string.wgc_photos44_label_detail;
                default:
                    return R.string.widget;
            }
        }

        /**
         * Returns resolved text rather than a resource id, looked up through BaseApplication.get()
         * on each call. Calendar, photo and battery widgets fall to the default and get an empty
         * string, so callers should treat empty as no description.
         */
        public String getDes() {
            switch (this) {
                case Weather22:
                case Weather42:
                case Weather44:
                    return BaseApplication.get().getString(R.string.wgc_weather_des);
                case ClockCurrent:
                    return BaseApplication.get().getString(R.string.wgc_clock_current_des);
                case ClockCity22:
                    return BaseApplication.get().getString(R.string.wgc_clock22_des);
                case ClockWorld42:
                case ClockWorld22:
                    return BaseApplication.get().getString(R.string.wgc_clock42_des);

                default:
                    return "";
            }
        }

        /**
         * Maps each constant to a drawable id for its preview image. ClockCurrent and ClockCity22
         * share one image and the three photo sizes share demo_photo; the default mipmap is
         * reached only by a constant with no case.
         */
        public int getPreview() {
            switch (this) {
                case Weather22:
                    return R.drawable.widget_preview_weather22;
                case Weather42:
                    return R.drawable.widget_preview_weather42;
                case Weather44:
                    return R.drawable.widget_preview_weather44;
                case ClockCurrent:
                case ClockCity22:
                    return R.drawable.widget_preview_clock22;
                case ClockWorld42:
                    return R.drawable.widget_preview_clock42;
                case ClockWorld22:
                    return R.drawable.widget_preview_clock44;
                case Photo22:
                case Photo42:
                case Photo44:
                    return R.drawable.demo_photo;
                case Battery22:
                    return R.drawable.widget_preview_battery22;
                default:
                    return R.mipmap.ic_android_default;
            }
        }

        /**
         * Builds a new Intent on every call. Weather opens the in-app WeatherActivity, clocks use
         * the system show-alarms action, battery opens battery saver settings, and calendar and
         * photo fall through to the app's SettingsActivity. The two explicit intents are built
         * with the application context, so a caller starting them from a non-Activity context has
         * to add FLAG_ACTIVITY_NEW_TASK.
         */
        public Intent getIntent() {
            switch (this) {
                case Weather22:
                case Weather42:
                case Weather44:
                    return new Intent(BaseApplication.get(), WeatherActivity.class);
                case ClockCurrent:
                case ClockCity22:
                case ClockWorld42:
                case ClockWorld22:
                    return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                case Battery22:
                    return new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                default:
                    return new Intent(BaseApplication.get(), SettingsActivity.class);
            }
        }

        public int getSpanX() {
            // Tablets halve the stored span with integer division: 4 becomes 2 and 2 becomes 1,
            // and an odd value such as 3 rounds down to 1.
            return Application.get().isTablet ? spanX / 2 : spanX;
        }

        public int getSpanY() {
            return Application.get().isTablet ? spanY / 2 : spanY;
        }

        public void setWallcraftItem(WallcraftItem wallcraftItem) {
            this.wallcraftItem = wallcraftItem;
        }

        public WallcraftItem getWallcraftItem() {
            return wallcraftItem;
        }
    }

    public enum WallpaperExtType {
        NEW, POPULAR, RANDOM, CATEGORY, APPLE
    }

    public enum RecentState {
        OPEN, ADD
    }

    public enum AssistiveAction {
        NONE(R.string.ass_touch_action_none),
        OPEN_MENU(R.string.ass_touch_action_open_menu),
        BACK(R.string.ass_touch_action_back),
        FAVORITE(R.string.ass_touch_action_favorite),
        DEVICE(R.string.ass_touch_action_device),
        NOTIFICATION(R.string.ass_touch_action_notification),
        QUICK_SETTINGS(R.string.ass_touch_action_quick_settings),
        HOME(R.string.ass_touch_action_home),
        APP_SWITCHER(R.string.ass_touch_action_app_switcher),
        VOLUME_UP(R.string.ass_touch_action_volume_up),
        VOLUME_DOWN(R.string.ass_touch_action_volume_down),
        POWER(R.string.ass_touch_action_power),
        LOCK_SCREEN(R.string.ass_touch_action_lock),
        SCREENSHOT(R.string.ass_touch_action_screen_shot),
        MUTE(R.string.ass_touch_action_mute),
        UNMUTE(R.string.ass_touch_action_unmute);

        private int title;

        AssistiveAction(int title) {
            this.title = title;
        }

        public int getTitle() {
            return title;
        }
    }

    /**
     * Page transition choices. Each constant holds a title resource id, one transformer instance
     * built when the enum loads, and an id. The ids are not the ordinals: 10 is skipped and Random
     * uses 100, so from RotateDownTransformer through VerticalShutTransformation the id is one
     * more than the position in values(). Lookups by id must compare getId() rather than index
     * into values().
     */
    public enum Transformer {
        DefaultTransformer(R.string.viewpager_transformers_default, new DefaultTransformer(), 0),
        AccordionTransformer(R.string.viewpager_transformers_accordion, new AccordionTransformer(), 1),
        BackgroundToForegroundTransformer(R.string.viewpager_transformers_background_to_foreground, new BackgroundToForegroundTransformer(), 2),
        CubeInTransformer(R.string.viewpager_transformers_cube_in, new CubeInTransformer(), 3),
        CubeOutTransformer(R.string.viewpager_transformers_cube_out, new CubeOutTransformer(), 4),
        DepthPageTransformer(R.string.viewpager_transformers_depth_page, new DepthPageTransformer(), 5),
        DrawFromBackTransformer(R.string.viewpager_transformers_draw_from_back, new DrawFromBackTransformer(), 6),
        FlipHorizontalTransformer(R.string.viewpager_transformers_flip_horizontal, new FlipHorizontalTransformer(), 7),
        FlipVerticalTransformer(R.string.viewpager_transformers_flip_vertical, new FlipVerticalTransformer(), 8),
        ForegroundToBackgroundTransformer(R.string.viewpager_transformers_foreground_to_background, new ForegroundToBackgroundTransformer(), 9),
        RotateDownTransformer(R.string.viewpager_transformers_rotate_down, new RotateDownTransformer(), 11),
        RotateUpTransformer(R.string.viewpager_transformers_rotate_up, new RotateUpTransformer(), 12),
        StackTransformer(R.string.viewpager_transformers_stack, new StackTransformer(), 13),
        TabletTransformer(R.string.viewpager_transformers_tablet, new TabletTransformer(), 14),
        ZoomInTransformer(R.string.viewpager_transformers_zoom_in, new ZoomInTransformer(), 15),
        ZoomOutSlideTransformer(R.string.viewpager_transformers_zoom_out_slide, new ZoomOutSlideTransformer(), 16),
        ZoomOutTransformer(R.string.viewpager_transformers_zoom_out, new ZoomOutTranformer(), 17),
        ScaleInOutTransformer(R.string.viewpager_transformers_scale_in_out, new ScaleInOutTransformer(), 18),
        ZoomOutTransformation(R.string.viewpager_transformers_zoom_out_slide2, new ZoomOutTransformation(), 19),
        ClockSpinTransformation(R.string.viewpager_transformers_clock_spin, new ClockSpinTransformation(), 20),
        AntiClockSpinTransformation(R.string.viewpager_transformers_anti_clock_spin, new AntiClockSpinTransformation(), 21),
        FidgetSpinTransformation(R.string.viewpager_transformers_fidget_spin, new FidgetSpinTransformation(), 22),
        PopTransformation(R.string.viewpager_transformers_pop, new PopTransformation(), 23),
        FadeOutTransformation(R.string.viewpager_transformers_fade_out, new FadeOutTransformation(), 24),
        CubeOutScalingTransformation(R.string.viewpager_transformers_cube_out_scaling, new CubeOutScalingTransformation(), 25),
        CubeInScalingTransformation(R.string.viewpager_transformers_cube_in_scaling, new CubeInScalingTransformation(), 26),
        CubeOutDepthTransformation(R.string.viewpager_transformers_cube_out_depth, new CubeOutDepthTransformation(), 27),
        CubeInDepthTransformation(R.string.viewpager_transformers_cube_in_depth, new CubeInDepthTransformation(), 28),
        HingeTransformation(R.string.viewpager_transformers_hinge, new HingeTransformation(), 29),
        GateTransformation(R.string.viewpager_transformers_gate, new GateTransformation(), 30),
        TossTransformation(R.string.viewpager_transformers_toss, new TossTransformation(), 31),
        FanTransformation(R.string.viewpager_transformers_fan, new FanTransformation(), 32),
        SpinnerTransformation(R.string.viewpager_transformers_spinner, new SpinnerTransformation(), 33),
        VerticalShutTransformation(R.string.viewpager_transformers_vertical_shut, new VerticalShutTransformation(), 34),
        /**
         * Random's own DefaultTransformer instance is never handed out, because getTransformer()
         * always redirects this constant to another one.
         */
        Random(R.string.viewpager_transformers_random, new DefaultTransformer(), 100);

        private int name;
        private int id;
        /**
         * One instance per constant, created at enum load and returned on every call, so every
         * caller using the same transition shares that object.
         */
        private BaseTransformer baseTransformer;

        Transformer(int name, BaseTransformer transformer, int id) {
            this.name = name;
            this.baseTransformer = transformer;
            this.id = id;
        }

        public int getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the stored instance, except for Random, which picks a constant afresh on each
         * call, so two calls on Random can return different transformers.
         */
        public BaseTransformer getTransformer() {
            // Random is the last constant, so it is excluded from the pick
            if (getId() == Random.getId()) {
                // With 35 constants, values().length - 1 is 34, and nextInt(34) yields an ordinal
                // from 0 to 33, covering every constant except Random at ordinal 34. The chosen
                // constant is never Random, so its getTransformer() returns its stored instance
                // without further recursion.
                return Transformer.values()[new Random().nextInt(Transformer.values().length - 1)].getTransformer();
            }
            return baseTransformer;
        }
    }
}
