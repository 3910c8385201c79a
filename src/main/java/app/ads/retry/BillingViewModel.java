package app.ads.retry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.billing.repository.BillingRepository;
import app.billing.store.ProUpgrade;
import app.billing.store.WorkoutUtilsKt;

import f.a.a.n_2;
import f.a.d0;
import f.a.m1;
import f.a.p0;
import f.a.p1;
import f.a.r;
import f.a.z;

import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;

public final class BillingViewModel extends h.p.a {

    public final BillingRepository billingRepository;
    public final LiveData<ProUpgrade> proState;
    public final LiveData<Boolean> isPro;
    public final d0 scope;

    public BillingViewModel(Application application) {
        super(application);
        r job = WorkoutUtilsKt.createJob(null, 1, null);

        z dispatcher = p0.a;
        p1 dispatcherIo = n_2.b;

        // Work launched in this scope runs on dispatcherIo and is cancelled through job in b().
        this.scope = WorkoutUtilsKt.createScope(((m1) job).plus(dispatcherIo));

        // The repository comes from getInstance, so it outlives this view model.
        billingRepository = BillingRepository.Companion.getInstance(application);

        // Connect the repository to a new billing client
        n.a.a.a("startDataSourceConnections");
        Context applicationContext = billingRepository.application.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Each construction makes a new billing client and replaces the repository's previous one.
        c.b.a.a.d billingClient = new c.b.a.a.d(true, applicationContext, billingRepository);
        billingRepository.playStoreBillingClient = billingClient;
        billingRepository.connectBillingClient();
        // proState is the repository's own LiveData, not a copy.
        proState = billingRepository.proUpgradeLiveData;

        // Create a derived LiveData from proState to specifically check whether a
        // user is a Pro member or not
        LiveData<Boolean> mappedLiveData = h.h.b.f_2.F(proState, ProStatusMapper.INSTANCE);
        isPro = mappedLiveData;
    }

    @Override
    public void b() {
       n.a.a.a("onCleared");

       // End the billing client connection
       c.b.a.a.d billingClient = (c.b.a.a.d) billingRepository.playStoreBillingClient;
       try {
           billingClient.d_4.a();
           c.b.a.a.d.a connection = billingClient.g;
           if (connection != null) {
               // Both fields change under the connection's lock.
               synchronized (connection.a) {
                   connection.c_4 = null;
                   connection.b_3 = true;
               }
           }
           // Unbinding happens only when both fields are set. g is cleared afterwards so the
           // service is never unbound twice.
           if (billingClient.g != null && billingClient.f != null) {
               c.c.b.b.e.e.b.c("BillingClient", "Unbinding from service.");
               billingClient.e.unbindService(billingClient.g);
               billingClient.g = null;
           }
           billingClient.f = null;
           ExecutorService executor = billingClient.o;
           if (executor != null) {
               executor.shutdownNow();
               billingClient.o = null;
           }
       } catch (Exception ex) {
           // Any exception here is logged and not rethrown. The finally block still sets a to 3.
           c.c.b.b.e.e.b.f("BillingClient", "There was an exception while ending connection: " + ex);
       } finally {
           billingClient.a = 3;
       }
       n.a.a.a("endDataSourceConnections");
       // The coroutine job is cancelled only after the billing client has been torn down.
       WorkoutUtilsKt.cancelScope(scope.o(), null, 1, null);
    }

    public final void upgradeToPro(Activity activity) {
        try {
            billingRepository.launchBillingFlow(activity);
        } catch (NoSuchElementException e) {
            n.a.a.e(e, "Unable to upgrade to pro.");
        }
    }

    // Maps the pro upgrade state to whether the user is entitled to pro
    public static final class ProStatusMapper implements h.c.a.c.a {

        public static final ProStatusMapper INSTANCE = new ProStatusMapper();

        @Override
        public Object a(Object o) {
            ProUpgrade proUpgrade = (ProUpgrade) o;
            // A null state maps to false, so isPro stays false until the repository emits a state.
            return proUpgrade != null ? proUpgrade.entitled : false;
        }
    }
}
