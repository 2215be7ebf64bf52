package pelbetec.order;

import javax.swing.JComboBox;

import jclient.PriceType;

/**
 * A combo that picks one of the given price types.
 */
public class SelectionCombo extends JComboBox {

    public SelectionCombo(PriceType[] types) {
        super(types);
    }

    public PriceType getSelection() {
        return (PriceType) getSelectedItem();
    }

    public void setSelection(PriceType type) {
        setSelectedItem(type);
    }
}
