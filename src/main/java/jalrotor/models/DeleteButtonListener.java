/*
 * Forwards each action event to the owning ModelsPanel's onDelete handler.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {
    final ModelsPanel owner;

    DeleteButtonListener(ModelsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onDelete();
    }
}
