package ixnorel;

import ji18n.Language;

/**
 * Error texts of the column models; the text is the language entry of the key.
 */
public class ErrorMessages {
    public static final ErrorMessages EMPTY_VALUE = new ErrorMessages("EMPTY_VALUE");

    private final String key;

    private ErrorMessages(String key) {
        this.key = key;
    }

    public String getText() {
        return Language.get(key);
    }
}
