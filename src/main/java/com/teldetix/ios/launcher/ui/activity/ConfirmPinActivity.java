/*
 * Shows the system's request to pin a shortcut or app widget (Android 8.0 and up) as a card that
 * fades in, and adds the item when the user confirms. onCreate and onNewIntent read the
 * LauncherApps.PinItemRequest from the intent and pass it to setupShortcut or setupWidget. Those
 * methods fill the shared fields with the item's info, label and drawable, which the add button's
 * handler later reads. That handler saves the item, places it on the desktop or in the database,
 * accepts the request and then fades the card out through close().
 */
package com.teldetix.ios.launcher.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.home.base.util.Log;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.util.BaseTransparentActivity;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityConfirmShortcutBinding;

/**
 * LauncherApps.PinItemRequest and the confirm-pin intent actions only exist from API 26, so the
 * whole activity is limited to that level.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class ConfirmPinActivity extends BaseTransparentActivity {

    private ActivityConfirmShortcutBinding binding;

    /**
     * Stays null until a request is read from the intent, and is cleared again in onDestroy; while
     * it is null, the add button only closes the card.
     */
    private LauncherApps.PinItemRequest pinItemRequest = null;

    /**
     * The setup methods fill only one of these two fields, and the add handler branches on
     * whichever one is non-null.
     */
    private ShortcutInfo shortcutInfo;
    private AppWidgetProviderInfo appWidgetProviderInfo;
    /**
     * Both values are filled by setupShortcut or setupWidget; the add handler uses the label in
     * the toast text and the drawable as the stored shortcut icon.
     */
    private Drawable itemDrawable = null;
    private String itemLabel = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmShortcutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Log.d("AutoConfirmPinActivity onCreate");

        // Only the two confirm-pin actions are handled; any other launch finishes at once.
        if (getIntent() != null && (getIntent().getAction().equals(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT) || getIntent().getAction().equals(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET))) {
            LauncherApps mLauncherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
            // getPinItemRequest gives null when the intent carries no request, and then there is
            // nothing to confirm.
            pinItemRequest = mLauncherApps.getPinItemRequest(getIntent());
            if (pinItemRequest == null) {
                finish();
                return;
            }

            // The request type picks which setup runs; for any other type no info field is set, so
            // pressing add just closes.
            if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
                setupShortcut();
            }

            if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) {
                setupWidget();
            }
        } else {
            Log.d("AutoConfirmPinActivity finish step 0");

            finish();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Fades the whole overlay in to full opacity after a 240 ms delay; close() runs the same
        // animator back to 0.
        binding.flAll.animate().alpha(1).setListener(null).setStartDelay(240).start();
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.tvCancel.setOnClickListener(v -> close());
        binding.flAll.setOnClickListener(v -> close());
        // The empty listener consumes taps on the card itself, so they do not reach flAll, which
        // would close the dialog.
        binding.llContent.setOnClickListener(v -> {

        });
        binding.tvAdd.setOnClickListener(v -> {
            if (pinItemRequest != null && (shortcutInfo != null || appWidgetProviderInfo != null)) {

                if (shortcutInfo != null) {
                    // The shortcut comes from the request, and the label is the one setupShortcut
                    // picked, which is the short label or else the long one.
                    Item item = Item.newShortcutItem(pinItemRequest.getShortcutInfo(), itemLabel);
                    // The icon is stored under "<id>_<package>_<class>" of the new item, so the
                    // item is stored first to get its row id (Item.getIconIT reads that name).
                    item.setLocation(Constant.ItemLocation.Desktop);
                    DatabaseManager.get().saveItem(item);
                    Tool.saveIcon(UITool.drawableToBitmap(itemDrawable), item.getId() + "_" + item.getPackageName() + "_" + item.getClassName());

                    // With a live launcher the desktop places the item itself; a negative page
                    // means it was not placed, and then the pager is left where it is.
                    if (Home.launcher != null && Home.launcher.binding != null) {
                        int page = Home.launcher.binding.desktop.addItemAutoDesktop(item);
                        if (page >= 0) {
                            Home.launcher.binding.desktop.setCurrentItem(page);
                        }
                    } else {
                        // Without a launcher UI, the item is marked visible on the desktop and
                        // handed to the database; if that fails, the activity finishes without a
                        // toast and without accepting the request.
                        item.setLocation(Constant.ItemLocation.Desktop);
                        item.setState(Constant.ItemState.Visible);

                        if (!DatabaseManager.get().addItemAutoDB(item)) {
                            finish();
                            return;
                        }
                    }

                    // The success text holds the placeholder "xxxxxx", which is replaced by the
                    // item's label, so a label of "Mail" gives that text with "Mail" in place of
                    // the placeholder.
                    Toast.makeText(this, getResources().getString(R.string.confirm_pin_shortcut_success).replace("xxxxxx", itemLabel), Toast.LENGTH_LONG).show();
                }

                if (appWidgetProviderInfo != null) {
                    WidgetManager.get().bindWidget(appWidgetProviderInfo);
                    Toast.makeText(this, getResources().getString(R.string.confirm_pin_widget_success).replace("xxxxxx", itemLabel), Toast.LENGTH_LONG).show();
                }

                try {
                    // accept() reports to the system that the item was pinned; a failure here is
                    // only logged, so the card still closes.
                    pinItemRequest.accept();
                } catch (Exception e) {
                    Log.e("pinItemRequest accept", e);
                }
            }

            // Runs on every tap of add, including when no request or item was set up.
            close();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new pin request that arrives while this card is showing replaces the current one. Both
        // info fields are cleared first, so the add handler cannot act on the type of the previous
        // item.
        LauncherApps mLauncherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
        pinItemRequest = mLauncherApps.getPinItemRequest(intent);
        shortcutInfo = null;
        appWidgetProviderInfo = null;
        if (pinItemRequest == null) {
            finish();
            return;
        }

        if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            setupShortcut();
        }

        if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) {
            setupWidget();
        }
    }

    /**
     * Switches the card to shortcut mode. The label prefers the short label and falls back to the
     * long label when the short one is empty. The icon is loaded at the screen's density, shown in
     * ivIcon, and the widget preview is hidden.
     */
    private void setupShortcut() {
        binding.tvTitle.setText(R.string.confirm_pin_title_shortcut);

        shortcutInfo = pinItemRequest.getShortcutInfo();
        itemLabel = shortcutInfo.getShortLabel().toString();
        if (TextUtils.isEmpty(itemLabel)) {
            itemLabel = shortcutInfo.getLongLabel().toString();
        }
        binding.tvLabel.setText(itemLabel);

        itemDrawable = ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE)).getShortcutIconDrawable(shortcutInfo, getResources().getDisplayMetrics().densityDpi);
        binding.ivIcon.setVisibility(View.VISIBLE);
        binding.ivIcon.setImageDrawable(itemDrawable);

        binding.ivPreviewWidget.setVisibility(View.GONE);
    }

    /**
     * Switches the card to widget mode. The label and the preview image come from the provider
     * info, with the preview loaded at the application's display density; the icon view is hidden
     * and the preview view is shown.
     */
    private void setupWidget() {
        binding.tvTitle.setText(R.string.confirm_pin_title_widget);

        appWidgetProviderInfo = pinItemRequest.getAppWidgetProviderInfo(this);
        itemLabel = appWidgetProviderInfo.loadLabel(getPackageManager());
        binding.tvLabel.setText(itemLabel);

        itemDrawable = appWidgetProviderInfo.loadPreviewImage(this, Application.get().getResources().getDisplayMetrics().densityDpi);
        binding.ivIcon.setVisibility(View.GONE);
        binding.ivPreviewWidget.setVisibility(View.VISIBLE);
        binding.ivPreviewWidget.setImageDrawable(itemDrawable);
    }

    /**
     * Set while the fade-out runs, so repeated taps or back presses do not start overlapping
     * animations or call finish twice.
     */
    private boolean closing = false;

    private void close() {
        if (closing) {
            return;
        }

        closing = true;

        // finish is called only after the fade to 0 ends. setStartDelay(0) is needed because the
        // view's animator keeps the 240 ms delay set in onPostCreate.
        binding.flAll.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                closing = false;
                finish();
            }
        }).setStartDelay(0).start();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same fade-out instead of finishing at once.
        close();
    }

    @Override
    protected void onDestroy() {
        // Drops the request, the info objects and the drawable held by this activity.
        pinItemRequest = null;
        shortcutInfo = null;
        appWidgetProviderInfo = null;
        itemDrawable = null;
        itemLabel = null;

        closing = false;

        super.onDestroy();
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        // In dark mode the card background becomes black; otherwise the layout's own color stays.
        if (AppSettings.get().darkMode()) {
            binding.cvBg.setCardBackgroundColor(Color.BLACK);
        }
    }
}
