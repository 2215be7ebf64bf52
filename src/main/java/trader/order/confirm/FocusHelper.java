package trader.order.confirm;

import javax.swing.JDialog;

/** The window a what-if result is shown in: ResultPanelTask adds the message box and packs it. */
public class FocusHelper extends JDialog {
}
