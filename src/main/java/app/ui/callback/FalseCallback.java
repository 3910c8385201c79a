package app.ui.callback;

import h.s.a0.c_2;

import k.p.b.a;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose a() answer is fixed at false, whatever block it gets.
 */
public final class FalseCallback implements c_2.b {

    // The block is not used; the callback always answers false
    public FalseCallback(a block) {}

    @Override
    public final boolean a() {
        Boolean result = Boolean.FALSE;
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return result;
    }
}
