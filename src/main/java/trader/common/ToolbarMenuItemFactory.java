/*
 * Turns one toolbar component into an overflow popup entry: separator markers and null become
 * separators, ToolBar items become menu items carrying the button's icons, and any other component
 * yields null. The tooltip comes from the toolbar's description.
 */
package trader.common;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarItemSource;
import jtoolbar.ToolbarSeparatorLabel;

import veldaren.ToolBarButton;

import trader.action.ActionToolBar;
import trader.action.AppAction;

/**
 * Creates an overflow menu item for a toolbar component.
 */
class ToolbarMenuItemFactory implements jtoolbar.MenuEntry {
    final private Component component;

    final ToolbarOverflow owner;

    /**
     * Creates an overflow menu item from the specified component.
     * @param component the toolbar component the menu item is created for
     */
    ToolbarMenuItemFactory(ToolbarOverflow owner, final Component component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public JComponent createComponent(HotkeyMgr hotkeyManager, boolean useBiggerFonts) {
        // Builds a new component on each call.
        return buildComponent();
    }

    public JComponent buildComponent() {
        final JMenuItem menuItem;
        // Item sources, separator labels and a null component all map to a menu separator.
        if (component instanceof ToolbarItemSource || component instanceof ToolbarSeparatorLabel) {
            return new JPopupMenu.Separator();
        } else if (component == null) {
            return new JPopupMenu.Separator();
        } else if (component instanceof ToolBar) {
            final ToolBarButton button = ((ToolBar) component).getButton();
            // An ActionToolBar supplies its own menu from its actions; other toolbars wrap the
            // button's action, with an AppAction building an item that has an icon.
            if (component instanceof ActionToolBar) {
                menuItem = ((ActionToolBar) component).getActions().getMenu();
                // Each branch copies the button's rollover and normal icons onto the menu item
                // through ToolbarOverflow.setButtonIconsFor, so the item matches the toolbar look.
                ToolbarOverflow.setButtonIconsFor(menuItem, button.getRolloverIcon(),
                                 button.getIcon());
            } else {
                final Action action = button.getAction();
                if (action instanceof AppAction) {
                    menuItem = ((AppAction) action).createMenuItemWithIcon(true);
                    ToolbarOverflow.setButtonIconsFor(menuItem, button.getRolloverIcon(),
                                     button.getIcon());
                } else {
                    menuItem = new JMenuItem(action);
                    ToolbarOverflow.setButtonIconsFor(menuItem, button.getRolloverIcon(),
                                     button.getIcon());
                }
            }
        } else {
            // Components of any other type get no menu entry, and callers receive null.
            return null;
        }

        return menuItem;
    }

    public Class getComponentClass() {
        return null;
    }

    @Override
    public String getTooltip() {
        // Components that are not ToolBar, including separators, get an empty tooltip.
        return (component instanceof ToolBar) ? ((ToolBar) component).getDescription() : "";
    }

}
