package veldaren;

import javax.swing.JTextField;

/** The text field a quantity is edited in (a cell editor's field). */
public class QuantityEditor extends JTextField {
}
