package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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

/**
 * Dialog fragment sized to screen width less a margin, with a transparent, undimmed window. The
 * parent view is faded while the dialog shows.
 */
public class FullWidthDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        Point point = new Point();
        Display display;
        // API 30 and up reads the display from the context. Older versions go through the
        // activity's window manager.
        if (Build.VERSION.SDK_INT >= 30) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            display = context.getDisplay();
            // With no display attached, point stays at 0,0.
            if (display != null) {
                display.getRealSize(point);
            }
        } else {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            WindowManager windowManager = activity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "requireActivity().windowManager");
            display = windowManager.getDefaultDisplay();
            //noinspection deprecation
            display.getRealSize(point);
        }

        Dialog dialog = requireDialog();
        Intrinsics.checkNotNullExpressionValue(dialog, "requireDialog()");
        Window window = dialog.getWindow();
        if (window != null) {
            // Screen width minus a 32dp margin
            int width = point.x;
            int marginDp = 32;
            Resources systemResources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(systemResources, "Resources.getSystem()");
            // For example, a 1080px screen at density 2.75 gives 32dp = 88px, so the width is
            // 992px. -2 is WRAP_CONTENT height.
            window.setLayout(width - (int) ((float) marginDp * systemResources.getDisplayMetrics().density), -2);
        }
        // Transparent window background
        if (window != null) {
            // Colour 0 is fully transparent, so only the view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Don't dim what is behind the dialog
        if (window != null) {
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

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Resources resources = context.getResources();
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        final int primaryFaded = resources.getColor(R.color.colorPrimaryFaded, activity.getTheme());
        View requireView = requireView();
        Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
        Drawable background = requireView.getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "requireView().background");
        // SRC_IN keeps the background's shape and replaces its colour with the faded primary.
        background.setColorFilter(new PorterDuffColorFilter(primaryFaded, PorterDuff.Mode.SRC_IN));
        View requireView2 = requireView();
        Intrinsics.checkNotNullExpressionValue(requireView2, "requireView()");
        Drawable backgound = requireView2.getBackground();
        Intrinsics.checkNotNullExpressionValue(backgound, "requireView().background");
        // 230 of 255, about 90% opaque.
        backgound.setAlpha(230);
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

    public void onDialogReady(){}

}
