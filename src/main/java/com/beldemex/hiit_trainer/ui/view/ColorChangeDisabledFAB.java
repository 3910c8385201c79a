/*
 * A floating action button whose background tint follows its enabled state: the accent color when
 * enabled, grey when disabled. The tint is set only in setEnabled, so the button keeps its layout
 * tint until setEnabled is first called.
 */
package com.beldemex.hiit_trainer.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldemex.hiit_trainer.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorChangeDisabledFAB extends FloatingActionButton
{
    @Override
    public void setEnabled(boolean value)
    {
        super.setEnabled(value);
        int color;

        if (value)
        {
            color = this.getContext().getColor(R.color.colorAccent);
        }
        else
        {
            color = this.getContext().getColor(R.color.grey);
        }
        // A single-color ColorStateList gives the same tint in every state, replacing any
        // state-based tint with this fixed color.
        this.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public ColorChangeDisabledFAB(@NotNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs,0);
    }
}
