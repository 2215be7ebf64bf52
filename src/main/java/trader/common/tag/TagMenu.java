package trader.common.tag;

import javax.swing.JMenu;

public class TagMenu extends JMenu {
}
