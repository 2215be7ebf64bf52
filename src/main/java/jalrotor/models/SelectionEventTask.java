/*
 * Runnable that replays a saved list selection event on the forwarder's delegate, so ModelLoader
 * can run it under its busy flag.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;

class SelectionEventTask implements Runnable {
    SelectionEventTask(SelectionForwarder owner, ListSelectionEvent event) {
        this.owner = owner;
        this.event = event;
    }
    
    public void run() {
        owner.delegate.valueChanged(event);
    }

    final ListSelectionEvent event;
    final SelectionForwarder owner;
}
