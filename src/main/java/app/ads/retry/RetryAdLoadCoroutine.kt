package app.ads.retry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits the given number of seconds, then loads the ad again on the main thread
suspend fun retryAdLoad(ad: InterstitialAdManager) {
    // The wait grows with retryCount, e.g. 3 retries means 3000 ms.
    delay(ad.retryCount * 1000L)

    withContext(Dispatchers.Main) {
        ad.interstitial.load(ad.adRequest)
    }
}
