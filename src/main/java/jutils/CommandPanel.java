package jutils;

import javax.swing.JPanel;

/** A panel with one command: its listener and its action run it. */
public abstract class CommandPanel extends JPanel {
    /** Called for each action event of the panel's listener. */
    protected abstract void handleAction();

    /** Called when the panel's labelled action is performed. */
    protected abstract void runAction();
}
