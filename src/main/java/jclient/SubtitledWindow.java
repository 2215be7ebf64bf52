/*
 * An AWT Window owned by the given frame that exposes its subtitle string through a getter.
 */
package jclient;

import java.awt.Frame;
import java.awt.Window;

public class SubtitledWindow extends Window {
    public SubtitledWindow(Frame owner) {
        super(owner);
    }

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
