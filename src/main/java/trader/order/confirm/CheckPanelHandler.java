package trader.order.confirm;

import javax.swing.JPanel;

/** Where the rows of an order check panel go when the user has resolved them. */
public interface CheckPanelHandler {
    void removePanel(JPanel panel);
}
