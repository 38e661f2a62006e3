package com.evravan.jewelflowpro.widget.materialedittext.validation;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexpValidator extends METValidator {
    private Pattern pattern;

    /**
     * @param errorMsg error to show when the validation fails.
     * @param regex regex to validate the input.
     */
    public RegexpValidator(String errorMsg, String regex) {
        super(errorMsg);
        this.pattern = Pattern.compile(regex);
    }

    /**
     * @param errorMsg error to show when the validation fails.
     * @param pattern regex pattern to validate the input.
     */
    public RegexpValidator(String errorMsg, Pattern pattern) {
        super(errorMsg);
        this.pattern = pattern;
    }

    @Override
    public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
        Matcher matcher = this.pattern.matcher(text);
        // matches() must match the whole text, not a substring. The isEmpty flag is ignored, so
        // empty text passes only if the pattern accepts it.
        return matcher.matches();
    }
}
