package app.ads.retry;

import android.content.Context;
import android.os.RemoteException;

import app.billing.store.WorkoutUtilsKt;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e;
import c.c.b.b.a.k_2;
import c.c.b.b.b.k.f_2;
import c.c.b.b.e.a.km2;
import c.c.b.b.e.a.rk2;

import f.a.d0;
import f.a.r;

import k.l_2;

/**
 * A class for controlling the loading of an Interstitial Ad and providing
 * automatic retry in case of load failures.
 */
public final class InterstitialAdManager {

    public final k_2 interstitial;
    public final e adRequest;
    public final r scope;
    public int retryCount;

    /**
     * Returns false when the field is null or the remote call throws RemoteException.
     */
    public final boolean isLoaded() {
        km2 interstitialManager = interstitial.a;
        boolean loaded = false;
        try {
            rk2 adManager = interstitialManager.e;
            if (adManager != null) {
                loaded = adManager.k0();
            }
        } catch (RemoteException ex) {
            f_2.o2("#007 Could not call remote method.", ex);
        }
        return loaded;
    }

    public k.p.b.a<l_2> onDismissed;

    public InterstitialAdManager(Context context, String adUnitId, e adRequest) {
        this.adRequest = adRequest;
        this.interstitial = new k_2(context);
        // Every retry coroutine is launched in a scope built from this one instance.
        this.scope = WorkoutUtilsKt.createJob(null, 1, null);

        interstitial.c(adUnitId);
        interstitial.b(new c_2() {

            @Override
            public void c(c.c.b.b.a.l_2 error) {

                n.a.a.c("InterstitialAd failed to load " + (error != null ? error.b : null));

                // At most 5 retries in a row. retryCount goes back to 0 only in f(), so after the
                // fifth failure no more retries are scheduled.
                if (retryCount < 5) {
                    retryCount++;
                    n.a.a.b("Advert failed to load. Retry count: " + retryCount);

                    d0 coroutineScope = WorkoutUtilsKt.createScope(scope);
                    WorkoutUtilsKt.launchCoroutine(coroutineScope, null, null, new RetryAdLoadCoroutine(InterstitialAdManager.this, null), 3, null);
                }
                else {
                    n.a.a.c("Retry advert load failed " + 5 + " times. Aborting advert loading");
                }
            }

            @Override
            public void a() {
                // onDismissed is optional, and when it is null nothing runs.
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
            }

            @Override
            public void f() {
                retryCount = 0;
            }
        });

        interstitial.a(adRequest);
    }

}
