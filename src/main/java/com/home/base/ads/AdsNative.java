/*
 * Custom view that inflates a native ad layout, wires its child views into a NativeAdView and
 * fills them once an ad arrives. Settings come from a constructor or from XML attributes, which
 * setAttributes reads before initView inflates, so layoutId and fullScreen shape the inflated
 * view. autoLoad then starts load straight from the constructor. load asks the SDK for one ad and
 * hands it to setNativeAd, which sets each asset view and binds the ad, then reports through
 * AdsNativeListener. The held NativeAd belongs to this view until it is replaced or released by
 * destroy.
 */
package com.home.base.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.util.Log;

public class AdsNative extends FrameLayout {
    /**
     * True after a successful load. It is cleared when a new load starts or on destroy, and stays
     * false after a failed load.
     */
    public boolean isLoaded = false;
    private boolean isLoading = false;
    private NativeAd mNativeAd;
    /**
     * Any layout used must contain a native_ad_view and a TextView with ad_headline, since
     * initView and setNativeAd use both without null checks. The other asset views may be absent.
     */
    private int layoutId = R.layout.gnt_large;
    private boolean autoLoad = true;
    private boolean fullScreen = false;
    /**
     * When true, destroy releases the ad but leaves the inflated views in place.
     */
    private boolean keepLayout = false;
    /**
     * Empty means getAdID falls back to the default native key resource.
     */
    private String adID = "";
    public NativeAdView nativeAdView;
    public View adView;

    private AdsNativeListener adsNativeListener;

    public void setAdsNativeListener(AdsNativeListener adsNativeListener) {
        this.adsNativeListener = adsNativeListener;
    }

    public AdsNative(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Fields are set before initView so that the given layout is inflated and autoLoad is honored.
     */
    public AdsNative(@NonNull Context context, int layoutId, boolean autoLoad) {
        super(context);
        this.layoutId = layoutId;
        this.autoLoad = autoLoad;
        initView();
    }

    public AdsNative(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        initView();

    }

    public AdsNative(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributes(attrs);
        initView();
    }

    /**
     * autoLoad starts a load inside the constructor, so an ID set here afterwards applies only to
     * the next load call.
     */
    public void setAdID(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        if (TextUtils.isEmpty(adID)) {
            return BaseApplication.get().getString(R.string.admob_key_native);
        }
        return adID;
    }

    public void setKeepLayout(boolean keepLayout) {
        this.keepLayout = keepLayout;
    }

    private void setAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Only attributes present in XML override the field defaults; the TypedArray is
            // recycled after reading.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AdsNative);
            if (typedArray.hasValue(R.styleable.AdsNative_layout)) {
                layoutId = typedArray.getResourceId(R.styleable.AdsNative_layout, R.layout.gnt_large);
            }
            if (typedArray.hasValue(R.styleable.AdsNative_autoLoad)) {
                autoLoad = typedArray.getBoolean(R.styleable.AdsNative_autoLoad, true);
            }
            if (typedArray.hasValue(R.styleable.AdsNative_fullScreen)) {
                fullScreen = typedArray.getBoolean(R.styleable.AdsNative_fullScreen, false);
            }
            if (typedArray.hasValue(R.styleable.AdsNative_keepLayout)) {
                keepLayout = typedArray.getBoolean(R.styleable.AdsNative_keepLayout, false);
            }
            if (typedArray.hasValue(R.styleable.AdsNative_adID)) {
                adID = typedArray.getString(R.styleable.AdsNative_adID);
            }
            typedArray.recycle();
        }
    }

    private void initView() {
        // Clears any earlier children so the view holds only the freshly inflated layout.
        removeAllViews();

        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (fullScreen) {
            layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root params are dropped and layoutParams1
        // decides the size: full height with fullScreen, otherwise wrap content.
        adView = inflater.inflate(layoutId, null);
        nativeAdView = adView.findViewById(R.id.native_ad_view);
        nativeAdView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(adView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(adView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        addView(adView, layoutParams1);
        // INVISIBLE rather than GONE keeps the layout's space while no ad is shown; setNativeAd
        // makes it visible.
        adView.setVisibility(INVISIBLE);

        if (autoLoad) {
            load();
        }
    }

    public void load() {
        Log.v("load adsNative Admob " +false +" " +getTag() +" " +getAdID());
        // A load in flight makes repeated calls return at once. A held ad does not stop a new
        // load, whose result replaces and destroys the old one through setNativeAd.
        if (isLoading) {
            return;
        }

        isLoading = true;
        isLoaded = false;

        // Requests with BaseApplication.get() as context. With fullScreen the media aspect ratio
        // asked for is portrait; otherwise any ratio is accepted.
        AdLoader adLoader = new AdLoader.Builder(BaseApplication.get(), getAdID())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.d("adsNative admob onNativeAdLoaded " +getTag());
                        setNativeAd(nativeAd);
                        isLoaded = true;
                        if (adsNativeListener != null) {
                            adsNativeListener.onNativeAdLoaded(AdsNative.this);
                        }
                        // isLoading is cleared only after the listener runs, so a load call made
                        // from inside onNativeAdLoaded returns without effect; the same holds in
                        // onAdFailedToLoad.
                        isLoading = false;
                    }
                }).withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("adsNative admob onAdFailedToLoad " +loadAdError);
                        if (adsNativeListener != null) {
                            adsNativeListener.onAdFailedToLoad();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Log.d("adsNative onAdImpression " +getTag());
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.d("adsNative onAdClicked");
                        BaseApplication.get().skipAdsResume = true;
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setMediaAspectRatio(fullScreen ? NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT : NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void setNativeAd(NativeAd nativeAd) {
        setNativeAd(nativeAd, true);
    }

    /**
     * With false, the previous NativeAd is not destroyed here and stays the caller's to release.
     */
    public void setNativeAd(NativeAd nativeAd, boolean shouldDestroyPrevAd) {
        adView.setVisibility(VISIBLE);
        if (shouldDestroyPrevAd && mNativeAd != null){
            mNativeAd.destroy();
        }
        mNativeAd = nativeAd;

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // Missing text assets are hidden with INVISIBLE so the layout keeps its shape, while a
        // missing icon or rating collapses with GONE.
        if (nativeAdView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAdView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAdView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
        }
        if (nativeAdView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
        }
        if (nativeAdView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAdView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Binds the ad to the NativeAdView only after its asset views, registered in initView, are
        // filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Releases the held ad and clears isLoaded. Without keepLayout all child views are removed,
     * while adView and nativeAdView still point at the detached views.
     */
    public void destroy()   {
        Log.d("adsNative admob destroy " +getTag() +" " +this);
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
        isLoaded = false;

        if (!keepLayout) {
            removeAllViews();
        }
    }

    /**
     * onNativeAdLoaded receives this view, so one listener can serve several AdsNative views.
     */
    public interface AdsNativeListener {
        void onNativeAdLoaded(AdsNative adsNative);
        void onAdFailedToLoad();
        void onAdClosed();
    }
}
