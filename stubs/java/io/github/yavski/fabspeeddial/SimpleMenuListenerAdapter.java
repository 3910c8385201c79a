/*
 * Stand-in for the FabSpeedDial widget (io.github.yavski:fabspeeddial), which is not served here:
 * a floating action button that opens its menu and reports the item chosen.
 */
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

/**
 * A menu listener that ignores every item; subclasses handle the ones they want.
 */
public class SimpleMenuListenerAdapter implements FabSpeedDial.MenuListener {
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
