package app.ui.callback;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Callback whose onNavigateUp() answer is fixed at false, whatever block it gets.
 */
public final class FalseCallback implements AppBarConfiguration.OnNavigateUpListener {

    // The block is not used; the callback always answers false
    public FalseCallback(Function0<Boolean> block) {}

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
