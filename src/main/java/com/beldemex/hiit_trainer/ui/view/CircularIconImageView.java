/*
 * Draws an image inside a circle. The constructor installs a circle drawable as the background,
 * setColor tints that background, and onSizeChanged pads the view so the image fits inside the
 * circle. setIcon and setColor ignore null, and color keeps the last tint applied, which is 0
 * before any.
 */
package com.beldemex.hiit_trainer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldemex.hiit_trainer.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircularIconImageView extends AppCompatImageView
{
    /**
     * SRC_IN keeps the shape of the background's pixels and replaces their color, so the whole
     * circle takes the given color.
     */
    public final void setColor(@Nullable Integer color) { if (color != null) { this.color = color; Drawable drawable = getBackground(); drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)); } }

    public int color;

    public final int getColor() { return this.color; }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // The circle is limited by the shorter side, so a 100x80 view gives a radius of 40.
        float minDimen = Math.min(width, height);
        float radius = minDimen / 2;
        // Calc the additional required for a square to be all in the circle
        float insetFraction = 1f - 1f / (float)Math.sqrt(2);
        // A square inscribed in a circle of radius r has half-side r/√2, so each side needs an
        // inset of r(1 − 1/√2). With r = 40 that is 40 × 0.2929 ≈ 11.7, truncated to 11 pixels.
        int padding = (int)(radius * insetFraction);
        this.setPadding(padding,padding,padding,padding);
    }

    /**
     * Sets the image drawn inside the circle from a resource id; null is ignored.
     */
    public final void setIcon(@Nullable Integer imageResource) { if (imageResource != null) { this.setImageResource(imageResource); } }

    public CircularIconImageView(@NotNull Context context, @Nullable AttributeSet attributeSet)
    {
        super(context, attributeSet,0);
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The drawable is loaded with the context's theme, so any theme attributes it uses
        // resolve.
        Drawable drawable = resources.getDrawable(R.drawable.bg_circle, theme);
        this.setBackground(drawable);
    }
}
