package trader.common.ui;

import javax.swing.JTextField;

/**
 * A text field that shows a value the user cannot edit.
 */
public class DisplayField extends JTextField {
    public DisplayField(int columns) {
        super(columns);
        setEditable(false);
    }
}
