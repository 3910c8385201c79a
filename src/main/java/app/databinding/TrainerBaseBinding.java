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
 * Holds view references shared by layouts bound to a BillingViewModel. Subclasses read timerState
 * when binding.
 */
public abstract class TrainerBaseBinding extends ViewDataBinding
{
	public BillingViewModel timerState;
	
	public final CircularIconImageView iconView;
	public final FloatingActionButton saveFab;
	public final FabSpeedDial saveSpeedDial;
	public final Button goHomeButton;
	public final CircularIconImageView proIconView;
	
	public TrainerBaseBinding(
			Object bindingComponent, View root, int localFieldCount,
			CircularIconImageView iconView, FloatingActionButton goHomeFab, FabSpeedDial saveSpeedDial,
			TextView textView4, Button upgradeToProButton, CircularIconImageView proIcon)
	{
		
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.saveFab = goHomeFab;
		this.saveSpeedDial = saveSpeedDial;
		this.goHomeButton = upgradeToProButton;
		this.proIconView = proIcon;
	}
	
	/**
	 * ProUpgradeBinding stores vm in timerState, marks it dirty and requests a rebind. A null vm
	 * is accepted.
	 */
	public abstract void setTimerState(BillingViewModel vm);
}
