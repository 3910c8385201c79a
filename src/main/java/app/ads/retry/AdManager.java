package app.ads.retry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.beldemex.hiit_trainer.R;

public final class AdManager {

    public final Context context;
    public final AdView bannerView;

    public static boolean sdkInitialized = false;
    public static boolean sdkInitializing = false;

    /**
     * These are static, so each new AdManager replaces both interstitial managers for every user
     * of this class.
     */
    public static InterstitialAdManager interstitialAd;
    public static InterstitialAdManager secondInterstitialAd;

    /**
     * Set once the user is Pro: no ads are shown then.
     */
    public static boolean adsDisabled;

    /**
     * Set while a screen that must not be interrupted by an ad is showing.
     */
    public static boolean adsPaused;

    public AdManager(Context context, AdView bannerView) {
        this.context = context;
        this.bannerView = bannerView;

        // Initialize the mobile ads SDK if it is not initialized or initializing yet
        if (!sdkInitialized && !sdkInitializing) {
            sdkInitializing = true;
            MobileAds.initialize(context);
            sdkInitialized = true;
        }

        // Check that the user has given consent to view personalized ads
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Defaults to false, so until a choice is stored every request is non-personalized.
        boolean personalizedAdsEnabled = prefs.getBoolean(this.context.getString(R.string.key_personalized_ads_enabled), false);

        // Create a bundle to use if the user does not want to see personalised ads
        Bundle npa = new Bundle();
        // "npa" = "1" is the AdMob network extra for non-personalized ads.
        npa.putString("npa", "1");

        AdRequest.Builder builder = new AdRequest.Builder();
        if (!personalizedAdsEnabled) {
            // Disable personalized ads in this request
            builder.addNetworkExtrasBundle(AdMobAdapter.class, npa);
        }
        // The banner and both interstitials share this one request, so a single consent decision
        // applies to all of them.
        AdRequest adRequest = builder.build();

        // Request a banner ad
        this.bannerView.loadAd(adRequest);

        // Prepare interstitial style ads
        Context appContext = this.context.getApplicationContext();
        AdManager.interstitialAd = new InterstitialAdManager(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_1", adRequest);
        AdManager.secondInterstitialAd = new InterstitialAdManager(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_2", adRequest);
    }

    public final void hideBanner() {
        bannerView.pause();
        // GONE also removes the banner's layout space.
        bannerView.setVisibility(View.GONE);
    }
}
