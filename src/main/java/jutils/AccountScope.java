package jutils;

/**
 * Which accounts an account summary covers: the summary's DisplayMode.DEFAULT under the name the
 * chart panel uses.
 */
public class AccountScope {
    public static final DisplayMode DEFAULT = DisplayMode.DEFAULT;

    private AccountScope() {
    }
}
