package com.ib.nia.refstore;

/**
 * What a piece of reference data is for: the contract's own data (PRIMARY), a second set kept
 * beside it (SECONDARY), or a named source.
 */
public class Purpose {
    public static final Purpose PRIMARY = new Purpose("PRIMARY");
    public static final Purpose SECONDARY = new Purpose("SECONDARY");

    private final String name;

    public Purpose(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof Purpose && String.valueOf(name).equals(String.valueOf(((Purpose) o).name));
    }

    public int hashCode() {
        return String.valueOf(name).hashCode();
    }

    public String toString() {
        return name;
    }
}
