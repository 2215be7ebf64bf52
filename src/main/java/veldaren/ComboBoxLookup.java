package veldaren;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Key selection of a combo field: a typed key selects the next item, after the selected one and
 * wrapping round, whose text starts with that key (any case). The text of an item comes from textAt.
 */
public abstract class ComboBoxLookup implements JComboBox.KeySelectionManager {
    protected final ComboField comboBox;

    public ComboBoxLookup(ComboField field, Object arg1) {
        this.comboBox = field;
    }

    /** The text of the item at the index; null for an item that offers no text to match. */
    protected abstract String textAt(int index);

    public int selectionForKey(char key, ComboBoxModel model) {
        int size = model.getSize();
        int start = comboBox.getSelectedIndex();
        String prefix = String.valueOf(key).toLowerCase();
        for (int i = 1; i <= size; i++) {
            int index = (start + i) % size;
            String text = textAt(index);
            if (text != null && text.toLowerCase().startsWith(prefix))
                return index;
        }
        return -1;
    }
}
