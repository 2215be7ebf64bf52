/*
 * A plain text field that adds no behaviour to JTextField.
 */
package trader.common.document;

import javax.swing.JTextField;

public class TextInput extends JTextField {
}
