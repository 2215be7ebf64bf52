/*
 * List selection wrapper that skips the intermediate events of a selection still being adjusted.
 * For the final event, it runs the delegate through ModelLoader.runGuarded.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionForwarder implements ListSelectionListener {
    SelectionForwarder(ModelLoader owner, ListSelectionListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting())
            return;
        ModelLoader.runGuardedOf(owner, new SelectionEventTask(this, e));
    }
    
    final ListSelectionListener delegate;
    final ModelLoader owner;
}
