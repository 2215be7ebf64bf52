package jutils;

/**
 * A boolean that can be shared and set.
 */
public class Flag {
    private volatile boolean value;

    public Flag() {
    }

    public Flag(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
