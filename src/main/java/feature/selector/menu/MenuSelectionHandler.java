package feature.selector.menu;

import java.awt.event.ActionEvent;

/**
 * Runs the command of a menu item once its menu has closed (ButtonsPanel routes it to the button
 * of that command).
 */
public interface MenuSelectionHandler {
    void routeCommand(ActionEvent e);
}
