/*
 * Builds and shows the launcher's modal dialogs: generic alerts, an update prompt, flows for
 * removing or uninstalling home items, prompts to renew the wallpaper or enable a blurred
 * background, and a text edit box. Most methods follow the same order: inflate a layout, fill its
 * texts, tint its BlurViewWallpaper overlay from the AppSettings dark mode flag, create the
 * AlertDialog with a transparent window, show it, and only then attach click listeners that
 * dismiss it before acting. Results leave through Runnables, DialogEditListener, AppSettings
 * writes, DatabaseManager saves and Home.launcher calls. The static dialogRenewWallpaper is the
 * only shared state, and it keeps the renew-wallpaper prompt from being stacked.
 */
package com.teldetix.ios.launcher.ui.manager;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.home.base.manager.RemoteConfigManager;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.WallpapersActivity;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;

import org.priroto.calendar.activities.SplashActivityXCalendar;

import java.util.Objects;

/**
 * Every member is static. dialogRenewWallpaper is the one piece of state kept between calls.
 */
public class DialogManager {

    /**
     * Short form of the full alertDialog: the positive button is labelled with the OK string, the
     * neutral button only closes the dialog, and the dialog is cancelable.
     */
    public static void alertDialog(Context context, String title, String msg, Runnable runnablePositive, boolean transparency) {
        alertDialog(context, title, msg, context.getString(R.string.ok), runnablePositive, null, transparency, true);
    }

    /**
     * The layout depends on RemoteConfigManager updateStatus(). A value of 1 picks dialog_alert
     * and a cancelable dialog. Any other value, for example 2, picks dialog_alert_ok and
     * setCancelable(false), so back and outside taps do nothing and the dialog closes only through
     * its buttons.
     */
    public static void updateDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ViewGroup viewGroup;
        if (RemoteConfigManager.get().updateStatus() == 1) {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        } else {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert_ok, null);
        }

        alertDialogBuilder.setView(viewGroup);

        ((TextViewExt)viewGroup.findViewById(R.id.tvTitle)).setText(R.string.update_dialog_title);
        ((TextViewExt)viewGroup.findViewById(R.id.tvMsg)).setText(R.string.update_dialog_msg);

        // Only dark mode changes the overlay; in light mode the layout's own overlay stays.
        if (AppSettings.get().darkMode()) {
            ((BlurViewWallpaper)viewGroup.findViewById(R.id.bvWallpaper)).setOverlayColor(ContextCompat.getColor(context, R.color.overlay_color_dialog_dark), Color.BLACK);
        }

        // Same test as the layout choice above, so the optional dialog is the only one that can be
        // dismissed with back or outside taps.
        alertDialogBuilder.setCancelable(RemoteConfigManager.get().updateStatus() == 1);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // A transparent window background leaves only the inflated layout's own background visible
        // instead of the default dialog frame.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // The listener is attached only if the inflated layout contains tvNeutral, so this works
        // with both layouts.
        if (viewGroup.findViewById(R.id.tvNeutral) != null) {
            viewGroup.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }

        viewGroup.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Opens the store page for the package name given by remote config, after the
                // dialog is dismissed.
                BaseUtils.gotoStore(context, RemoteConfigManager.get().updatePackageName());
            }
        });

    }

    /**
     * Full alert builder. With transparency true, the blurred wallpaper stays and is darkened only
     * in dark mode. With it false, the overlay is solid black or white depending on the mode.
     * cancelable controls whether back and outside taps close the dialog, and neither callback
     * runs when it is closed that way.
     */
    public static void alertDialog(final Context context, String title, String msg, String textPositive, final Runnable runnablePositive, final Runnable runnableNeutral, boolean transparency, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        alertDialogBuilder.setView(viewGroup);

        ((TextViewExt)viewGroup.findViewById(R.id.tvTitle)).setText(title);
        ((TextViewExt)viewGroup.findViewById(R.id.tvMsg)).setText(msg);
        TextViewExt tvPositive = ((TextViewExt)viewGroup.findViewById(R.id.tvPositive));
        tvPositive.setText(textPositive);

        if (transparency) {
            if (AppSettings.get().darkMode()) {
                ((BlurViewWallpaper)viewGroup.findViewById(R.id.bvWallpaper)).setOverlayColor(ContextCompat.getColor(context, R.color.overlay_color_dialog_dark), Color.BLACK);
            }
        } else {
            BlurViewWallpaper blurViewWallpaper = viewGroup.findViewById(R.id.bvWallpaper);
            if (AppSettings.get().darkMode()) {
                blurViewWallpaper.setOverlayColor(Color.BLACK);
            } else {
                blurViewWallpaper.setOverlayColor(Color.WHITE);
            }
        }

        alertDialogBuilder.setCancelable(cancelable);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // dialog_alert is expected to contain tvNeutral, because its result is used here without a
        // null check. The neutral button dismisses the dialog and then runs runnableNeutral if one
        // was given.
        viewGroup.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (runnableNeutral != null) {
                    runnableNeutral.run();
                }
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback runs while this
                // dialog is already closing.
                alertDialog.dismiss();
                if (runnablePositive != null) {
                    runnablePositive.run();
                }
            }
        });
    }

    /**
     * First collapses a visible folder and the app library panel when Home.launcher exists. Then
     * it branches on the item type. An APP on the Home location gets a three-button dialog, and an
     * APP anywhere else goes straight to the uninstall request. SHORTCUT, WIDGET and WGC items get
     * a confirm dialog. Any other type only gets the panels closed.
     */
    public static void removeItemDialog(Context context, Item item, Constant.PopupLocation popupLocation) {
        if (Home.launcher != null) {
            if (Home.launcher.binding.folderView.getVisibility() == View.VISIBLE) {
                Home.launcher.binding.folderView.goneFolder();
            }
            Home.launcher.binding.appLibrary.gonePanel();
        }

        if (item.getType() == Constant.ItemType.APP) {
            if (popupLocation == Constant.PopupLocation.Home) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert_neutral, null);
                alertDialogBuilder.setView(viewGroup);

                ((TextViewExt)viewGroup.findViewById(R.id.tvTitle)).setText(context.getString(R.string.home_dialog_remove_app_title).replace("xxxxxx", item.getLabelIT()));
                ((TextViewExt)viewGroup.findViewById(R.id.tvMsg)).setText(R.string.home_dialog_remove_app_msg);
                TextViewExt tvPositive = ((TextViewExt)viewGroup.findViewById(R.id.tvPositive));
                tvPositive.setText(R.string.home_dialog_remove_app_delete);
                TextViewExt tvNeutral = ((TextViewExt)viewGroup.findViewById(R.id.tvNeutral));
                tvNeutral.setText(R.string.home_dialog_remove_app_remove);
                TextViewExt tvNegative = ((TextViewExt)viewGroup.findViewById(R.id.tvNegative));
                tvNegative.setText(R.string.cancel);

                // Only dark mode changes the overlay; the light look comes from the layout.
                if (AppSettings.get().darkMode()) {
                    BlurViewWallpaper blurViewWallpaper = viewGroup.findViewById(R.id.bvWallpaper);
                    blurViewWallpaper.setOverlayColor(ContextCompat.getColor(context, R.color.overlay_color_dialog_dark));
                }

                final AlertDialog alertDialog = alertDialogBuilder.create();
                Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                // "Delete" uninstalls real packages. Items whose class is one of the five
                // activities listed here are hidden from home instead, which is the same as the
                // neutral action.
                tvPositive.setOnClickListener(view -> {
                    alertDialog.dismiss();
                    // Built-in activities cannot be uninstalled, so they are only hidden
                    if (!item.getClassName().equals(WeatherActivity.class.getName()) &&
                            !item.getClassName().equals(CalculatorActivityExt.class.getName()) &&
                            !item.getClassName().equals(CompassActivityExt.class.getName()) &&
                            !item.getClassName().equals(WallpapersActivity.class.getName()) &&
                            !item.getClassName().equals(SplashActivityXCalendar.class.getName())
                    ) {
                        deletePackageDialog(context, item);
                    } else {
                        item.setState(Constant.ItemState.HiddenHome);
                        DatabaseManager.get().saveItemAsync(item);
                        if (Home.launcher != null) {
                            Home.launcher.removeItem(item);
                        }
                    }
                });

                // "Remove" keeps the app installed. It marks the item HiddenHome, saves it in the
                // background, and takes its view off the home screen.
                tvNeutral.setOnClickListener(view -> {
                    item.setState(Constant.ItemState.HiddenHome);
                    DatabaseManager.get().saveItemAsync(item);
                    if (Home.launcher != null) {
                        Home.launcher.removeItem(item);
                    }
                    alertDialog.dismiss();
                });

                tvNegative.setOnClickListener(view -> {
                    alertDialog.dismiss();
                });
            } else {
                deletePackageDialog(context, item);
            }
            // Return after the APP branch so the other type branch below is never reached for
            // apps.
            return;
        } else if (item.getType() == Constant.ItemType.SHORTCUT || item.getType() == Constant.ItemType.WIDGET || item.getType() == Constant.ItemType.WGC) {
            // The title is built by joining parts with spaces. For a SHORTCUT labelled Mail it
            // becomes the delete, shortcut and Mail strings in order. A WIDGET gets the widget
            // string in the middle instead, and a WGC gets no middle part, so only delete and the
            // label.
            String title = context.getString(org.priroto.commons.R.string.delete);
            if (item.getType() == Constant.ItemType.SHORTCUT) {
                title += " " + context.getString(org.priroto.commons.R.string.shortcut);
            } else if (item.getType() == Constant.ItemType.WIDGET) {
                title += " " + context.getString(R.string.widget);
            }
            title += " " + item.getLabelIT();
            // Uses the short alertDialog with transparency on. Confirming removes the item's view
            // if the launcher exists and then deletes the item from the database.
            DialogManager.alertDialog(context, title,
                    context.getString(R.string.home_dialog_remove_msg),
                    () -> {
                        if (Home.launcher != null) {
                            Home.launcher.removeItem(item);
                        }
                        DatabaseManager.get().deleteItem(item, true);
                    },
                    true
            );
        }
    }

    /**
     * Acts only on APP items. It looks up the package and refuses system apps with a toast. For
     * any other app it starts ACTION_DELETE with a package: URI, which hands the confirmation to
     * the system uninstaller. Any exception thrown here, such as the package not being found, is
     * caught and ignored, so nothing is shown.
     */
    public static void deletePackageDialog(Context context, Item item) {
        if (item.getType() == Constant.ItemType.APP) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(item.getPackageName(),0);
                // Tests the FLAG_SYSTEM bit of the application flags.
                if((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    Toast.makeText(context, R.string.do_not_unistall_system_app, Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri packageUri = Uri.parse("package:" + item.getPackageName());
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                context.startActivity(uninstallIntent);
            } catch (Exception exception) {}
        }
    }

    /**
     * Shows the renew-wallpaper prompt unless one is already showing, in which case it returns at
     * once. The dialog cannot be cancelled, so one of its buttons must be used. Positive resets
     * the cancel tracking in AppSettings and runs runnableOk. Neutral stores the current system
     * wallpaper id and records a cancel. Negative, present only in the neutral layout, sets never
     * ask again.
     */
    public static void dialogRequestRenewWallpaper(Context context, Runnable runnableOk) {
        Log.d("dialogRequestRenewWallpaper " + dialogRenewWallpaper + " " + (dialogRenewWallpaper != null ? dialogRenewWallpaper.isShowing() : "null"));
        if (dialogRenewWallpaper != null && dialogRenewWallpaper.isShowing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // This inflation is thrown away and replaced when renewWallpaperCancel() is true. In that
        // case the neutral layout is used, which adds a "never ask again" button.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        TextViewExt tvNegative = null;
        if (AppSettings.get().renewWallpaperCancel()) {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert_neutral, null);
            tvNegative = ((TextViewExt)viewGroup.findViewById(R.id.tvNegative));
            tvNegative.setText(R.string.never_ask_again);
        }
        alertDialogBuilder.setView(viewGroup);
        alertDialogBuilder.setCancelable(false);

        // Clearing the field on every dismissal lets the next call show a new prompt.
        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogRenewWallpaper = null;
            }
        });

        TextViewExt tvTitle = ((TextViewExt)viewGroup.findViewById(R.id.tvTitle));
        tvTitle.setText(R.string.renew_wallpaper_dialog_title);
        TextViewExt tvMsg = ((TextViewExt)viewGroup.findViewById(R.id.tvMsg));
        tvMsg.setText(R.string.renew_wallpaper_dialog_msg);
        TextViewExt tvPositive = ((TextViewExt)viewGroup.findViewById(R.id.tvPositive));
        tvPositive.setText(R.string.renew_wallpaper_dialog_ok);

        BlurViewWallpaper blurViewWallpaper = viewGroup.findViewById(R.id.bvWallpaper);
        if (AppSettings.get().darkMode()) {
            blurViewWallpaper.setOverlayColor(Color.BLACK);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            tvMsg.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
        } else {
            blurViewWallpaper.setOverlayColor(Color.WHITE);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            tvMsg.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
        }

        // The dialog is stored in the static field before show(), so the guard above and the
        // listeners below refer to this instance.
        dialogRenewWallpaper = alertDialogBuilder.create();
        Objects.requireNonNull(dialogRenewWallpaper.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRenewWallpaper.show();

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRenewWallpaper.dismiss();
                AppSettings.get().renewWallpaperCancelReset();
                if (runnableOk != null) {
                    runnableOk.run();
                }
            }
        });

        viewGroup.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRenewWallpaper.dismiss();
                // Reads the id of the current system wallpaper through
                // WallpaperManager.getWallpaperId(FLAG_SYSTEM) and saves it in AppSettings as the
                // wallpaper OS id.
                int wallpaperId = WMExt.get().getWallpaperManager().getWallpaperId(WallpaperManager.FLAG_SYSTEM);
                AppSettings.get().setWallpaperOSId(wallpaperId);
                AppSettings.get().renewWallpaperCancelAdd();
            }
        });

        // tvNegative is non-null only when the neutral layout was inflated, so the standard layout
        // gets no listener for it.
        if (tvNegative != null) {
            tvNegative.setOnClickListener(view -> {
                dialogRenewWallpaper.dismiss();
                AppSettings.get().renewWallpaperNeverAskAgain(true);
            });
        }
    }

    /**
     * Asks whether to turn on the blurred background. Positive enables it in AppSettings, neutral
     * only closes the dialog, and negative stops this prompt from being offered again.
     * runnableDismiss is attached as the dismiss listener, so it runs after any of the three
     * buttons.
     */
    public static void dialogEnableCustomBlurBackground(Context context, Runnable runnableDismiss) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_alert_neutral, null);
        alertDialogBuilder.setView(viewGroup);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (runnableDismiss != null) {
                    runnableDismiss.run();
                }
            }
        });

        TextViewExt tvTitle = ((TextViewExt)viewGroup.findViewById(R.id.tvTitle));
        tvTitle.setText(R.string.settings_blur_title);
        TextViewExt tvMsg = ((TextViewExt)viewGroup.findViewById(R.id.tvMsg));
        tvMsg.setText(R.string.settings_wallpaper_set_msg);
        TextViewExt tvNegative = ((TextViewExt)viewGroup.findViewById(R.id.tvNegative));
        tvNegative.setText(R.string.never_ask_again);

        // Sets the overlay and the title and message colours together so the text contrasts with
        // the black or white overlay.
        BlurViewWallpaper blurViewWallpaper = viewGroup.findViewById(R.id.bvWallpaper);
        if (AppSettings.get().darkMode()) {
            blurViewWallpaper.setOverlayColor(Color.BLACK);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            tvMsg.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
        } else {
            blurViewWallpaper.setOverlayColor(Color.WHITE);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            tvMsg.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
        }

        alertDialogBuilder.setCancelable(false);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        viewGroup.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                AppSettings.get().useBlurBackground(true);
            }
        });

        viewGroup.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvNegative.setOnClickListener(view -> {
            alertDialog.dismiss();
            AppSettings.get().disableDialogEnableCustomBlurBackground(true);
        });
    }

    /**
     * Shows an edit field prefilled with oldValue under a title whose "xxxxxx" placeholder is
     * replaced by titleApp. Positive passes the current text to the listener and neutral discards
     * it. setCancelable is never called, so the builder default lets back or an outside tap close
     * the dialog without a callback.
     */
    public static void editDialog(Context context, String titleApp, String oldValue, DialogEditListener dialogListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        alertDialogBuilder.setView(viewGroup);

        ((TextViewExt)viewGroup.findViewById(R.id.tvTitle)).setText(context.getString(R.string.edit_title).replace("xxxxxx", titleApp));
        EditTextExt editText = ((EditTextExt)viewGroup.findViewById(R.id.et));
        editText.setText(oldValue);

        BlurViewWallpaper blurViewWallpaper = viewGroup.findViewById(R.id.bvWallpaper);
        if (AppSettings.get().darkMode()) {
            blurViewWallpaper.setOverlayColor(Color.BLACK);
        } else {
            blurViewWallpaper.setOverlayColor(Color.WHITE);
        }

        final AlertDialog alertDialog = alertDialogBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        viewGroup.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        viewGroup.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (dialogListener != null) {
                    // The text is passed exactly as typed, with no trimming, so it can be empty or
                    // equal to oldValue.
                    dialogListener.editSave(editText.getText().toString());
                }
            }
        });
    }

    /**
     * The renew-wallpaper dialog that is currently shown, or null. It is set just before show()
     * and cleared by that dialog's dismiss listener.
     */
    private static AlertDialog dialogRenewWallpaper;

    /**
     * Callback for editDialog. It receives the edited text only when the positive button is
     * tapped.
     */
    public interface DialogEditListener {
        void editSave(String newValue);
    }

}
