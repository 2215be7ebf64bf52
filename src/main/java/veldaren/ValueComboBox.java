package veldaren;

import javax.swing.JComboBox;

/** A combo box of values: the selected item is the value chosen. */
public class ValueComboBox extends JComboBox {
    public Object getSelectedValue() {
        return getSelectedItem();
    }
}
