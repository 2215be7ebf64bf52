package trader.action;

import javax.swing.JMenuItem;

/**
 * A settings choice a menu shows as one item (a chart's group of settings actions).
 */
public interface SettingsAction {
    JMenuItem createMenuItem();
}
