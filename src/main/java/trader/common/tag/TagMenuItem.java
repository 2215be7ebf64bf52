package trader.common.tag;

import javax.swing.JMenuItem;

public class TagMenuItem extends JMenuItem {
    public TagMenuItem(String arg0) {
    }
}
