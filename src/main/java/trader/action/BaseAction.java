package trader.action;

import javax.swing.JMenuItem;

public class BaseAction extends JMenuItem {
    public BaseAction(Object string) {
    }
    public BaseAction(Object name, Object icon) {
    }
}
