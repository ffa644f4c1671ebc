/*
 * Application subclass that starts the Mobile Ads SDK at process start and holds one interstitial
 * ad, which the activities below reach by casting getApplication(). onCreate initializes the SDK
 * and calls initFullpage, which builds and loads the interstitial; its listener reloads after each
 * close so showFullpage usually has an ad ready. initBannerAd adds a new banner to a container in
 * the caller's layout on every call.
 */
package com.calbetia.shape.collage;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MApplication extends Application {

    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        initFullpage();
    }

    public void initFullpage() {
        // Each call builds a new ad object and drops the earlier one, so calling again while an ad
        // is loaded starts a fresh load.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullpage_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one is dismissed, so the next showFullpage call
                // can show it.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
    }

    public void showFullpage() {
        // When nothing has loaded yet the call does nothing, so callers may call it without
        // checking.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    void initBannerAd(Activity c, View v) {
        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
        AdView adView = new AdView(c);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        // With a view given, the search runs inside it, otherwise over the whole activity; the
        // layout must hold a ViewGroup with id adView for the cast and addView to work.
        ViewGroup layout = (ViewGroup) (v != null ? v.findViewById(R.id.adView) : c.findViewById(R.id.adView));
        AdRequest adRequest = new AdRequest.Builder().build();
        layout.addView(adView);
        adView.loadAd(adRequest);
    }

}
