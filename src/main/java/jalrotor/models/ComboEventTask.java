/*
 * Runnable that replays a saved combo box event on the forwarder's delegate, so ModelLoader can
 * run it under its busy flag.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;

class ComboEventTask implements Runnable {
    ComboEventTask(SafeComboForwarder owner, ActionEvent event) {
        this.owner = owner;
        this.event = event;
    }
    
    public void run() {
        owner.delegate.actionPerformed(event);
    }
    
    final ActionEvent event;
    final SafeComboForwarder owner;
}
