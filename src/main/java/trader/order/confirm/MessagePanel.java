/*
 * A plain JPanel subtype with no behaviour of its own.
 */
package trader.order.confirm;

import javax.swing.JPanel;

public class MessagePanel extends JPanel {
}
