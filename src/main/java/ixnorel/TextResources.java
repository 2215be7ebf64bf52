package ixnorel;

import ji18n.Language;

/**
 * Message texts shown by the order windows; the text is the language entry of the key.
 */
public class TextResources {
    public static final TextResources CONTRACT_DISABLED = new TextResources("CONTRACT_DISABLED");

    private final String key;

    private TextResources(String key) {
        this.key = key;
    }

    public String getText() {
        return Language.get(key);
    }
}
