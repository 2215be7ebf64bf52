package veldaren;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box that selects items by value or index and adds a missing item on demand.
 */
public class TwsComboBox extends JComboBox {
    public TwsComboBox() {
    }

    public TwsComboBox(ComboBoxModel model) {
        super(model);
    }

    public void selectItem(Object item) {
        setSelectedItem(item);
    }

    public void selectItemAt(int index) {
        setSelectedIndex(index);
    }

    /** Adds the item to the combo unless it holds an equal one already. */
    public static void ensureItem(TwsComboBox combo, Object item) {
        ComboBoxModel model = combo.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            Object existing = model.getElementAt(i);
            if (existing == null ? item == null : existing.equals(item))
                return;
        }
        combo.addItem(item);
    }
}
