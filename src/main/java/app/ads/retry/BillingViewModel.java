/*
 * Connects a shared billing repository to a new Play billing client when the view model is
 * created, and exposes the repository's pro-upgrade state as LiveData along with a derived
 * boolean. The constructor installs the client on the repository before asking it to connect.
 * onCleared ends that client's connection and cancels the coroutine scope's job. upgradeToPro
 * hands the activity to the repository's billing flow.
 */
package app.ads.retry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.billing.repository.BillingRepository;
import app.billing.store.ProUpgrade;
import app.billing.store.WorkoutUtilsKt;

import com.android.billingclient.api.BillingClient;


import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import timber.log.Timber;

public final class BillingViewModel extends AndroidViewModel {

    public final BillingRepository billingRepository;
    public final LiveData<ProUpgrade> proState;
    public final LiveData<Boolean> isPro;
    public final CoroutineScope scope;

    public BillingViewModel(Application application) {
        super(application);
        Job job = WorkoutUtilsKt.createJob(null);

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcherIo = Dispatchers.getMain();

        // Work launched in this scope runs on dispatcherIo and is cancelled through job in onCleared().
        this.scope = WorkoutUtilsKt.createScope(job.plus(dispatcherIo));

        // The repository comes from a shared getInstance accessor, while each view model builds
        // and installs its own billing client on it below.
        billingRepository = BillingRepository.Companion.getInstance(application);

        // Connect the repository to a new billing client
        Timber.d("startDataSourceConnections");
        Context applicationContext = billingRepository.getApplication().getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient billingClient = BillingClient.newBuilder(applicationContext)
                .enablePendingPurchases().setListener(billingRepository).build();
        // Order matters here: the client is installed on the repository before the connect call
        // that follows.
        billingRepository.setPlayStoreBillingClient(billingClient);
        billingRepository.connectToPlayBillingService();
        proState = billingRepository.getProUpgradeLiveData();

        // Create a derived LiveData from proState to specifically check whether a
        // user is a Pro member or not
        LiveData<Boolean> mappedLiveData = Transformations.map(proState, ProStatusMapper.INSTANCE::apply);
        isPro = mappedLiveData;
    }

    @Override
    public void onCleared() {
       Timber.d("onCleared");

       // End the billing client connection
       billingRepository.getPlayStoreBillingClient().endConnection();
       Timber.d("endDataSourceConnections");
       // Cancels the job created in the constructor, which stops any coroutine still running in
       // scope.
       WorkoutUtilsKt.cancelScope(scope.getCoroutineContext(), null);
    }

    public final void upgradeToPro(Activity activity) {
        try {
            billingRepository.launchBillingFlow(activity);
        } catch (NoSuchElementException e) {
            Timber.e(e, "Unable to upgrade to pro.");
        }
    }

    // Maps the pro upgrade state to whether the user is entitled to pro
    public static final class ProStatusMapper implements Function<ProUpgrade, Boolean> {

        public static final ProStatusMapper INSTANCE = new ProStatusMapper();

        @Override
        public Boolean apply(ProUpgrade proUpgrade) {
            // A null upgrade state maps to false, so this mapper never yields null for isPro.
            return proUpgrade != null ? proUpgrade.entitled : false;
        }
    }
}
