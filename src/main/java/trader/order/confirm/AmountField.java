package trader.order.confirm;

import javax.swing.JTextField;

/** A read-only field showing an amount on the confirmation panels. */
public class AmountField extends JTextField {
    public AmountField() {
        this(0);
    }

    public AmountField(int columns) {
        super(columns);
        setEditable(false);
    }
}
