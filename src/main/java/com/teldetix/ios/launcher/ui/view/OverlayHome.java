/*
 * A full-screen overlay for the launcher's home screen that inflates its layout on first use and
 * has two modes. Popup mode copies a tapped icon, image or widget into a floating image at the
 * same screen position over a blurred bitmap. Edit mode lets the user rename an item and pick a
 * new icon. Icon pickers call an updateEditIcon overload or defaultEditIcon, which set the pending
 * drawable and reset flag that the save handler reads. close fades the view out and clears the
 * per-edit state, and swiping on Home.launcher is turned off while the overlay is shown.
 */
package com.teldetix.ios.launcher.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewOverlayHomeBinding;

public class OverlayHome extends FrameLayout {
    /**
     * Stays null until init runs; public so callers can reach the inflated views.
     */
    public ViewOverlayHomeBinding binding;
    /**
     * Item being edited, set by showEditDialog, read by defaultEditIcon and cleared by close.
     */
    private Item currentItem;
    /**
     * Icon shown when the edit dialog opened; save compares it with editDrawable to detect an icon
     * change.
     */
    private Drawable currentIconDrawable;
    /**
     * Pending icon: starts equal to currentIconDrawable, replaced by the update methods, and not
     * cleared by close.
     */
    private Drawable editDrawable;

    /**
     * True only after defaultEditIcon; makes save remove the stored APP icon instead of saving
     * one. Every update overload sets it back to false.
     */
    private boolean resetDefault = false;
    /**
     * Constructors do no inflation; the layout is built lazily by init.
     */
    public OverlayHome(Context context) {
        super(context);
    }

    public OverlayHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Guarded by the binding null check, so repeated calls from each show or update method inflate
     * only once; close and goneIvFloating do not call it.
     */
    private void init() {
        if (binding != null) return;
        long timeStart = System.currentTimeMillis();
        // Inflated without a parent and attached on the next line with MATCH_PARENT in both
        // directions.
        binding = ViewOverlayHomeBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // A tap on the bare overlay, outside any clickable child, dismisses it.
        setOnClickListener(v -> {
            close();
        });

        // Consumes taps on the edit panel so they never reach the overlay's close listener above.
        binding.bvEditOverlay.setOnClickListener(v -> {
            // do nothing
        });

        if (AppSettings.get().darkMode()) {
            binding.bvOverlay.setOverlayColor(ContextCompat.getColor(getContext(), com.home.base.R.color.black20));
        }

        binding.bvOverlay.setRealTimeView(Home.launcher.binding.itemOptionView);
        // Logs how many milliseconds inflation took.
        Log.w("init overlayHome " + (System.currentTimeMillis() - timeStart));
    }

    public void close() {
        Log.d("close overlayHome");
        if (binding != null) {
            UITool.goneKeyboard(getContext(), binding.editEtLabel);
        }

        // Cleared at once, before the fade, which is why the save handler copies these fields into
        // locals first.
        currentItem = null;
        currentIconDrawable = null;
        resetDefault = false;
        // Fade lasts twice popup_item_animation_duration; the view is hidden only when it ends.
        animate()
                .alpha(0)
                .setDuration(getResources().getInteger(R.integer.popup_item_animation_duration) * 2)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE after the fade so the transparent overlay stops catching touches.
                        setVisibility(GONE);
                        if (binding != null) {
                            // Drops the floating image and both blurred bitmaps so they are not
                            // held while hidden.
                            binding.ivFloating.setImageDrawable(null);

                            binding.bvOverlay.clearBlurredBitmap();
                            binding.bvEditOverlay.clearBlurredBitmap();
                        }

                        if (Home.launcher != null) {
                            Home.launcher.disableSwipe = false;
                        }
                    }
                }).start();
    }

    /**
     * Only AppItemViewLite, ImageView and WidgetContainer sources are copied; for any other view
     * the floating image's layout params are left unchanged.
     */
    public void showPopupItem(View sourceView) {
        init();

        if (Home.launcher != null) {
            Home.launcher.disableSwipe = true;
        }

        binding.bvEditOverlay.setVisibility(GONE);

        // Starts fully transparent; the posted animation below fades it to opaque.
        setAlpha(0);
        setVisibility(VISIBLE);

        binding.ivFloating.setVisibility(VISIBLE);
        FrameLayout.LayoutParams lp = (LayoutParams) binding.ivFloating.getLayoutParams();
        if (sourceView instanceof AppItemViewLite) {
            AppItemViewLite aiv = (AppItemViewLite) sourceView;
            lp.width = aiv.getIconSize();
            lp.height = aiv.getIconSize();

            int[] position = new int[2];
            aiv.getLocationOnScreen(position);

            // Padding is added so the copy lands on the icon itself, e.g. a view at (100, 400)
            // with paddingLR 12 and paddingTB 8 puts the floating image at (112, 408).
            binding.ivFloating.setX(position[0] + aiv.getPaddingLR());
            binding.ivFloating.setY(position[1] + aiv.getPaddingTB());

            Bitmap bitmap = UITool.drawableToBitmap(aiv.getIconAIV());
            if (bitmap != null) {
                // Scaled to the icon size so the copy matches the on-screen icon exactly.
                Bitmap resized = Bitmap.createScaledBitmap(bitmap, lp.width, lp.height, true);
                binding.ivFloating.setImageBitmap(resized);
            }

        } else if (sourceView instanceof ImageView) {
            lp.width = sourceView.getWidth();
            lp.height = sourceView.getHeight();

            ImageView iv = (ImageView) sourceView;
            int[] position = new int[2];
            iv.getLocationOnScreen(position);

            binding.ivFloating.setX(position[0]);
            binding.ivFloating.setY(position[1]);
            binding.ivFloating.setImageDrawable(iv.getDrawable());

        } else if (sourceView instanceof WidgetContainer) {
            // Size and position come from the widget's content view, not from its container.
            View widgetView = ((WidgetContainer) sourceView).widgetContentView;

            lp.width = widgetView.getWidth();
            lp.height = widgetView.getHeight();

            int[] position = new int[2];
            widgetView.getLocationOnScreen(position);

            binding.ivFloating.setX(position[0]);
            binding.ivFloating.setY(position[1]);

            // The drawing cache is on only long enough to snapshot the widget; createBitmap takes
            // a copy before the cache is turned off.
            widgetView.setDrawingCacheEnabled(true);
            Bitmap b = widgetView.getDrawingCache();
            if (b != null && !b.isRecycled()) {
                binding.ivFloating.setImageBitmap(Bitmap.createBitmap(b));
            }

            widgetView.setDrawingCacheEnabled(false);
        }

        binding.ivFloating.setLayoutParams(lp);
        binding.bvOverlay.setBlurredBitmap(WMExt.get().getCurrentWallpaperBlur());

        // Posted so the fade starts after the new layout params have been applied.
        post(() -> animate()
                .alpha(1)
                .setDuration(getResources().getInteger(R.integer.popup_item_animation_duration) * 2)
                .setListener(null)
                .start());
    }

    /**
     * Each call assigns new click listeners that capture this item and listener, replacing those
     * from earlier calls.
     */
    public void showEditDialog(Item item, OverlayHomeListener listener) {
        init();
        currentItem = item;

        if (Home.launcher != null) {
            Home.launcher.disableSwipe = true;
        }

        binding.bvEditOverlay.setAlpha(0);
        binding.bvEditOverlay.setVisibility(VISIBLE);

        // The string resource's "xxxxxx" token is replaced with the item's label.
        binding.editTvTitle.setText(getContext().getString(R.string.edit_title).replace("xxxxxx", item.getLabelIT()));
        binding.editEtLabel.setText(item.getLabelIT());
        // Folders, widgets and the configured clock package only show a toast; other items open
        // PopupManager.popupChooseIcon with the item and the icon view.
        binding.editIvIcon.setOnClickListener(v -> {
            if (item.getType() == Constant.ItemType.FOLDER) {
                Toast.makeText(getContext(), R.string.home_dialog_edit_toast_change_folder_icon, Toast.LENGTH_SHORT).show();
            } else if (item.getType() == Constant.ItemType.WGC || item.getType() == Constant.ItemType.WIDGET) {
                Toast.makeText(getContext(), R.string.home_dialog_edit_toast_change_widget_icon, Toast.LENGTH_SHORT).show();
            } else if (item.getPackageName().equals(AppSettings.get().clockPackageName())) {
                Toast.makeText(getContext(), R.string.home_dialog_edit_toast_change_clock_icon, Toast.LENGTH_SHORT).show();
            } else {
                PopupManager.popupChooseIcon(item, binding.editIvIcon);
            }
        });

        resetDefault = false;
        // For widgets currentIconDrawable stays null, so save never takes the unchanged shortcut;
        // the icon branch in the task still skips them, since it only handles APP and SHORTCUT.
        if (item.getType() == Constant.ItemType.WGC || item.getType() == Constant.ItemType.WIDGET) {
            binding.editIvIcon.setVisibility(GONE);
        } else {
            binding.editIvIcon.setVisibility(VISIBLE);
            currentIconDrawable = item.getIconIT();
            editDrawable = currentIconDrawable;
            binding.editIvIcon.setImageDrawable(currentIconDrawable);
        }

        binding.editTvCancel.setOnClickListener(v -> close());
        binding.editTvSave.setOnClickListener(v -> {
            // An empty label shows a toast and the dialog stays open, because close is not
            // reached.
            if (TextUtils.isEmpty(binding.editEtLabel.getText().toString())) {
                Toast.makeText(getContext(), R.string.home_dialog_edit_toast_label_null, Toast.LENGTH_SHORT).show();
            } else {
                // Drawable does not override equals, so this is an identity check: nothing is
                // written unless the label text or the drawable instance differs.
                if (item.getLabelIT().equals(binding.editEtLabel.getText().toString())
                        && currentIconDrawable != null
                        && currentIconDrawable.equals(editDrawable)) {
                    // the same, do nothing!

                } else {
                    //apply
                    if (!item.getLabelIT().equals(binding.editEtLabel.getText().toString())) {
                        // The label is written to the database right away, before the icon work in
                        // Tasks.call.
                        item.setLabel(binding.editEtLabel.getText().toString());
                        DatabaseManager.get().updateItemLabel(item);
                    }

                    // Copied into locals because close, called just below, nulls
                    // currentIconDrawable and resets resetDefault before the task may read them.
                    final Drawable iconBefore = currentIconDrawable;
                    final boolean resetIcon = resetDefault;
                    Tasks.call(() -> {
                        // apply icons
                        if (iconBefore == null || !iconBefore.equals(editDrawable)) {
                            // changed drawable
                            if (item.getType() == Constant.ItemType.APP) {
                                // APP icons are keyed by package and class, e.g. "pkg_Cls";
                                // resetting removes that entry, otherwise the raw editDrawable is
                                // saved under it.
                                if (resetIcon) {
                                    Tool.removeIcon(getContext(), item.getPackageName() + "_" + item.getClassName());
                                } else {
                                    Tool.saveIcon(UITool.drawableToBitmap(editDrawable), item.getPackageName() + "_" + item.getClassName());
                                }

                            } else if (item.getType() == Constant.ItemType.SHORTCUT) {
                                // Shortcut keys also carry the item id, e.g. id 7 gives
                                // "7_pkg_Cls"; the reset flag is ignored here, so a default choice
                                // is saved like any other icon.
                                Tool.saveIcon(UITool.drawableToBitmap(editDrawable), item.getId() + "_" + item.getPackageName() + "_" + item.getClassName());
                            }
                        }

                        // update this app
                        App app = AppManager.get().findApp(item);
                        if (app != null) {
                            // The matching App is reset, and the app library is rebuilt only when
                            // its binding exists.
                            app.resetApp();

                            if (Home.launcher != null
                                    && Home.launcher.binding != null
                                    && Home.launcher.binding.appLibrary.binding != null) {
                                Home.launcher.binding.appLibrary.initAll();
                            }
                        }

                        // The listener may be null; when given, it is called last, after the icon
                        // and app-library work.
                        if (listener != null) {
                            listener.editDone();
                        }
                    });
                }
                // Reached on both the unchanged and the applied paths.
                close();
            }

        });

        // Posted after layout: moves the blur from the popup layer to the edit panel, hides the
        // floating copy and fades the panel in with the default duration.
        binding.bvEditOverlay.post(() -> {
            binding.bvEditOverlay.setBlurredBitmap(WMExt.get().getCurrentWallpaperBlur());
            binding.bvOverlay.clearBlurredBitmap();
            binding.ivFloating.setVisibility(GONE);
            binding.bvEditOverlay.animate()
                    .alpha(1)
                    .setListener(null)
                    .start();
        });
    }

    /* for bitmap */
    public void updateEditIcon(Bitmap b) {
        init();
        // The smaller side sets a square target, e.g. a 300x200 bitmap is center-cropped to
        // 200x200.
        int radius = Math.min(b.getWidth(), b.getHeight());
        Glide.with(getContext())
                .load(b)
                .apply(new RequestOptions().centerCrop().override(radius))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resetDefault = false;
                        // editDrawable keeps Glide's raw result, which is what save stores; the
                        // view shows the IconPackManager.getIconIP version.
                        editDrawable = resource;
                        if (binding != null) {
                            binding.editIvIcon.setImageDrawable(IconPackManager.getIconIP(resource));
                        }
                    }
                });
    }

    /* for uri */
    public void updateEditIcon(Uri uri) {
        init();
        Glide.with(getContext())
                .load(uri)
                .apply(new RequestOptions().centerCrop().override(192))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resetDefault = false;
                        editDrawable = resource;
                        if (binding != null) {
                            binding.editIvIcon.setImageDrawable(IconPackManager.getIconIP(resource));
                        }
                    }
                });
    }

    /* for App */
    public void updateEditIcon(App app) {
        init();
        // Clearing the flag makes an APP save store this default drawable rather than remove the
        // stored icon.
        resetDefault = false;
        editDrawable = app.getIconAppDefault(true);
        binding.editIvIcon.setImageDrawable(app.getIconAppDefault(true));
    }

    /* default, */
    public void defaultEditIcon() {
        init();

        // Set even when no App is found; editDrawable then stays as it was, so with an unchanged
        // label save does nothing.
        resetDefault = true;
        App app = AppManager.get().findApp(currentItem);
        if (app != null) {
            editDrawable = app.getIconAppDefault(true);
            binding.editIvIcon.setImageDrawable(app.getIconAppDefault(true));
        }
    }

    /**
     * Expects binding to be inflated already by a show method, since it is used without a null
     * check.
     */
    public void goneIvFloating(boolean anim) {
        if (!anim) {
            binding.ivFloating.setVisibility(GONE);
        } else {
            binding.ivFloating.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.ivFloating.setVisibility(GONE);
                            // Alpha is restored after hiding so the next showPopupItem shows the
                            // copy opaque.
                            binding.ivFloating.setAlpha(1);
                        }
                    })
                    .start();
        }
    }

    /**
     * Callback run inside Tasks.call once a changed edit has been applied.
     */
    public interface OverlayHomeListener {
        void editDone();
    }
}
