/*
 * Static helpers that gate ads on user consent, start the Mobile Ads SDK at most once, run the
 * splash app-open ad, rotate a shared pool of banners and insert ad placeholders into lists. ump
 * asks the User Messaging Platform for consent and calls initializeMobileAdsSdk whenever ads may
 * be requested. processAdsList reads its start and spacing from RemoteConfigManager.
 */
package com.home.base.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.home.base.BaseApplication;
import com.home.base.manager.RemoteConfigManager;
import com.home.base.model.ContainsAdsItem;
import com.home.base.util.Log;
import com.home.base.util.Tasks;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdsManager {

    public  interface UMPListener {
        void onDone(boolean canRequestAds);
    }

    /**
     * getAndSet makes the check and the set one step, so two racing calls cannot both initialize.
     */
    private static final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    public static void ump(Activity activity, UMPListener umpListener) {
        Log.d("ump onCreate");
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // On success, the form is shown only if required; then the SDK starts when allowed and the
        // listener gets the result. A failed update reports false.
        consentInformation.requestConsentInfoUpdate(activity, builder.build(),
                () -> {  //success
                    Log.d("ump 1111");

                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
                            (FormError loadAndShowError) -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.e("loadAndShowError " +loadAndShowError.getErrorCode() +"   " +loadAndShowError.getMessage());
                                }

                                Log.d("ump 2222 " +consentInformation.canRequestAds());
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk(activity);
                                }
                                if (umpListener != null) {
                                    umpListener.onDone(consentInformation.canRequestAds());
                                }
                            });
                },
                (FormError requestConsentError) -> { //fail
                    Log.e("requestConsentError " +requestConsentError.getErrorCode() +"  " +requestConsentError.getMessage());
                    if (umpListener != null) {
                        umpListener.onDone(false);
                    }
                });

        Log.d("ump 0000 " +consentInformation.canRequestAds());
        // Consent stored earlier can already allow ads before the update finishes, so the SDK
        // starts now. The listener is then called here with true and can be called again by the
        // callbacks above.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk(activity);
            if (umpListener != null) {
                umpListener.onDone(true);
            }
        }
    }

    private static void initializeMobileAdsSdk(Activity activity) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        Log.d("initializeMobileAdsSdk");
        Tasks.call(()-> {
            try {
                MobileAds.initialize(activity);
            }
            catch (Exception e) {
                // Failures are only logged. The flag stays set, so no later call retries.
                Log.e("initializeMobileAdsSdk", e);
            }
        });
    }

    public interface SplashAdsListener {
        void onComplete();
    }

    public static void splashAds(Activity context, SplashAdsListener splashAdsListener) {
        AdsAppOpen.get().show(context, new AdsListener() {
            @Override
            public void onShowAdComplete() {
                if (splashAdsListener != null) {
                    splashAdsListener.onComplete();
                }
            }
        });
    }

    public static ArrayList<AdsBanner> adsBanners = new ArrayList<>();

    /**
     * Takes the first banner, detaches it from its parent and moves it to the end, so calls cycle
     * A, B, C, A. Synchronized so that concurrent callers do not fill or reorder the list at once.
     * After destroyAdsBanner, the next call builds three new banners.
     */
    public synchronized static AdsBanner getAdsBannerItem() {
        if (adsBanners.isEmpty()) {
            adsBanners.add(new AdsBanner(BaseApplication.get(), 3));
            adsBanners.add(new AdsBanner(BaseApplication.get(), 3));
            adsBanners.add(new AdsBanner(BaseApplication.get(), 3));
        }

        AdsBanner adsBanner = adsBanners.get(0);
        Log.d("getAdsBannerItem " +adsBanner);
        if (adsBanner.getParent() != null) {
            ((ViewGroup)adsBanner.getParent()).removeView(adsBanner);
        }
        adsBanners.remove(adsBanner);
        adsBanners.add(adsBanner);
        return adsBanner;
    }

    public static void destroyAdsBanner() {
        Log.d("destroyAdsBanner " +adsBanners.size());
        for (AdsBanner adsBanner : adsBanners) {
            adsBanner.destroy();
        }
        adsBanners.clear();
    }

    /**
     * Works in place and does nothing when the list is empty or its first item is not a
     * ContainsAdsItem. Example: with five plain items, adsListStart 2 and adsListOffset 3 give
     * start index 1. Placeholders then go in at 1, 4 and 7, the last appended at the end, and the
     * loop stops at 10, past the new size of 8.
     */
    public static <T> void processAdsList(ArrayList<T> objectsList, boolean spicalAds, int numSpace, T emptyObject) {
        if (objectsList.isEmpty() || !(objectsList.get(0) instanceof ContainsAdsItem)) {
            return;
        }

        int adsListStart = RemoteConfigManager.get().adsListStart()-1;
        // With spicalAds and numSpace 2, a start of 2 becomes index 2, and an offset of 3 becomes
        // a step of (3-1)*2+1 = 5.
        if (spicalAds) {
            adsListStart = adsListStart * numSpace;
        }

        // continue after the last ads item already in the list, if it lies past the start
        for (int index = objectsList.size()-1; index > adsListStart; index--) {
            if (((ContainsAdsItem)objectsList.get(index)).isAds) {
                adsListStart = index;
                break;
            }
        }

        int position = adsListStart;
        while (position <= objectsList.size()) {
            // An ad item already at the position is kept, not duplicated. The same emptyObject
            // instance is inserted at every place.
            if (position >= objectsList.size() || !((ContainsAdsItem)objectsList.get(position)).isAds) {
                objectsList.add(position, emptyObject);
            }

            int adsListOffset = RemoteConfigManager.get().adsListOffset();
            if (spicalAds) {
                adsListOffset = (adsListOffset - 1) * numSpace + 1;
            }
            position += adsListOffset;
        }
    }
}
