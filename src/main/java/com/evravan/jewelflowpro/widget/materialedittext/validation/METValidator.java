/*
 * Base for text rules: a subclass decides validity in isValid from the text and whether it is
 * empty, while the message is fixed when the rule is built.
 */
package com.evravan.jewelflowpro.widget.materialedittext.validation;

import androidx.annotation.NonNull;

/**
 * A rule that a MaterialEditText's text must pass, with the message to show when it fails.
 */
public abstract class METValidator {
    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(@NonNull CharSequence text, boolean isEmpty);
}
