/*
 * Frame layout that creates and hosts one AdMob banner view, configured from XML attributes or a
 * size code passed in code. init picks the ad size and, when no adID attribute is given, falls
 * back to a size-specific unit id from resources. It then attaches a listener, adds the banner
 * centred horizontally and loads it unless autoLoad is false. Collapsible banners send extra
 * request parameters. The hosting activity forwards pause, resume and destroy, as BaseAdsActivity
 * does.
 */
package com.home.base.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.util.Log;

import java.util.UUID;

public class AdsBanner extends FrameLayout {
    private AdView mAdView;
    private AdsBannerListener adsBannerListener;
    /**
     * Any value other than 1, 2 or 3 falls to the default branch in init and is treated like 0.
     */
    private int bannerSize = 0;//0 - adaptive, 1 - mrec, 2 - larger, 3 - inline adaptive
    private boolean collapsible = false;
    /**
     * Read only when collapsible is true; chooses whether the request asks for a bottom or a top
     * anchor.
     */
    private boolean collapsibleBottom = true;
    private boolean autoLoad = true;
    /**
     * Left empty, it means the unit id for the chosen size is taken from resources.
     */
    private String adID = "";

    public AdsBanner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init uses bannerSize, adID and autoLoad.
        setAttributes(attrs);
        init();
    }

    public AdsBanner(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributes(attrs);
        init();
    }

    /**
     * This constructor skips attributes, so collapsible stays false, autoLoad stays true and the
     * resource unit id is used.
     */
    public AdsBanner(@NonNull Context context, int bannerSize) {
        super(context);
        this.bannerSize = bannerSize;
        init();
    }

    public void setAdsBannerListener(AdsBannerListener adsBannerListener) {
        this.adsBannerListener = adsBannerListener;
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AdsBanner);
            // Each attribute is read only when present, so unset ones keep the field defaults.
            if (typedArray.hasValue(R.styleable.AdsBanner_bannerSize)) {
                bannerSize = typedArray.getInt(R.styleable.AdsBanner_bannerSize, 0);
            }
            if (typedArray.hasValue(R.styleable.AdsBanner_collapsible)) {
                collapsible = typedArray.getBoolean(R.styleable.AdsBanner_collapsible, false);
            }
            if (typedArray.hasValue(R.styleable.AdsBanner_collapsibleBottom)) {
                collapsibleBottom = typedArray.getBoolean(R.styleable.AdsBanner_collapsibleBottom, true);
            }
            if (typedArray.hasValue(R.styleable.AdsBanner_autoLoad)) {
                autoLoad = typedArray.getBoolean(R.styleable.AdsBanner_autoLoad, true);
            }
            if (typedArray.hasValue(R.styleable.AdsBanner_adID)) {
                adID = typedArray.getString(R.styleable.AdsBanner_adID);
            }
            // After recycling, the TypedArray goes back to the framework and must not be touched
            // again.
            typedArray.recycle();
        }
    }

    private void init() {
        mAdView = new AdView(getContext());
        // A set adID takes priority; the switch below assigns a unit id only when this step left
        // it empty.
        if (!adID.isEmpty())
            mAdView.setAdUnitId(adID);
        Log.d("init adsBanner false " + mAdView.getAdUnitId());

        switch (bannerSize) {
            case 1:
                //mrec
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                if (TextUtils.isEmpty(mAdView.getAdUnitId()))
                    mAdView.setAdUnitId(BaseApplication.get().getString(R.string.admob_key_banner_mrec));
                break;

            case 2:
                //larger
                mAdView.setAdSize(AdSize.LARGE_BANNER);
                if (TextUtils.isEmpty(mAdView.getAdUnitId()))
                    mAdView.setAdUnitId(BaseApplication.get().getString(R.string.admob_key_banner_large));
                break;

            // Both adaptive sizes take their width from getAdWidth in dp, so the height is
            // computed for the full window width rather than this view's width.
            case 3:
                //inline adaptive
                mAdView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(getContext(), getAdWidth()));
                if (TextUtils.isEmpty(mAdView.getAdUnitId()))
                    mAdView.setAdUnitId(BaseApplication.get().getString(R.string.admob_key_banner_inline));
                break;

            default:
                //adaptive
                mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), getAdWidth()));
                if (TextUtils.isEmpty(mAdView.getAdUnitId()))
                    mAdView.setAdUnitId(BaseApplication.get().getString(R.string.admob_key_banner_adaptive));
                break;
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("adsBanner onAdFailedToLoad " + mAdView.getAdUnitId() + " "+adError);

                if (adsBannerListener != null) {
                    adsBannerListener.onAdFailedToLoad();
                    // The listener fires only once, because it is cleared after the first load
                    // result. A later reload reports nothing unless a new listener is set.
                    adsBannerListener = null;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("adsBanner loaded " + mAdView.getAdUnitId());

                if (adsBannerListener != null) {
                    adsBannerListener.onAdLoaded();
                    adsBannerListener = null;
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d("adsBanner onAdClicked");
                // Sets the same shared flag the application sets for intents that leave the app.
                BaseApplication.get().skipAdsResume = true;
            }
        });

        // Clears any earlier children so the frame holds only this one banner.
        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mAdView, layoutParams);

        if (autoLoad) {
            load();
        }
    }

    public void load() {
        // After destroy the AdView is null, and load does nothing.
        if (mAdView == null)
            return;
        if (collapsible) {
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", collapsibleBottom ? "bottom" : "top");
            // Every collapsible request gets a fresh random id.
            bundle.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                    .build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    private int getAdWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        // On API 30 and later, the current window bounds replace the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            android.graphics.Rect bounds = wm.getCurrentWindowMetrics().getBounds();
            adWidthPixels = bounds.width();
        }
        // Converts pixels to dp: 1080 px at density 2.75 gives 392 after truncation.
        return (int) (adWidthPixels / displayMetrics.density);
    }

    /**
     * Nulling the AdView turns later pause, resume and load calls into no-ops.
     */
    public void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
        removeAllViews();
    }

    public void pause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public void resume() {
        if (mAdView != null)
            mAdView.resume();
    }

    public interface AdsBannerListener {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}
