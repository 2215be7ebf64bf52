package veldaren;

import javax.swing.JTextField;

/** A text field for decimal numbers; its document says which. */
public class DecimalTextField extends JTextField {
}
