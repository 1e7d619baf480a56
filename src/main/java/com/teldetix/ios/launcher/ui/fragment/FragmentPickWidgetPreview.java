/*
 * Shows a preview, label and description for a widget being picked, either from a system
 * AppWidgetProviderInfo or from a built-in Constant.WGCTYPE. Both setters and onCreateView funnel
 * into initPreview, which does nothing until a context and binding exist, so values set before the
 * view is created are applied once onCreateView runs. For provider info it uses the provider's
 * preview image and, on Android 12 and later, falls back to inflating the provider's layout
 * through getPreviewViewFromLayout. The wgctype branch runs afterwards, so when both are set its
 * image and texts win; photo types are resized after layout and loaded with a demo or remote
 * photo.
 */
package com.teldetix.ios.launcher.ui.fragment;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FragmentPickWidgetPreviewBinding;

public class FragmentPickWidgetPreview extends Fragment {

    /**
     * Kept across view recreations: onCreateView inflates only while this is null, and it is
     * cleared in onDestroy, so the same hierarchy is returned each time the view is recreated.
     */
    private FragmentPickWidgetPreviewBinding binding;

    private AppWidgetProviderInfo appWidgetProviderInfo;

    private Constant.WGCTYPE wgctype;


    /**
     * Safe to call before the view exists, because initPreview returns early and onCreateView
     * repeats the work later.
     */
    public void setAppWidgetProviderInfo(AppWidgetProviderInfo appWidgetProviderInfo) {
        this.appWidgetProviderInfo = appWidgetProviderInfo;
        initPreview();
    }

    public void setWgctype(Constant.WGCTYPE wgctype) {
        this.wgctype = wgctype;
        initPreview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            this.binding = FragmentPickWidgetPreviewBinding.inflate(inflater, container, false);
            initView();
        }
        return binding.getRoot();
    }



    private void initView() {
        initPreview();
    }

    /**
     * Rebuilds the preview area from whichever of appWidgetProviderInfo and wgctype are set; it
     * may run several times, once per setter plus once on view creation.
     */
    private void initPreview() {
        if (getContext() == null || binding == null) {
            return;
        }
        if (appWidgetProviderInfo != null) {
            try {
                Drawable previewDrawable = appWidgetProviderInfo.loadPreviewImage(getContext(),
                        Application.get().getResources().getDisplayMetrics().densityDpi);
                // A drawable of 1 pixel or less in either dimension is treated as no preview, so
                // the layout fallback is tried instead.
                if (previewDrawable != null && previewDrawable.getIntrinsicWidth() > 1 && previewDrawable.getIntrinsicHeight() > 1) {
                    binding.flPreview.removeAllViews();
                    // removeAllViews also detaches ivPreview, so re-adding it restores the image
                    // view after an earlier layout preview replaced it.
                    binding.flPreview.addView(binding.ivPreview);
                    binding.ivPreview.setImageDrawable(previewDrawable);
                    binding.ivPreview.setVisibility(View.VISIBLE);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S /*Android 12 preview support*/) {
                        // Passing true lets initialLayout stand in when the provider has no
                        // previewLayout.
                        View preview = getPreviewViewFromLayout(getContext(), appWidgetProviderInfo, true);
                        if (preview != null) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            lp.gravity = Gravity.CENTER;
                            binding.flPreview.removeAllViews();
                            binding.flPreview.addView(preview, lp);
                            // When no view can be inflated, the frame keeps whatever it showed
                            // before.
                            binding.ivPreview.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Throwable err) {
                Log.e("initPreview", err);
            }

            // Label and description are set outside the try, so they are filled even when loading
            // the preview failed; loadDescription is only called on Android 12 and later.
            binding.tvLabel.setText(appWidgetProviderInfo.loadLabel(getContext().getPackageManager()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                binding.tvDes.setText(appWidgetProviderInfo.loadDescription(getContext()));
            }
        }

        // Runs after the provider branch and overwrites its image, label and description.
        if (wgctype != null) {
            binding.flPreview.removeAllViews();
            binding.flPreview.addView(binding.ivPreview);
            binding.ivPreview.setImageResource(wgctype.getPreview());
            binding.ivPreview.setVisibility(View.VISIBLE);
            binding.tvLabel.setText(wgctype.getLabelDetail());
            binding.tvDes.setText(wgctype.getDes());

            if (wgctype == Constant.WGCTYPE.Photo22
                    || wgctype == Constant.WGCTYPE.Photo42
                    || wgctype == Constant.WGCTYPE.Photo44) {
                // Deferred with post so getWidth returns the laid-out width; for a width of 300
                // px, Photo22 becomes 204x204, Photo42 becomes 300x168 (300*9/16 with integer
                // division) and Photo44 becomes 300x300.
                binding.ivPreview.post(() -> {
                    binding.ivPreview.setCornerRadius(BaseUtils.genpx(getContext(), 18));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivPreview.getLayoutParams();

                    if (wgctype == Constant.WGCTYPE.Photo22) {
                        layoutParams.width = (int) (binding.ivPreview.getWidth() * 0.68f);
                        layoutParams.height = (int) (binding.ivPreview.getWidth() * 0.68f);
                    } else if (wgctype == Constant.WGCTYPE.Photo42) {
                        layoutParams.width = binding.ivPreview.getWidth();
                        layoutParams.height = binding.ivPreview.getWidth() * 9 / 16;
                    } else {
                        layoutParams.width = binding.ivPreview.getWidth();
                        layoutParams.height = binding.ivPreview.getWidth();
                    }

                    binding.ivPreview.setLayoutParams(layoutParams);
                    binding.ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);


                    WallcraftItem wallcraftItem = wgctype.getWallcraftItem();
                    if (wallcraftItem == null) {
                        // The demo drawable is shown first so the view has content while
                        // CacheManager.demoPhoto fills it.
                        binding.ivPreview.setImageResource(R.drawable.demo_photo);

                        int config;
                        // Maps each photo type to the value passed to CacheManager.demoPhoto; only
                        // photo types reach this switch, so the default case is not taken from
                        // here.
                        switch (wgctype) {
                            case Photo22:
                                config = 2;
                                break;
                            case Photo42:
                                config = 3;
                                break;
                            case Photo44:
                                config = 4;
                                break;
                            default:
                                config = 0;
                                break;
                        }
                        CacheManager.demoPhoto(config, binding.ivPreview);
                        return;
                    }

                    // Photo22 uses the small preview URL, while Photo42 and Photo44 switch to the
                    // adapted landscape variant; Glide shows demo_photo until the image arrives.
                    String url = wallcraftItem.getVariations().getPreview_small().getUrl();
                    if (wgctype == Constant.WGCTYPE.Photo42 || wgctype == Constant.WGCTYPE.Photo44) {
                        url = wallcraftItem.getVariations().getAdapted_landscape().getUrl();
                    }
                    Glide.with(getContext())
                            .load(url)
                            .placeholder(R.drawable.demo_photo)
                            .into(binding.ivPreview);
                });
            }
        }

        // Only dark mode changes the description colour; otherwise the layout's colour stays.
        if (AppSettings.get().darkMode()) {
            binding.tvDes.setTextColor(ContextCompat.getColor(getContext(), com.home.base.R.color.white40));
        }
    }


    /**
     * Resolves which layout to use, then inflates it with the provider package's own resources;
     * returns null and logs when the info is null, when no usable layout id exists, or when
     * inflation fails. With initial false, a missing previewLayout yields null rather than falling
     * back to initialLayout.
     */
    public static View getPreviewViewFromLayout(Context context, AppWidgetProviderInfo appWidgetProviderInfo, boolean initial) {
        if (appWidgetProviderInfo == null) {
            Log.e("AppWidgetProviderInfo là null.");
            return null;
        }

        int layout = appWidgetProviderInfo.previewLayout;
        // A layout id of 0 means the provider did not set one.
        if (layout == 0) {
            if (initial) {
                Log.w("previewLayout không được thiết lập cho widget này, sử dụng initialLayout thay thế.");
                layout = appWidgetProviderInfo.initialLayout;
                if (layout == 0) {
                    Log.e("initialLayout cũng không được thiết lập. Không thể hiển thị View.");
                    return null;
                }
            } else {
                Log.w("previewLayout không được thiết lập cho widget này");
                return null;
            }
        }

        try {
            // The layout id belongs to the provider's package, so it must be inflated from a
            // context created for that package for the id to resolve to the provider's resources.
            Context widgetContext = context.createPackageContext(appWidgetProviderInfo.provider.getPackageName(), Context.CONTEXT_RESTRICTED);
            LayoutInflater inflater = LayoutInflater.from(widgetContext);
            // Inflated without a parent, so the caller supplies layout params when adding it.
            return inflater.inflate(layout, null, false);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Không tìm thấy gói ứng dụng của widget: " + appWidgetProviderInfo.provider.getPackageName() + " " + e.getMessage());
        } catch (Resources.NotFoundException e) {
            Log.e("Không tìm thấy tài nguyên layout ID: " + layout + " " + e.getMessage());
        } catch (Exception e) {
            Log.e("Lỗi khi inflate layout widget preview " + e.getMessage());
        }

        return null;
    }


    @Override
    public void onDestroy() {
        // Cleared only when the fragment itself is destroyed, which is what lets onCreateView
        // reuse the binding in between.
        this.binding = null;
        super.onDestroy();
    }
}
