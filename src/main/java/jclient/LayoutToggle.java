/*
 * Holds one enabled flag, starting false, which setEnabled overwrites.
 */
package jclient;

public class LayoutToggle {

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
