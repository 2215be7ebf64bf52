/*
 * Wraps an id string; toString returns it unchanged, including null.
 */
package jfix;

public class FixId {
    private final String id;

    public FixId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
