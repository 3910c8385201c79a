/*
 * Builds an androidx PopupMenu anchored to a view and forces it to show item icons by reflection.
 * It then inflates the menu resource and attaches the click listener, each only when set. Callers
 * fill the public menuResId and menuListener fields before calling createPopupMenu.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuBuilder {
    public final Context context;
    public final View anchor;
    public int menuResId;
    public PopupMenu.OnMenuItemClickListener menuListener;

    public final PopupMenu createPopupMenu() {
        PopupMenu menu = new PopupMenu(this.context, this.anchor);
        try {
            // Force the popup helper to show icons
            Field[] declaredFields = menu.getClass().getDeclaredFields();

            for (Field field : declaredFields) {
                if (Intrinsics.areEqual("mPopup", field.getName())) {
                    field.setAccessible(true);
                    Object mPopup = field.get(menu);
                    if (mPopup != null) {
                        final Class classPopupHelper = Class.forName(mPopup.getClass().getName());
                        // getMethod finds only public methods, inherited ones included, on the
                        // helper's runtime class.
                        final Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE);
                        setForceIcons.invoke(mPopup, true);
                        // The loop stops at the first mPopup that is non-null; a null one is
                        // passed over.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inflate from XML
        if (menuResId != 0)
            menu.getMenuInflater().inflate(menuResId, menu.getMenu());

        if (menuListener != null)
            menu.setOnMenuItemClickListener(menuListener);

        return menu;
    }

    public PopupMenuBuilder(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }
}
