/*
 * Forwards each action event to the owning ModelsPanel's onCreateNew handler.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateButtonListener implements ActionListener {
    final ModelsPanel owner;

    CreateButtonListener(ModelsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onCreateNew();
    }
}
