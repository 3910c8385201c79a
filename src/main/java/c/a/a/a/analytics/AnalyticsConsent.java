/*
 * Stores the user's analytics and personalised-ads choices in default shared preferences and
 * mirrors them to Firebase Analytics. The constructor must run before either static setter,
 * because it assigns the static prefs field they write through. It also loads consentGiven from
 * the stored consent flag, which defaults to false.
 */
package c.a.a.a.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldemex.hiit_trainer.R;

public final class AnalyticsConsent {

    public static boolean consentGiven;
    public static SharedPreferences prefs;

    public static final void setAnalyticsEnabled(Context context, boolean enabled) {

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(enabled);
        // apply() writes the preference asynchronously, so the value is not guaranteed to be on
        // disk when this returns.
        prefs.edit().putBoolean(context.getString(R.string.key_analytics_enabled), enabled).apply();
    }

    public static final void setPersonalizedAdsEnabled(Context context, boolean enabled) {

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserProperty("allow_personalized_ads", String.valueOf(enabled));
        prefs.edit().putBoolean(context.getString(R.string.key_personalized_ads_enabled), enabled).apply();
    }

    public AnalyticsConsent(Context context) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        consentGiven = prefs.getBoolean(context.getString(R.string.key_user_consent_given), false);

        prefs.getBoolean(context.getString(R.string.key_analytics_enabled), false);

        prefs.getBoolean(context.getString(R.string.key_personalized_ads_enabled), false);
    }
}
