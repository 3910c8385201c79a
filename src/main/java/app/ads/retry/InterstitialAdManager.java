package app.ads.retry;

import android.content.Context;

import app.billing.store.WorkoutUtilsKt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import timber.log.Timber;

/**
 * A class for controlling the loading of an Interstitial Ad and providing
 * automatic retry in case of load failures.
 */
public final class InterstitialAdManager {

    public final InterstitialAd interstitial;
    public final AdRequest adRequest;
    public final Job job;
    public int retryCount;

    /**
     * Whether the interstitial has a loaded ad ready to show.
     */
    public final boolean isLoaded() {
        return interstitial.isLoaded();
    }

    public Function0<Unit> onDismissed;

    public InterstitialAdManager(Context context, String adUnitId, AdRequest adRequest) {
        this.adRequest = adRequest;
        this.interstitial = new InterstitialAd(context);
        // Every retry coroutine is launched in a scope built from this one job.
        this.job = WorkoutUtilsKt.createJob(null);

        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {

                Timber.e("InterstitialAd failed to load " + (error != null ? error.getMessage() : null));

                // At most 5 retries in a row. retryCount goes back to 0 only in onAdLoaded(), so
                // after the fifth failure no more retries are scheduled.
                if (retryCount < 5) {
                    retryCount++;
                    Timber.i("Advert failed to load. Retry count: " + retryCount);

                    CoroutineScope coroutineScope = WorkoutUtilsKt.createScope(job);
                    WorkoutUtilsKt.launchCoroutine(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryAdLoadCoroutine(InterstitialAdManager.this, null));
                }
                else {
                    Timber.e("Retry advert load failed " + 5 + " times. Aborting advert loading");
                }
            }

            @Override
            public void onAdClosed() {
                // onDismissed is optional, and when it is null nothing runs.
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
            }

            @Override
            public void onAdLoaded() {
                retryCount = 0;
            }
        });

        interstitial.loadAd(adRequest);
    }

}
