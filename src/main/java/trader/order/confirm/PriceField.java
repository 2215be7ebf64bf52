package trader.order.confirm;

import javax.swing.JTextField;

/** A read-only field showing a market price on the confirmation panels. */
public class PriceField extends JTextField {
    public PriceField(int columns) {
        super(columns);
        setEditable(false);
    }
}
