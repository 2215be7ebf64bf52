/*
 * Gives clearing keys value equality: two keys are equal when text and index both match, and a
 * null text equals only another null text.
 */
package feature.clearing;

/**
 * Identifies a clearing entry by a key text and an index.
 */
public class ClearingKey {
    private final String key;
    private final int index;

    public ClearingKey(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClearingKey)) {
            return false;
        }
        ClearingKey other = (ClearingKey) obj;
        return index == other.index && (key == null ? other.key == null : key.equals(other.key));
    }

    @Override
    public int hashCode() {
        // Agrees with equals; a null text adds 0, so (null, 2) hashes to 2.
        return (key == null ? 0 : key.hashCode()) * 31 + index;
    }

    @Override
    public String toString() {
        // Prints as text#index, e.g. "abc#0"; a null text prints as "null#0".
        return key + "#" + index;
    }
}
