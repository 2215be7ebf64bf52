/*
 * Combo box listener wrapper that runs its delegate through ModelLoader.runGuarded, so a selection
 * that arrives while the loader is busy is dropped.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SafeComboForwarder implements ActionListener {
    SafeComboForwarder(ModelLoader owner, ActionListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void actionPerformed(ActionEvent e) {
        ModelLoader.runGuardedOf(owner, new ComboEventTask(this, e));
    }
    
    final ActionListener delegate;
    final ModelLoader owner;
}
