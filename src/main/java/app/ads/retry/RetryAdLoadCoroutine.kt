package app.ads.retry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Waits retryCount seconds, then loads the ad again on the main thread
suspend fun retryAdLoad(ad: InterstitialAdManager) {
    // The wait grows with retryCount, e.g. 3 retries means 3000 ms.
    delay(ad.retryCount * 1000L)

    withContext(Dispatchers.Main) {
        ad.interstitial.loadAd(ad.adRequest)
    }
}

/**
 * The coroutine the interstitial manager launches after a failed load: it retries the load.
 */
class RetryAdLoadCoroutine(private val ad: InterstitialAdManager, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = retryAdLoad(ad)
}
