/*
 * Sizes and styles a dialog each time it resumes. The window is stretched to the display's real
 * width less a fixed margin, and the window background and dimming are cleared. The parent
 * fragment's view is faded, and the dialog's own view background is tinted. onStop restores the
 * parent's opacity, so the fade lasts only while the dialog is started. onActivityCreated forwards
 * to the empty onDialogReady hook.
 */
package app.ui.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.beldemex.hiit_trainer.R;

import kotlin.jvm.internal.Intrinsics;

public class FullWidthDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        // On API 30 and later, a null display leaves point at 0,0, because getRealSize is then
        // never called.
        Point point = new Point();
        Display display;
        // Before API 30 the display comes from the activity's WindowManager. getRealSize gives the
        // full display size, with system decorations not subtracted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = requireContext().getDisplay();
            if (display != null) {
                display.getRealSize(point);
            }
        } else {
            WindowManager windowManager = requireActivity().getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "requireActivity().windowManager");
            display = windowManager.getDefaultDisplay();
            //noinspection deprecation
            display.getRealSize(point);
        }

        // requireDialog throws when the fragment has no dialog, so this styling assumes the
        // fragment is shown as a dialog.
        Window window = requireDialog().getWindow();
        if (window != null) {
            // Screen width minus a 32dp margin
            int width = point.x;
            // The density comes from Resources.getSystem(), which is the system display density
            // rather than the activity context's.
            int marginDp = 32;
            // For example, a 1080px screen at density 2.75 gives 32dp = 88px, so the width is
            // 992px.
            window.setLayout(width - (int) (marginDp * Resources.getSystem().getDisplayMetrics().density), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Transparent window background
        if (window != null) {
            // Only the view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Don't dim what is behind the dialog
        if (window != null) {
            // With dimming cleared, the parent's fade further down is the only thing that sets off
            // the dialog from what is behind it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Parent drops to 25% opacity while this shows. onStop puts it back to full.
        Fragment parent = getParentFragment();
        if (parent != null) {
            View parentView = parent.getView();
            if (parentView != null) {
                parentView.setAlpha(0.25F);
            }
        }

        // getColor with a Theme argument needs API 23 or later.
        Resources resources = requireContext().getResources();
        final int primaryFaded = resources.getColor(R.color.colorPrimaryFaded, requireActivity().getTheme());
        // requireView throws if there is no view. The not-null check throws when the root view has
        // no background, so dialog layouts must give their root a background drawable.
        Drawable background = requireView().getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "requireView().background");
        // SRC_IN keeps the drawable's shape and alpha but replaces its colours with primaryFaded.
        background.setColorFilter(new PorterDuffColorFilter(primaryFaded, PorterDuff.Mode.SRC_IN));
        Drawable tintedBackground = requireView().getBackground();
        Intrinsics.checkNotNullExpressionValue(tintedBackground, "requireView().background");
        // Both getBackground calls return the same drawable, so the filter and this alpha of 230
        // out of 255 (about 90% opaque) end up on one object; running this again on each resume
        // sets the same values.
        tintedBackground.setAlpha(230);
    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment parent = getParentFragment();
        if (parent != null) {
            View parentView = parent.getView();
            if (parentView != null) {
                // Undoes the 0.25 fade applied in onResume.
                parentView.setAlpha(1.0F);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses hook setup into onDialogReady instead of overriding onActivityCreated.
        onDialogReady();
    }

    /**
     * Empty by default and called from onActivityCreated; subclasses override it for setup that
     * needs the activity to exist.
     */
    public void onDialogReady(){}

}
