/*
 * A combo box whose whole list of choices is swapped at once; reads and picks go through the
 * inherited selection.
 */
package veldaren;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/** A combo box whose choices are replaced as a whole. */
public class AccountComboBox extends JComboBox {
    public AccountComboBox() {
    }
    public AccountComboBox(ComboBoxModel model) {
        super(model);
    }

    public void setItems(Object[] items) {
        // Each call installs a new model, so a model passed to the constructor is dropped.
        setModel(new DefaultComboBoxModel(items));
    }

    public void setValues(List values) {
        setItems(values.toArray());
    }

    public Object getSelectedValue() {
        return getSelectedItem();
    }

    public void selectValue(Object value) {
        setSelectedItem(value);
    }
}
