package jalrorio;

import ji18n.Language;

/**
 * A kind of combination strategy, shown under its name.
 */
public class StrategyType {
    private final String key;

    public StrategyType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String toString() {
        return Language.get(key);
    }
}
