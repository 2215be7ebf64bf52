package trader.action.rfq;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jclient.Refreshable;

/**
 * Refreshes the RFQ menu's items from the selected row each time the menu opens.
 */
public class RfqMenuListener implements MenuListener {
    private final Refreshable menu;

    public RfqMenuListener(Refreshable menu) {
        this.menu = menu;
    }

    public void menuSelected(MenuEvent e) {
        menu.refresh();
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
