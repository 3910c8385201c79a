/*
 * Shows a consent dialog that neither back press nor an outside tap can dismiss, so the agree
 * button is its only way out. On agree, the listener records consent in AnalyticsConsent's static
 * flag and stores it as a boolean preference under a string-resource key. It then turns on
 * personalized ads and analytics through AnalyticsConsent and navigates to the home screen.
 */
package com.beldemex.hiit_trainer.ui.consent;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.base.FullWidthDialogFragment;

import c.a.a.a.analytics.AnalyticsConsent;

import com.beldemex.hiit_trainer.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserConsentDialog extends FullWidthDialogFragment
{
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_user_consent, container, false);

        // Both the fragment and its Dialog are made non-cancelable, and outside touches are
        // ignored as well, so the user must press the button.
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);

        TextView detailsText = view.findViewById(R.id.userConsentDetailsText);
        // Without this movement method, links in the details text would show but not respond to
        // taps.
        detailsText.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.userConsentAgreeButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View it)
            {
                Context context = UserConsentDialog.this.requireContext();
                // Consent is set in two places: the static in-memory flag, and the preferences
                // object held by AnalyticsConsent, where apply() writes in the background.
                AnalyticsConsent.consentGiven = true;
                AnalyticsConsent.prefs.edit()
                        .putBoolean(context.getString(R.string.key_user_consent_given), true).apply();
                AnalyticsConsent.setPersonalizedAdsEnabled(context, true);
                AnalyticsConsent.setAnalyticsEnabled(context, true);

                // Navigation runs last, so the home screen is reached only after consent has been
                // recorded and both settings enabled.
                NavHostFragment.findNavController(UserConsentDialog.this)
                        .navigate(R.id.action_userConsentDialog_to_homeScreenFragment, null, null);
            }
        });
        return view;
    }

    @Override
    public void onDialogReady()
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
