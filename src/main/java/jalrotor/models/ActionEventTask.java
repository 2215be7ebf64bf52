/*
 * Runnable that replays a saved action event on the forwarder's delegate, so ModelLoader can run
 * it under its busy flag.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;

class ActionEventTask implements Runnable {
    ActionEventTask(SafeActionForwarder owner, ActionEvent event) {
        this.owner = owner;
        this.event = event;
    }

    public void run() {
        owner.delegate.actionPerformed(event);
    }

    final ActionEvent event;
    final SafeActionForwarder owner;
}
