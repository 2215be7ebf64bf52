package veldaren;

import javax.swing.JTextField;

/** The text field an amount is edited in (a cell editor's field). */
public class AmountTextDocument extends JTextField {
}
