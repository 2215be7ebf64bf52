/*
 * A JPanel with the given layout manager that keeps a reference to its owning ModelsDialog.
 */
package jalrotor.models;

import java.awt.LayoutManager;

import javax.swing.JPanel;

class ModelListPanel extends JPanel {
    final ModelsDialog owner;

    ModelListPanel(ModelsDialog owner, LayoutManager mgr) {
        super(mgr);
        this.owner = owner;
    }
}
