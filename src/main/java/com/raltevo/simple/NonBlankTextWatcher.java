/*
 * Keeps the submit button of an input binding enabled only while the edited text contains a
 * non-whitespace character. The before-change and on-change callbacks do nothing.
 */
package com.raltevo.simple;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class NonBlankTextWatcher implements TextWatcher {
    public final InputBinding binding;

    public NonBlankTextWatcher(InputBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        Unit unit = null;
        if (editable != null && (text = editable.toString()) != null) {
            this.binding.submitButton.setEnabled(!StringsKt.isBlank(text));
            unit = Unit.INSTANCE;
        }
        // Unit stays null only when the Editable is null or gives null text; that case disables
        // the button.
        if (unit == null) {
            this.binding.submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
