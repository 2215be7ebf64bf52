/*
 * A plain AWT window that has a frame as its owner.
 */
package veldaren;

import java.awt.Frame;
import java.awt.Window;

public class ButtonWindow extends Window {
    public ButtonWindow(Frame owner) {
        super(owner);
    }
}
