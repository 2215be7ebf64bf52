package trader.order.confirm;

import javax.swing.JTextField;

/** A read-only value cell whose font a FontDecorator may change. */
public class DecoratedCell extends JTextField {
    public DecoratedCell(int columns) {
        super(columns);
        setEditable(false);
    }
}
