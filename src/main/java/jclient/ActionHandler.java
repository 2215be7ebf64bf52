/*
 * Forwards every Swing action event to ActionOwner.handleAction for its owner, always passing true
 * and ignoring the event's own details.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler implements ActionListener {
    final ActionOwner owner;

    ActionHandler(ActionOwner actionOwner) {
        owner = actionOwner;
    }

    public void actionPerformed(ActionEvent event) {
        ActionOwner.handleAction(owner, true);
    }
}
