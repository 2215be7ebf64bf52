package trader.order.confirm;

import javax.swing.JPanel;

public class IconSource extends JPanel {
}
