/*
 * On each selection change, reads the selected model name from the panel's list (null when nothing
 * is selected) and asks the detail controller to load its details.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ModelSelectionListener implements ListSelectionListener {
    final ModelsPanel owner;

    ModelSelectionListener(ModelsPanel owner) {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent evt) {
        String key = (String) ModelsPanel.getModelList(owner).getSelectedValue();
        ModelsPanel.getDetailController(owner).loadDetails(key);
    }
}
