// Stand-in for MaterialEditText's METValidator (com.rengwuxian.materialedittext:library is built on the old
// support library and cannot run here): a named rule with the error message shown when it fails.
package com.rengwuxian.materialedittext.validation;

public abstract class METValidator {
    private final String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
