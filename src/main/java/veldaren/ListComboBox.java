package veldaren;

import javax.swing.ComboBoxModel;

/**
 * A combo box over a list model.
 */
public class ListComboBox extends ComboBox {
    public ListComboBox(ComboBoxModel model) {
        setModel(model);
    }
}
