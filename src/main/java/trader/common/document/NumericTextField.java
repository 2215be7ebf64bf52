package trader.common.document;

import javax.swing.JTextField;

public class NumericTextField extends JTextField {
}
