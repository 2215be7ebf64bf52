/*
 * Draws each list row as a checkbox on the left and the default label renderer in the centre. One
 * shared pair of components is reconfigured and returned for every row.
 */
package jalrotor.models;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

// List cell renderer - draws checkboxes according to whether a
// model is in the dialog's account
//
class ModelCheckRenderer extends JComponent implements ListCellRenderer {
    private final DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();
    private final JCheckBox checkBox = new JCheckBox();
    final ModelsDialog owner;

    public ModelCheckRenderer(ModelsDialog owner) {
        this.owner = owner;
        setLayout(new BorderLayout());
        add(checkBox, BorderLayout.WEST);
        add(defaultRenderer, BorderLayout.CENTER);
    }

    /**
     * Passes false for isSelected, so no row gets the selection highlight. The value must be a
     * String model name; it is checked against the dialog's account through
     * ModelManager.isModelInAccount to set the checkbox.
     */
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        defaultRenderer.getListCellRendererComponent(list, value, index, false, cellHasFocus);
        checkBox.setSelected(ModelsDialog.getModelManager(owner).isModelInAccount((String) value, ModelsDialog.getAccountName(owner)));
        return this;
    }
}
