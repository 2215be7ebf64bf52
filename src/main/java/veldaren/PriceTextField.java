package veldaren;

import javax.swing.JTextField;

/** A text field for prices; its document says which. */
public class PriceTextField extends JTextField {
}
