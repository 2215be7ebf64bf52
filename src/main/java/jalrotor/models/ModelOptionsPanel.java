/*
 * A plain JPanel that keeps a reference to its owning ModelsDialog.
 */
package jalrotor.models;

import javax.swing.JPanel;

class ModelOptionsPanel extends JPanel {
    final ModelsDialog owner;

    ModelOptionsPanel(ModelsDialog owner) {
        this.owner = owner;
    }
}
