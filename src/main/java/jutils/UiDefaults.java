package jutils;

/**
 * The default look of an account summary: the summary's DisplayMode.DEFAULT under the name the
 * account selector uses.
 */
public class UiDefaults {
    public static final DisplayMode DEFAULT = DisplayMode.DEFAULT;

    private UiDefaults() {
    }
}
