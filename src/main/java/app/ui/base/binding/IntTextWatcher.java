/*
 * Bridges an EditText's text changes to a two-way binding's InverseBindingListener, so the bound
 * number is read back after each edit.
 */
package app.ui.base.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * Tells a two-way binding of a number field that its text changed.
 */
public final class IntTextWatcher implements TextWatcher {
    private final InverseBindingListener listener;

    public IntTextWatcher(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the after-change hook fires, so the listener reads the text once it is final.
     */
    @Override
    public void afterTextChanged(Editable s) {
        listener.onChange();
    }
}
