package jutils;

import java.awt.event.ActionEvent;

/** Receives the action events a DelegatingActionListener passes on. */
public abstract class ActionTarget {
    public abstract void onAction(ActionEvent e);
}
