/*
 * A Window owned by the given frame, adding nothing to Window.
 */
package jutils;

import java.awt.Frame;
import java.awt.Window;

public class UnclosableWindow extends Window {
    public UnclosableWindow(Frame owner) {
        super(owner);
    }
}
