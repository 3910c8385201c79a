package c.a.a.a.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import c.c.b.b.e.d.h_2;
import c.c.b.b.e.d.o;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldemex.hiit_trainer.R;

public final class AnalyticsConsent {

    public static boolean consentGiven;
    /**
     * prefs is assigned only by the constructor. Both static setters throw NullPointerException if
     * they run before any instance exists.
     */
    public static SharedPreferences prefs;

    public static final void setAnalyticsEnabled(Context context, boolean enabled) {

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        h_2 measurement = analytics.a;
        measurement.c_4.execute(new o(measurement, Boolean.valueOf(enabled)));
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putBoolean(context.getString(R.string.key_analytics_enabled), enabled).apply();
    }

    public static final void setPersonalizedAdsEnabled(Context context, boolean enabled) {

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // The user property is stored as the string "true" or "false".
        analytics.a.f(null, "allow_personalized_ads", String.valueOf(enabled), false);
        prefs.edit().putBoolean(context.getString(R.string.key_personalized_ads_enabled), enabled).apply();
    }

    public AnalyticsConsent(Context context) {

        prefs = h.t.j_2.a(context.getApplicationContext());
        // Defaults to false when consent has never been stored.
        consentGiven = prefs.getBoolean(context.getString(R.string.key_user_consent_given), false);

        prefs.getBoolean(context.getString(R.string.key_analytics_enabled), false);

        prefs.getBoolean(context.getString(R.string.key_personalized_ads_enabled), false);
    }
}
