/*
 * Handles both UpgradeDialog buttons with one class, branching on the index given at construction.
 * Index 1 pops the dialog off the navigation stack. Index 0 asks the dialog's BillingViewModel to
 * upgrade, passing the hosting activity. The target is typed Object and cast to UpgradeDialog in
 * each branch, so any other target type fails with ClassCastException.
 */
package com.beldemex.hiit_trainer.ui.upgrade;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.retry.BillingViewModel;

public final class UpgradeDialogClickListener implements View.OnClickListener
{
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View it)
    {
        if (index != 0)
        {
            if (index != 1)
            {
                throw null;
            }
            else
            {
                NavHostFragment.findNavController((UpgradeDialog)target).navigateUp();
            }
        }
        else
        {
            UpgradeDialog dialog = (UpgradeDialog)this.target;

            // This field is null until the dialog's onCreateView runs, but the buttons carrying
            // this listener exist only after that.
            BillingViewModel billingViewModel= dialog.billingViewModel;
            FragmentActivity requireActivity = (dialog).requireActivity();
            billingViewModel.upgradeToPro(requireActivity);
        }
    }

    public UpgradeDialogClickListener(int index, Object target)
    {
        this.index = index;
        this.target = target;
    }
}
