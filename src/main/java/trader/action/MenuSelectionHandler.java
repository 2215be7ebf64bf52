package trader.action;

import java.awt.Dimension;

public class MenuSelectionHandler {
    public MenuSelectionHandler(String tip, MenuOwner client) {
    }

    public void setPreferredSize(Dimension d) {
    }
}
