package trader.common.action;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;

import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Keeps the actions of a selection menu's items registered with the menu, so each item follows the
 * selection the menu shows for; items added later are registered as they come, removed ones let go.
 */
class SelectionMenuHandler implements ComponentVisitor {
    final SelectionMenu menu;

    SelectionMenuHandler(SelectionMenu menu) {
        this.menu = menu;
    }

    @Override
    public void attach(Component comp) {
        Action action = actionOf(comp);
        if (action != null) {
            SelectionMenu.getSelectionState(menu).register(action);
        }
    }

    @Override
    public void detachListener(Component comp) {
        Action action = actionOf(comp);
        if (action != null) {
            SelectionMenu.getSelectionState(menu).unregister(action);
        }
    }

    private static Action actionOf(Component comp) {
        return comp instanceof AbstractButton ? ((AbstractButton) comp).getAction() : null;
    }
}
