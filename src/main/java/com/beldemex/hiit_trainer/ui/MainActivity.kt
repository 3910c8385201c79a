/*
 * Runs the single activity's start-up in a fixed order. The consent object and the background
 * review job come first, then the layout, then the navigation wiring. Last comes the ad banner,
 * whose hiding follows BillingViewModel's isPro. Up navigation reuses the AppBarConfiguration
 * built here.
 */
package com.beldemex.hiit_trainer.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ads.retry.AdManager
import app.ads.retry.BillingViewModel
import app.billing.store.createScope
import app.billing.store.launchCoroutine
import app.inappreview.CreateReviewManagerJob
import app.ui.callback.FalseCallback
import c.a.a.a.analytics.AnalyticsConsent
import com.beldemex.hiit_trainer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The app's one activity: it hosts the navigation graph, with the banner ad below it.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Built in onCreate and read by onSupportNavigateUp, which can only run after onCreate.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the stored consent before the home screen asks for it.
        AnalyticsConsent(this)
        // Asks the store in the background whether the completion screen may offer a review.
        @Suppress("UNCHECKED_CAST")
        createScope(Dispatchers.IO).launchCoroutine(block = CreateReviewManagerJob(this, null) as suspend CoroutineScope.() -> Unit)
        // The layout has to be set before the NavHostFragment and the ad view are looked up below.
        setContentView(R.layout.activity_main)

        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The graph's start destination is the top-level destination. When up cannot navigate, the
        // fallback returns false, so navigateUp returns false and onSupportNavigateUp falls
        // through to super.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setFallbackOnNavigateUpListener(FalseCallback { false })
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        val adManager = AdManager(this, findViewById(R.id.adView))
        // Only a true value acts: it raises the static adsDisabled flag and hides the banner. A
        // false value changes nothing, so once hidden the banner stays hidden for this activity.
        ViewModelProvider(this).get(BillingViewModel::class.java).isPro.observe(this) { isPro ->
            if (isPro) {
                AdManager.adsDisabled = true
                adManager.hideBanner()
            }
        }
    }

    override fun onSupportNavigateUp() = NavigationUI.navigateUp(
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController,
        appBarConfiguration
    ) || super.onSupportNavigateUp()
}
