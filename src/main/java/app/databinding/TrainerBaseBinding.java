package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ads.retry.BillingViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * Holds view references shared by layouts bound to a BillingViewModel. Subclasses read billingViewModel
 * when binding.
 */
public abstract class TrainerBaseBinding extends ViewDataBinding
{
	public BillingViewModel billingViewModel;
	
	public final CircularIconImageView iconView;
	public final FloatingActionButton goHome;
	public final FabSpeedDial saveSpeedDial;
	public final Button upgradeToProButton;
	public final CircularIconImageView proIconView;
	
	public TrainerBaseBinding(
			Object bindingComponent, View root, int localFieldCount,
			CircularIconImageView iconView, FloatingActionButton goHome, FabSpeedDial saveSpeedDial,
			TextView textView4, Button upgradeToProButton, CircularIconImageView proIcon)
	{
		
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.goHome = goHome;
		this.saveSpeedDial = saveSpeedDial;
		this.upgradeToProButton = upgradeToProButton;
		this.proIconView = proIcon;
	}
	
	/**
	 * ProUpgradeBinding stores vm in billingViewModel, marks it dirty and requests a rebind. A null vm
	 * is accepted.
	 */
	public abstract void setBillingViewModel(BillingViewModel vm);
}
