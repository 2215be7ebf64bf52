package jutils;

import java.awt.event.KeyEvent;

/** Receives the key presses a KeyPressAdapter passes on. */
public abstract class KeyPressTarget {
    protected abstract void handleKeyPressed(KeyEvent e);

    static void handleKeyPressed(KeyPressTarget target, KeyEvent e) {
        target.handleKeyPressed(e);
    }
}
