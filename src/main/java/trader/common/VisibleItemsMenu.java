package trader.common;

import java.awt.Component;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;

import ji18n.Language;

import pelbetec.HotkeyMgr;

/**
 * The overflow menu's submenu of the shown items that are not on the bar: each runs its item's
 * action.
 */
class VisibleItemsMenu implements jtoolbar.MenuEntry {
    private final List components;

    VisibleItemsMenu(List components) {
        this.components = components;
    }

    public JComponent createComponent(HotkeyMgr mgr, boolean multipleItems) {
        JMenu menu = new JMenu(getTooltip());
        for (int i = 0; i < components.size(); i++) {
            JComponent item = new ToolbarMenuItemFactory(null, (Component) components.get(i)).buildComponent();
            if (item != null)
                menu.add(item);
        }
        return menu;
    }

    public String getTooltip() {
        return Language.get("Shown_Icons");
    }

    public Class getComponentClass() {
        return JMenu.class;
    }
}
