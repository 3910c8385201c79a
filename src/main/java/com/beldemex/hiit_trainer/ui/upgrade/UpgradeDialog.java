/*
 * Shows the upgrade offer: a circular icon tinted with the accent color and two buttons. Both
 * buttons use one listener class, told apart by an index. Index 0 starts the pro upgrade through
 * the activity-scoped BillingViewModel, and index 1 closes the dialog. The listener reads
 * billingViewModel from this fragment, so that field must be set here before any click can arrive.
 */
package com.beldemex.hiit_trainer.ui.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.FullWidthDialogFragment;

import app.ads.retry.BillingViewModel;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeDialog extends FullWidthDialogFragment
{
    public BillingViewModel billingViewModel;

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_upgrade, container, false);
        // The activity-scoped instance, so its billing client is the one the activity ends.
        billingViewModel = new ViewModelProvider(requireActivity()).get(BillingViewModel.class);

        CircularIconImageView upgradeDialogIcon = view.findViewById(R.id.upgradeDialogIcon);
        // The color is resolved against the activity's theme and applied as a filter on the circle
        // background, not on the icon image.
        upgradeDialogIcon.setColor(requireContext().getResources().getColor(R.color.colorAccent, requireActivity().getTheme()));

        WorkoutUtilsKt.setIconByName(upgradeDialogIcon, "icon_pro");

        Button upgradeButton = view.findViewById(R.id.upgradeButton);
        // The dialog itself is passed as target so the listener can reach its view model and its
        // activity.
        upgradeButton.setOnClickListener(new UpgradeDialogClickListener(0, this));

        Button cancelButton = view.findViewById(R.id.cancelButton);
        // Index 1 only navigates up, which closes the dialog.
        cancelButton.setOnClickListener(new UpgradeDialogClickListener(1, this));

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
