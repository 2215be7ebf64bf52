/*
 * Swing listener that ignores the event and passes every action to ActionHandler.performAction for
 * its stored target, so any control wired to it runs that handler.
 */
package feature.configure.data_holders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {
    final ActionHandler target;

    ForwardingActionListener (final ActionHandler target) {
        this.target = target;
    }

    public void actionPerformed (final ActionEvent e) {
        ActionHandler.performAction (target);
    }
}
