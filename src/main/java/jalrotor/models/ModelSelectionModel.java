/*
 * A list selection model that tells the owning ModelsDialog the first index after every call to
 * set a selection.
 */
package jalrotor.models;

import javax.swing.DefaultListSelectionModel;

// Clicking an already selected row deselects it
//
class ModelSelectionModel extends DefaultListSelectionModel {
    final ModelsDialog owner;

    ModelSelectionModel(ModelsDialog owner) {
        this.owner = owner;
    }

    /**
     * Outside test mode, a call on an already selected index1 removes the range instead of setting
     * it. Either way onSelectionChanged receives index1, even when that row was just deselected.
     */
    @Override
    public void setSelectionInterval(int index1, int index2) {
        boolean inTest = ModelManager.testMode;
        if (!inTest) {
            if (isSelectedIndex(index1)) {
                super.removeSelectionInterval(index1, index2);
            } else {
                super.setSelectionInterval(index1, index2);
            }
        } else {
            super.setSelectionInterval(index1, index2);
        }
        owner.onSelectionChanged(index1);
    }
}
