package talrenex;

import javax.swing.DefaultComboBoxModel;

/** The export symbol-type choices, selected and read by their int values. */
public class SymbolTypeModel extends DefaultComboBoxModel {
    public SymbolTypeModel(ChoiceItem[] items) {
        super(items);
    }

    /** Selects the choice with the given value; an unknown value leaves the selection as it is. */
    public void setSelectedValue(int value) {
        for (int i = 0; i < getSize(); i++) {
            ChoiceItem item = (ChoiceItem) getElementAt(i);
            if (item.getValue() == value) {
                setSelectedItem(item);
                return;
            }
        }
    }

    public int getSelectedValue() {
        return ((ChoiceItem) getSelectedItem()).getValue();
    }
}
