package ji18n;

import obtator.ji18n.Language2;

/**
 * The language lookup the program's pages use: texts by key from the language bundles through
 * Language2 (a missing key shows as the key itself). An instance names one language by its code.
 */
public class Language {
    private final String code;

    private Language(String code) {
        this.code = code;
    }

    public static Language fromCode(String code) {
        return new Language(code == null ? "" : code);
    }

    public String getCode() {
        return code;
    }

    public String toString() {
        return code;
    }

    public boolean equals(Object o) {
        return o instanceof Language && ((Language) o).code.equals(code);
    }

    public int hashCode() {
        return code.hashCode();
    }

    public static String getString(String key) {
        return Language2.getString(key);
    }

    public static String getString(String key, String[] args) {
        return Language2.getFormattedString(key, args);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String get(String key, String[] args) {
        return getString(key, args);
    }

    public static String getText(String key) {
        return getString(key);
    }

    public static String getText(String key, String[] args) {
        return getString(key, args);
    }

    public static String text(String key) {
        return getString(key);
    }

    public static String translate(String key) {
        return getString(key);
    }

    public static String lookup(String key) {
        return getString(key);
    }

    public static String a(String key) {
        return getString(key);
    }

    public static String a(String key, String[] args) {
        return getString(key, args);
    }

    public static String format(String key, String[] args) {
        return getString(key, args);
    }

    public static boolean hasText(String key) {
        return Language2.hasKey(key);
    }

    /**
     * A message's parts stand under the message key with _Title, _Body and _Footer; the footer is
     * optional.
     */
    public static String getMessageTitle(String key) {
        return getString(key + "_Title");
    }

    public static String getMessageBody(String key) {
        return getString(key + "_Body");
    }

    public static String getMessageFooter(String key) {
        return Language2.getStringOrNull(key + "_Footer");
    }
}
