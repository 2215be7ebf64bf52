/*
 * Holds one icon-support flag that supportsIcons reads; it starts false.
 */
package jclient;

public class UiFactory {

    private boolean supportsIcons;

    public boolean supportsIcons() {
        return supportsIcons;
    }
}
