/*
 * Button listener wrapper that runs its delegate through ModelLoader.runGuarded, so a click that
 * arrives while the loader is busy is dropped.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SafeActionForwarder implements ActionListener {
    SafeActionForwarder(ModelLoader owner, ActionListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    public void actionPerformed(ActionEvent e) {
        ModelLoader.runGuardedOf(owner, new ActionEventTask(this, e));
    }

    final ActionListener delegate;
    final ModelLoader owner;
}
