/*
 * Handles install-shortcut broadcasts. It reads the name, target intent and icon from the extras,
 * builds a shortcut Item and writes its icon to a file. When the Home launcher and its binding
 * exist, it also stores the item and places it on the desktop. Shortcuts arriving within the
 * install-time window are dropped. Any exception is caught and logged by the outer catch, so a bad
 * broadcast just ends the handler.
 */
package com.teldetix.ios.launcher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import com.akexorcist.localizationactivity.core.LocalizationUtility;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Localizes the context so that resources read below follow the app's chosen language.
        context = LocalizationUtility.INSTANCE.getLocalizedContext(context);
        try {
            // Broadcasts without extras are ignored entirely.
            if (intent.getExtras() != null) {
                Log.d("ShortcutReceiver onReceive " + intent.toString());

                String name = intent.getExtras().getString(Intent.EXTRA_SHORTCUT_NAME);
                Intent installIntent = (Intent) intent.getExtras().get(Intent.EXTRA_SHORTCUT_INTENT);

                // The shortcut is skipped when it comes within the install-time window of its target
                // package (checkTimeInstall is true once that window has passed).
                // Shortcuts without a component are never skipped here.
                if (installIntent != null && installIntent.getComponent() != null &&
                        !AppSettings.get().checkTimeInstall(installIntent.getComponent().getPackageName())) { //check time
                    Log.d("tạo shortcut ngay lúc cài app. bỏ qua");
                    return;
                }


                Drawable drawable = null;
                try {
                    Parcelable parcelable = intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                    if (parcelable instanceof Intent.ShortcutIconResource) {
                        Intent.ShortcutIconResource iconResource = (Intent.ShortcutIconResource) parcelable;
                        // The icon lives in the sending app's resources, so they are loaded by its
                        // package name. resourceName is a fully qualified name, which is why type
                        // and package are passed as null.
                        Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                        // getIdentifier returns 0 for an unknown name, and getDrawable then
                        // throws, which lands in the catch and its bitmap fallback.
                        final int id_drawable = resources.getIdentifier(iconResource.resourceName, null, null);
                        drawable = ResourcesCompat.getDrawable(resources, id_drawable, null);
                    }
                    // Falls back to the raw bitmap extra when no resource icon was given or it
                    // resolved to null.
                    if (drawable == null)
                        drawable = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
                } catch (Exception ex) {
                    Log.e("ShortcutReceiver " + ex.getMessage());
                    drawable = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
                }

                Item item = Item.newShortcutItem(installIntent, name);
                // The icon file name joins id, package and class, so each shortcut item gets its
                // own file. The item is stored first to get its row id, which Item.getIconIT reads.
                if (Home.launcher != null && Home.launcher.binding != null) {
                    item.setLocation(Constant.ItemLocation.Desktop);
                    DatabaseManager.get().saveItem(item);
                }
                // The icon file is written even without a launcher; in that case the item was not
                // saved first.
                Tool.saveIcon(UITool.drawableToBitmap(drawable), item.getId() + "_" + item.getPackageName() + "_" + item.getClassName());
                // Uses the same condition as the save, so only saved items are placed on the
                // desktop.
                if (Home.launcher != null && Home.launcher.binding != null)
                    Home.launcher.binding.desktop.addItemAutoDesktop(item);
            }
        } catch (Exception ex) {
            Log.e("ShortcutReceiver", ex);
        }
    }

}
