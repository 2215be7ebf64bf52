/*
 * An immutable key and value pair whose equality and hash both use the two strings, so equal
 * entries can serve as set members or map keys.
 */
package jutils;

/**
 * A key with its shown value; the key is the entry's code.
 */
public class FaceValueField {
    private final String key;
    private final String value;

    public FaceValueField(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the same string as getKey.
     */
    public String getCode() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean equals(Object o) {
        if (!(o instanceof FaceValueField))
            return false;
        FaceValueField other = (FaceValueField) o;
        return StringUtils.areEqual(key, other.key) && StringUtils.areEqual(value, other.value);
    }

    /**
     * Built from the same two fields as equals, so entries that are equal always hash alike.
     */
    public int hashCode() {
        return StringUtils.hash(key) * 31 + StringUtils.hash(value);
    }

    public String toString() {
        return key + "=" + value;
    }
}
