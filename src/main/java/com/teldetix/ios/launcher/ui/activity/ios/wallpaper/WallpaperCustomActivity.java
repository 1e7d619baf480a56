/*
 * Edits the lock-screen look of one wallpaper record passed in the launching intent, and returns
 * that record when the screen closes. The user picks a lock-screen style (pair, solid color,
 * gradient or image) and toggles blur. Each change is written to DatabaseManager at once, and the
 * preview is then re-rendered through updateWallpaperLS. A slide-up color panel (flColor holding
 * llColor) adjusts the solid or gradient color, depending on the current style, through a preset
 * grid, a picker dialog and a brightness seek bar. New images from the photo picker,
 * WallpaperListActivity or a wallcraft item all go through newImage; Done and back return
 * RESULT_OK only when editted was set.
 */
package com.teldetix.ios.launcher.ui.activity.ios.wallpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.home.base.BaseApplication;
import com.home.base.activity.BaseAdsActivity;
import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsListener;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperColorItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.ui.adapter.ios.wallpaper.WallpaperColorAdapter;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityWallpaperCustomBinding;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.File;

public class WallpaperCustomActivity extends BaseAdsActivity {
    private ActivityWallpaperCustomBinding binding;

    /**
     * The record being edited. It is loaded once in onCreate, changed in place by every handler,
     * and sent back as the "wallpaperDBItem" result extra. It is never null after onCreate,
     * because a missing record finishes the activity.
     */
    private WallpaperDBItem wallpaperDBItem;
    /**
     * Set by every handler that writes to the record. Done and back read it to choose between
     * RESULT_OK and RESULT_CANCELED, so a caller gets RESULT_OK only if something was saved.
     */
    private boolean editted = false;

    /**
     * Request code for the WallpaperListActivity screens opened by the add-new panel.
     * onActivityResult matches it to pick up the chosen wallcraftItem.
     */
    public static int REQUEST_CODE_WALLPAPER_LIST = 12380;

    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started. It is launched later from the photo button, after an interstitial.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Color currently being adjusted in the panel. getColor is the base the brightness seek bar
     * blends from, and getCurrentColor is the value written to the record. It must be set before
     * showColor, modifyBrightnessSbColor or a seek bar drag uses it; every path that opens the
     * panel assigns it first.
     */
    private WallpaperColorItem mWallpaperColorItem;
    private WallpaperColorAdapter wallpaperColorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast or the extra lookup can throw. A failure is only logged and leaves the field
        // null, which the next check handles.
        try {
            wallpaperDBItem = (WallpaperDBItem) getIntent().getSerializableExtra("wallpaperDBItem");
        } catch (Exception e) {
            Log.e("get wallpaperDBItem", e);
        }
        // Nothing on this screen works without a record, so the activity closes at once. The
        // return also skips inflating the binding.
        if (wallpaperDBItem == null) {
            finish();
            return;
        }

        Log.d("wallpaperDBItem " + wallpaperDBItem);
        binding = ActivityWallpaperCustomBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // A null uri means the user closed the picker without choosing anything. A chosen image
        // first hides the add-new panel and is then loaded by newImage.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                Log.d("Selected URI: " + uri);

                binding.wAddNew.gone(false);
                newImage(uri);
            } else {
                Log.d("No media selected");
            }
        });

        initView();
    }

    private void initView() {
        // The lock-screen preview is scaled to 58% of the real screen size, which keeps the
        // screen's aspect ratio. For a 1080×2340 screen, 1080×0.58=626.4 and 2340×0.58=1357.2, and
        // the int casts give 626×1357.
        float ratio = 0.58f;

        float width = BaseApplication.get().getWidthPixelsReal() * ratio;
        float height = BaseApplication.get().getHeightPixelsReal() * ratio;

        ViewGroup.LayoutParams lp = binding.cvLS.getLayoutParams();
        // This cast assumes cvLS sits in a FrameLayout; any other parent would throw a
        // ClassCastException here.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) lp;
        frameLayoutParams.width = (int) width;
        frameLayoutParams.height = (int) height;
        binding.cvLS.setLayoutParams(frameLayoutParams);

        // Disk and memory caching are off, so a file rewritten at the same path is read again
        // rather than shown from a cached copy.
        Glide.with(this).load(wallpaperDBItem.getHomePath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivPair);

        // The solid-color tile shows a square bitmap filled with the stored color. Its size comes
        // from the footer icon dimension, and modifyIvColor redraws it the same way.
        Bitmap squareIcon = Bitmap.createBitmap(getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squareIcon);
        canvas.drawColor(wallpaperDBItem.getLsColor());
        binding.ivColor.setImageBitmap(squareIcon);

        // The gradient tile likewise shows only the single stored gradient color as a flat square.
        Bitmap squareIcon2 = Bitmap.createBitmap(getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(squareIcon2);
        canvas2.drawColor(wallpaperDBItem.getLsGradientColor());
        binding.ivGradient.setImageBitmap(squareIcon2);

        // ivImage keeps its layout padding until a saved lock-screen image exists. The padding is
        // then cleared so the loaded picture fills the tile.
        if (new File(wallpaperDBItem.getLSImagePath()).exists()) {
            binding.ivImage.setPadding(0, 0, 0, 0);

            Glide.with(this).load(wallpaperDBItem.getLSImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivImage);
        }

        // Marks the stored style's tile with the selected border color. For color, gradient and
        // image it also shows that tile's add icon; the pair style has none. The other tiles keep
        // their layout borders.
        switch (wallpaperDBItem.getLsStyle()) {
            case WallpaperDBItem.LS_STYLE_PAIR:
                binding.ivPair.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
                break;
            case WallpaperDBItem.LS_STYLE_COLOR:
                binding.ivColor.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
                binding.colorIvAdd.setVisibility(View.VISIBLE);
                break;
            case WallpaperDBItem.LS_STYLE_GRADIENT:
                binding.ivGradient.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
                binding.gradientIvAdd.setVisibility(View.VISIBLE);
                break;
            case WallpaperDBItem.LS_STYLE_IMAGE:
                binding.ivImage.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
                binding.imageIvAdd.setVisibility(View.VISIBLE);
                break;
        }

        if (wallpaperDBItem.isLsBlur()) {
            binding.ivBlur.setBackgroundResource(R.drawable.activity_wallpaper_custom_bg_footer_blur_selected);
        } else {
            binding.ivBlur.setBackgroundResource(R.drawable.activity_wallpaper_custom_bg_footer_blur);
        }

        // First render of the composed lock-screen preview. It runs after the tiles are set up and
        // hides the loading overlay when finished.
        updateWallpaperLS();

        // Preset colors are laid out in a six-column grid.
        binding.colorRcView.setLayoutManager(new GridLayoutManager(this, 6));
        binding.colorRcView.setHasFixedSize(true);
        wallpaperColorAdapter = new WallpaperColorAdapter(this);
        binding.colorRcView.setAdapter(wallpaperColorAdapter);

        // Posted so that llColor has been measured and getHeight is not zero. The sheet is parked
        // one full height below its rest position and the panel hidden; alpha is set to 1 so that
        // showColor later shows it opaque.
        binding.llColor.post(() -> {
            binding.llColor.setTranslationY(binding.llColor.getHeight());
            binding.flColor.setAlpha(1f);
            binding.flColor.setVisibility(View.GONE);
        });

        binding.wAddNew.initDarkMode(true);
    }

    /**
     * Attaches every handler. They use binding and wallpaperColorAdapter, both created in
     * initView, so this works only after initView has run.
     */
    @Override
    public void setupListener() {
        super.setupListener();

        // A tap on the panel's backdrop goes through onBackPressed, which closes whichever panel
        // is open.
        binding.flColor.setOnClickListener(view -> WallpaperCustomActivity.this.onBackPressed());
        // The empty listener consumes taps inside the sheet, so they do not reach the backdrop's
        // close handler on flColor.
        binding.llColor.setOnClickListener(view -> {

        });

        // Returns the same result as a final back press, but closes the screen even if a panel is
        // open.
        binding.tvDone.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("wallpaperDBItem", wallpaperDBItem);
            setResult(editted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, returnIntent);
            finish();
        });

        // Reselecting the current style does nothing. Otherwise each style handler follows the
        // same order: show the loading overlay, move the border and add icons, save the style,
        // mark the screen edited, and re-render. updateWallpaperLS hides the overlay again.
        binding.ivPair.setOnClickListener(view -> {
            if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_PAIR) {
                return;
            }
            binding.flLoading.setVisibility(View.VISIBLE);

            binding.ivPair.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
            binding.ivColor.setBorderColor(0);
            binding.ivGradient.setBorderColor(0);
            binding.ivImage.setBorderColor(0);

            binding.colorIvAdd.setVisibility(View.GONE);
            binding.gradientIvAdd.setVisibility(View.GONE);
            binding.imageIvAdd.setVisibility(View.GONE);

            wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_PAIR);
            DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

            editted = true;

            updateWallpaperLS();
        });
        // Tapping the solid tile while it is already selected opens the color panel on the stored
        // color instead of selecting it again.
        binding.ivColor.setOnClickListener(view -> {
            if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_COLOR) {
                mWallpaperColorItem = new WallpaperColorItem(wallpaperDBItem.getLsColor());
                showColor(true);
                return;
            }
            binding.flLoading.setVisibility(View.VISIBLE);

            binding.ivPair.setBorderColor(0);
            binding.ivColor.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
            binding.ivGradient.setBorderColor(0);
            binding.ivImage.setBorderColor(0);

            binding.colorIvAdd.setVisibility(View.VISIBLE);
            binding.gradientIvAdd.setVisibility(View.GONE);
            binding.imageIvAdd.setVisibility(View.GONE);

            wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_COLOR);
            DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

            editted = true;

            updateWallpaperLS();

            // After switching to the solid style, the panel opens by itself only when the stored
            // color is 0.
            if (wallpaperDBItem.getLsColor() == 0) {
                mWallpaperColorItem = new WallpaperColorItem(wallpaperDBItem.getLsColor());
                showColor(true);
            }
        });
        // Mirrors the solid tile, but uses the gradient color and a gradient title. The panel's
        // edits then go to the gradient field, because the style is no longer LS_STYLE_COLOR.
        binding.ivGradient.setOnClickListener(view -> {
            if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_GRADIENT) {
                mWallpaperColorItem = new WallpaperColorItem(wallpaperDBItem.getLsGradientColor());
                showColor(false);
                return;
            }
            binding.flLoading.setVisibility(View.VISIBLE);

            binding.ivPair.setBorderColor(0);
            binding.ivColor.setBorderColor(0);
            binding.ivGradient.setBorderColor(Color.parseColor("#0783fe"));
            binding.ivImage.setBorderColor(0);

            binding.colorIvAdd.setVisibility(View.GONE);
            binding.gradientIvAdd.setVisibility(View.VISIBLE);
            binding.imageIvAdd.setVisibility(View.GONE);

            wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_GRADIENT);
            DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

            editted = true;

            updateWallpaperLS();

            if (wallpaperDBItem.getLsGradientColor() == 0) {
                mWallpaperColorItem = new WallpaperColorItem(wallpaperDBItem.getLsGradientColor());
                showColor(false);
            }
        });
        // The image tile is selected only when another style is active and a saved image file
        // exists. In every other case (already selected, or no file yet) it opens the add-new
        // panel so a new image can be chosen.
        binding.ivImage.setOnClickListener(view -> {
            if (wallpaperDBItem.getLsStyle() != WallpaperDBItem.LS_STYLE_IMAGE && new File(wallpaperDBItem.getLSImagePath()).exists()) {
                if (new File(wallpaperDBItem.getLSImagePath()).exists()) {
                    binding.flLoading.setVisibility(View.VISIBLE);

                    binding.ivImage.setBorderColor(ContextCompat.getColor(this, R.color.wallpaper_custom_border_selected));
                    binding.ivPair.setBorderColor(0);
                    binding.ivColor.setBorderColor(0);
                    binding.ivGradient.setBorderColor(0);

                    binding.colorIvAdd.setVisibility(View.GONE);
                    binding.gradientIvAdd.setVisibility(View.GONE);
                    binding.imageIvAdd.setVisibility(View.VISIBLE);

                    wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_IMAGE);
                    DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

                    editted = true;

                    updateWallpaperLS();
                }
                return;
            }

            binding.wAddNew.show();
        });
        // Blur is a flag separate from the style, so it toggles under any style. It is saved and
        // re-rendered right away, and the tile background follows the new value.
        binding.ivBlur.setOnClickListener(view -> {
            binding.flLoading.setVisibility(View.VISIBLE);

            wallpaperDBItem.setLsBlur(!wallpaperDBItem.isLsBlur());
            DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

            editted = true;

            if (wallpaperDBItem.isLsBlur()) {
                binding.ivBlur.setBackgroundResource(R.drawable.activity_wallpaper_custom_bg_footer_blur_selected);
            } else {
                binding.ivBlur.setBackgroundResource(R.drawable.activity_wallpaper_custom_bg_footer_blur);
            }

            updateWallpaperLS();
        });

        binding.wAddNew.setWallpaperAddNewListener(new WallpaperAddNew.WallpaperAddNewListener() {
            @Override
            public void onClickPhotos() {
                // Each source button except the wallcraft item shows an interstitial first, and
                // continues only inside onShowAdComplete.
                AdsInter.get().show(WallpaperCustomActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        try {
                            // Only images are offered. If launching the picker throws, the error
                            // is only logged and nothing else happens.
                            pickMedia.launch(new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());
                        } catch (Exception e) {
                            Log.e("pickMedia", e);
                        }
                    }
                });
            }

            @Override
            public void onClickApple() {
                AdsInter.get().show(WallpaperCustomActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpaperCustomActivity.this, WallpaperListActivity.class);
                        // The list type is sent as the enum ordinal, so WallpaperListActivity must
                        // read it back with the same Constant.WallpaperExtType order.
                        intent.putExtra("type", Constant.WallpaperExtType.APPLE.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickPopular() {
                AdsInter.get().show(WallpaperCustomActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpaperCustomActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.POPULAR.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickNew() {
                AdsInter.get().show(WallpaperCustomActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpaperCustomActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.NEW.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickRandom() {
                AdsInter.get().show(WallpaperCustomActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpaperCustomActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.RANDOM.ordinal());
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickHeader(int category_id) {
                AdsInter.get().show(WallpaperCustomActivity.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(WallpaperCustomActivity.this, WallpaperListActivity.class);
                        intent.putExtra("type", Constant.WallpaperExtType.CATEGORY.ordinal());
                        // Category lists also need the tapped header's id alongside the CATEGORY
                        // type.
                        intent.putExtra("category_id", category_id);
                        startActivityForResult(intent, REQUEST_CODE_WALLPAPER_LIST);
                    }
                });
            }

            @Override
            public void onClickWallcraftItem(WallcraftItem wallcraftItem) {
                binding.wAddNew.gone(false);
                // A wallcraft item tapped directly in the panel skips the ad and the list screen.
                // The URL of its adapted variation goes straight to newImage.
                newImage(wallcraftItem.getVariations().getAdapted().getUrl());
            }
        });

        binding.colorIvClose.setOnClickListener(view -> goneColor());
        wallpaperColorAdapter.setWallpaperColorAdapterListener(new WallpaperColorAdapter.WallpaperColorAdapterListener() {
            @Override
            public void onClick(WallpaperColorItem wallpaperColorItem) {
                // Setting the current color to the preset's base drops any brightness change made
                // earlier, so a preset always starts neutral.
                wallpaperColorItem.setCurrentColor(wallpaperColorItem.getColor());
                mWallpaperColorItem = wallpaperColorItem;

                // Any style other than solid writes the gradient field. The panel is opened only
                // from the solid and gradient tiles.
                if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_COLOR) {
                    wallpaperDBItem.setLsColor(mWallpaperColorItem.getCurrentColor());
                } else {
                    wallpaperDBItem.setLsGradientColor(mWallpaperColorItem.getCurrentColor());
                }
                DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

                editted = true;

                updateWallpaperLS();

                modifyBrightnessSbColor();

                modifyIvColor();

                // Re-centres the seek bar on the neutral value 50. Because this is a programmatic
                // change, fromUser is false, and the seek bar listener does not write the color
                // again.
                binding.colorBrightnessSeekbar.setProgress(50);
            }
        });
        // The picker dialog offers alpha and brightness bars. The chosen color becomes a new base
        // item and is saved to the field that matches the style. Setting currentPosition to -1
        // clears the highlighted preset, since the picked color may match none.
        binding.colorIvPick.setOnClickListener(view -> {
            new ColorPickerDialog.Builder(this)
                    .setPositiveButton(getString(R.string.select), new ColorEnvelopeListener() {
                        @Override
                        public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                            mWallpaperColorItem = new WallpaperColorItem(envelope.getColor());

                            if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_COLOR) {
                                wallpaperDBItem.setLsColor(mWallpaperColorItem.getCurrentColor());
                            } else {
                                wallpaperDBItem.setLsGradientColor(mWallpaperColorItem.getCurrentColor());
                            }
                            DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

                            editted = true;

                            updateWallpaperLS();

                            modifyBrightnessSbColor();
                            modifyIvColor();

                            wallpaperColorAdapter.currentPosition = -1;
                            wallpaperColorAdapter.notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .attachAlphaSlideBar(true)
                    .attachBrightnessSlideBar(true)
                    .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                    .show();
        });
        // The value 50 is neutral. Below it the base blends toward white, up to 0.6 at 0; above it
        // the base blends toward black, up to 0.3 at 100. For example, progress 25 gives
        // (50-25)/50×0.6=0.3 toward white, and progress 75 gives (75-50)/50×0.3=0.15 toward black.
        binding.colorBrightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the color, which keeps setProgress(50) after a
                // preset tap from saving anything. Every blend starts from getColor, so repeated
                // drags never build on an earlier blend.
                if (fromUser) {
                    int colorBlend = mWallpaperColorItem.getColor();
                    if (progress < 50) {
                        float ratio = (50 - progress) / 50f * 0.6f;
                        colorBlend = ColorUtils.blendARGB(mWallpaperColorItem.getColor(), Color.WHITE, ratio);
                    } else if (progress > 50) {
                        float ratio = (progress - 50) / 50f * 0.3f;
                        colorBlend = ColorUtils.blendARGB(mWallpaperColorItem.getColor(), Color.BLACK, ratio);
                    }
                    mWallpaperColorItem.setCurrentColor(colorBlend);

                    if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_COLOR) {
                        wallpaperDBItem.setLsColor(mWallpaperColorItem.getCurrentColor());
                    } else {
                        wallpaperDBItem.setLsGradientColor(mWallpaperColorItem.getCurrentColor());
                    }
                    DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

                    editted = true;

                    updateWallpaperLS();

                    // Only the active style's tile is redrawn. The seek bar tint stays on the base
                    // color, because only the blended current color changed.
                    modifyIvColor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Tasks.call runs the composition of the preview bitmap, and the result is handed back with
     * runOnUiThread before any view is touched. Each caller shows flLoading first, and this hides
     * it once the new bitmap is set.
     */
    private void updateWallpaperLS() {
        Tasks.call(() -> {
            Bitmap wallpaper = wallpaperDBItem.getWallpaper(1);

            runOnUiThread(() -> {
                binding.ivBgLS.setImageBitmap(wallpaper);
                binding.flLoading.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Back closes things in layers: first the add-new panel (when gone reports it handled the
     * press), then the color panel, and only then the screen with its result.
     */
    @Override
    public void onBackPressed() {
        if (binding.wAddNew.gone(false)) {
            return;
        }

        if (goneColor()) {
            return;
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("wallpaperDBItem", wallpaperDBItem);
        setResult(editted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, returnIntent);
        super.onBackPressed();
    }

    /**
     * Only RESULT_OK from the list screen is handled, and the code then expects data to be
     * present. The add-new panel is hidden even when the returned item is null, but only a
     * non-null item starts a download.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult " + requestCode + " " + resultCode);
        if (requestCode == REQUEST_CODE_WALLPAPER_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                WallcraftItem wallcraftItem = (WallcraftItem) data.getSerializableExtra("wallcraftItem");
                Log.v("wallcraftItem " + wallcraftItem);

                binding.wAddNew.gone(false);

                if (wallcraftItem != null) {
                    newImage(wallcraftItem.getVariations().getAdapted().getUrl());
                }
            }
        }
    }

    /**
     * Takes anything Glide can load; here that is either the picker's Uri or the wallcraft URL
     * string. The image is loaded as a bitmap, and all the work happens in onResourceReady. The
     * loading overlay shown here is hidden by updateWallpaperLS at the end of that callback.
     */
    private void newImage(Object object) {
        binding.flLoading.setVisibility(View.VISIBLE);

        Glide.with(this)
                .asBitmap()
                .load(object)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        binding.ivImage.setBorderColor(Color.parseColor("#0783fe"));
                        binding.ivPair.setBorderColor(0);
                        binding.ivColor.setBorderColor(0);
                        binding.ivGradient.setBorderColor(0);

                        binding.colorIvAdd.setVisibility(View.GONE);
                        binding.gradientIvAdd.setVisibility(View.GONE);
                        binding.imageIvAdd.setVisibility(View.VISIBLE);

                        // The image style is saved before the JPG is written, and both happen
                        // inside the callback, so the record switches to the image style only
                        // after a bitmap has arrived.
                        wallpaperDBItem.setLsStyle(WallpaperDBItem.LS_STYLE_IMAGE);
                        DatabaseManager.get().wallpaperUpdate(wallpaperDBItem);

                        editted = true;

                        // The bitmap is stored per record: a record with id 7 gets
                        // <filesDir>/wallpaper/7/ls_image.jpg. A new image for the same record
                        // replaces the earlier file.
                        Tool.saveJPGFile(resource, getFilesDir().getPath() + "/wallpaper/"
                                + wallpaperDBItem.getId() + "/", "ls_image.jpg");

                        binding.ivImage.setPadding(0, 0, 0, 0);

                        // The tile is reloaded from getLSImagePath with caching disabled, so it
                        // shows the file just saved rather than an earlier image at the same path.
                        Glide.with(WallpaperCustomActivity.this).load(wallpaperDBItem.getLSImagePath())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(binding.ivImage);

                        updateWallpaperLS();
                    }
                });
    }

    /**
     * The flag only chooses the panel title. Which field receives edits depends on the record's
     * style. The caller must set mWallpaperColorItem first, because the seek bar tint is taken
     * from it here.
     */
    private void showColor(boolean isSolid) {
        if (isSolid) {
            binding.colorTvTitle.setText(R.string.wallpaper_custom_color_picker_title);
        } else {
            binding.colorTvTitle.setText(R.string.wallpaper_custom_color_picker_title_gradient);
        }

        // Clears the highlighted preset, because the panel opens on the stored color rather than
        // on a grid entry.
        wallpaperColorAdapter.currentPosition = -1;
        wallpaperColorAdapter.notifyDataSetChanged();

        modifyBrightnessSbColor();

        // Only a hidden panel is animated in. The sheet is placed one full height down and slides
        // to 0. setListener(null) removes the listener goneColor attached to this view's shared
        // animator; otherwise it would hide the panel when the show animation ends.
        if (binding.flColor.getVisibility() == View.GONE) {
            binding.llColor.setTranslationY(binding.llColor.getHeight());
            binding.flColor.setVisibility(View.VISIBLE);

            binding.llColor.animate()
                    .translationY(0)
                    .setListener(null)
                    .start();
        }
    }

    /**
     * Returns true whenever the panel is visible, so a back press is used up even while the sheet
     * is still moving. The slide-down starts only when the sheet is fully up (translation 0), so
     * repeated presses do not restart it, and flColor is hidden when the animation ends.
     */
    private boolean goneColor() {
        if (binding.flColor.getVisibility() == View.VISIBLE) {
            if (binding.llColor.getTranslationY() == 0) {
                binding.llColor.animate()
                        .translationY(binding.llColor.getHeight())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                binding.flColor.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }

            return true;
        }
        return false;
    }

    /**
     * Tints the brightness seek bar: lighter shade, base color, darker shade.
     */
    private void modifyBrightnessSbColor() {
        UITool.changeColorDrawable(binding.colorBrightnessSeekbar.getThumb(), mWallpaperColorItem.getColor());

        // The progress drawable must be a LayerDrawable whose first layer is a GradientDrawable,
        // or these casts throw. Its three stops match the seek bar's ends: 0.6 toward white at
        // progress 0, the base color at 50, and 0.3 toward black at 100.
        LayerDrawable layerDrawable = (LayerDrawable) binding.colorBrightnessSeekbar.getProgressDrawable();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
        gradientDrawable.setColors(new int[]{
                ColorUtils.blendARGB(mWallpaperColorItem.getColor(), Color.WHITE, 0.6f),
                mWallpaperColorItem.getColor(),
                ColorUtils.blendARGB(mWallpaperColorItem.getColor(), Color.BLACK, 0.3f),
        });
    }

    /**
     * Redraws only the tile for the active style, using the adjusted current color. Under the pair
     * or image style it draws nothing.
     */
    private void modifyIvColor() {
        if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_COLOR) {
            Bitmap squareIcon = Bitmap.createBitmap(getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(squareIcon);
            canvas.drawColor(mWallpaperColorItem.getCurrentColor());
            binding.ivColor.setImageBitmap(squareIcon);
        } else if (wallpaperDBItem.getLsStyle() == WallpaperDBItem.LS_STYLE_GRADIENT) {
            Bitmap squareIcon2 = Bitmap.createBitmap(getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), getResources().getDimensionPixelSize(R.dimen.wallpaper_custom_footer_icon_size), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(squareIcon2);
            canvas2.drawColor(mWallpaperColorItem.getCurrentColor());
            binding.ivGradient.setImageBitmap(squareIcon2);
        }
    }
}
