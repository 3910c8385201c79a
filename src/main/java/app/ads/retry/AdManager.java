package app.ads.retry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import c.c.b.b.a.e;
import c.c.b.b.b.k.f_2;
import c.c.b.b.e.a.a0;
import c.c.b.b.e.a.ck2;
import c.c.b.b.e.a.fl2;
import c.c.b.b.e.a.hm2;
import c.c.b.b.e.a.mm2;
import c.c.b.b.e.a.na;
import c.c.b.b.e.a.nm2;
import c.c.b.b.e.a.om2;
import c.c.b.b.e.a.p;
import c.c.b.b.e.a.rk2;
import c.c.b.b.e.a.wa;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.beldemex.hiit_trainer.R;

import h.t.j_2;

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

    public AdManager(Context context, AdView bannerView) {
        this.context = context;
        this.bannerView = bannerView;

        // Initialize the mobile ads SDK if it is not initialized or initializing yet
        nm2 settingManager = nm2.c();
        // The check and the setting of d happen under one lock. Because d turns true before the
        // work, any later or concurrent constructor skips this block, even if the work below
        // throws.
        synchronized (settingManager.b) {
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true;
                try {
                    // This lazy creation is guarded only by the settingManager.b lock above.
                    if (na.b == null) {
                        na.b = new na();
                    }
                    na.b.b(context, null);
                    settingManager.b(context);
                    settingManager.c_4.E0(new wa());
                    settingManager.c_4.s0();
                    fl2 adsManager = settingManager.c_4;
                    adsManager.s6(null, new c.c.b.b.c.b<>(new mm2(settingManager, context)));
                    a0.a(context);
                    p<Boolean> initializationFlag = a0.y2;
                    if (!ck2.j.f.a(initializationFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        f_2.z2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h_4 = new om2(settingManager);
                    }
                } catch (RemoteException ex) {
                    // The exception is logged and swallowed, and d stays true, so initialization
                    // is not attempted again.
                    f_2.j2("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        // Check that the user has given consent to view personalized ads
        SharedPreferences prefs = j_2.a(this.context);
        // Defaults to false, so until a choice is stored every request is non-personalized.
        boolean personalizedAdsEnabled = prefs.getBoolean(this.context.getString(R.string.personalized_ads_enabled), false);

        // Create a bundle to use if the user does not want to see personalised ads
        Bundle npa = new Bundle();
        // "npa" = "1" is the AdMob network extra for non-personalized ads.
        npa.putString("npa", "1");

        e.a builder = new e.a();
        if (!personalizedAdsEnabled) {
            // Disable personalized ads in this request
            builder.a(AdMobAdapter.class, npa);
        }
        // The banner and both interstitials share this one request, so a single consent decision
        // applies to all of them.
        e adRequest = new e(builder, null);

        // Request a banner ad
        this.bannerView.a(adRequest);

        // Prepare interstitial style ads
        Context appContext = this.context.getApplicationContext();
        AdManager.interstitialAd = new InterstitialAdManager(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_1", adRequest);
        AdManager.secondInterstitialAd = new InterstitialAdManager(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID_2", adRequest);
    }

    public final void hideBanner() {
        hm2 bannerManager = bannerView.e;
        try {
            rk2 adManager = bannerManager.h;
            if (adManager != null) {
                adManager.o();
            }
        } catch (RemoteException ex) {
            f_2.o2("#007 Could not call remote method.", ex);
        }
        // GONE also removes the banner's layout space.
        bannerView.setVisibility(View.GONE);
    }
}
