/*
 * Stand-in for the FabSpeedDial widget (io.github.yavski:fabspeeddial), which is not served here:
 * a floating action button that opens its menu and reports the item chosen.
 */
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends FrameLayout {
    /**
     * Told of the menu item the user chooses.
     */
    public interface MenuListener {
        /**
         * Only this method is here; the library's listener also has onPrepareMenu and
         * onMenuClosed.
         */
        boolean onMenuItemSelected(MenuItem menuItem);
    }

    private final int menuResId;

    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The menu and the button's image come from the layout's app:fabMenu and app:fabDrawable.
        menuResId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "fabMenu", 0);
        FloatingActionButton button = new FloatingActionButton(context);
        button.setImageResource(attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "fabDrawable", 0));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        button.setOnClickListener(view -> {
            // Opens a plain popup menu, where the library fans out mini buttons with labels.
            PopupMenu menu = new PopupMenu(context, view);
            menu.inflate(menuResId);
            menu.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
            menu.show();
        });
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }
}
