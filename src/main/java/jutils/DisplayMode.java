/*
 * A named display mode with a private constructor, so DEFAULT is its only instance; toString gives
 * "DEFAULT".
 */
package jutils;

/** How an account summary shows. */
public class DisplayMode {
    public static final DisplayMode DEFAULT = new DisplayMode("DEFAULT");

    private final String name;

    private DisplayMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
