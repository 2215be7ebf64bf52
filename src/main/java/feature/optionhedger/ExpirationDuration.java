package feature.optionhedger;

import ji18n.Language;

/**
 * Which expiration the option hedger rolls or writes to.
 */
public enum ExpirationDuration {
    /** The nearest expiration that is at least the given number of days away. */
    NEAREST("Nearest_expiration");

    private final String key;

    private ExpirationDuration(String key) {
        this.key = key;
    }

    public String toString() {
        return Language.get(key);
    }
}
