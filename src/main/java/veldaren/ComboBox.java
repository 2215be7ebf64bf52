/*
 * A JComboBox subclass that adds only two constructors.
 */
package veldaren;

import javax.swing.JComboBox;

/**
 * The program's combo box.
 */
public class ComboBox extends JComboBox {
    public ComboBox() {
    }

    public ComboBox(Object[] items) {
        super(items);
    }
}
