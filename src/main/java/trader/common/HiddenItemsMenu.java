package trader.common;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ji18n.Language;

import jtoolbar.ToolBar;

import pelbetec.HotkeyMgr;

/**
 * The overflow menu's submenu of the items the bar does not show: choosing one puts it back on
 * the bar, after the nearest earlier item that is there, and the bar is laid out again.
 */
class HiddenItemsMenu implements jtoolbar.MenuEntry {
    private final ToolbarOverflow owner;
    private final List components;

    HiddenItemsMenu(ToolbarOverflow owner, List components) {
        this.owner = owner;
        this.components = components;
    }

    public JComponent createComponent(HotkeyMgr mgr, boolean multipleItems) {
        JMenu menu = new JMenu(getTooltip());
        for (int i = 0; i < components.size(); i++) {
            final Object component = components.get(i);
            JMenuItem item = new JMenuItem(new AbstractAction(labelOf(component)) {
                public void actionPerformed(ActionEvent e) {
                    ToolbarOverflow.insertComponentOf(owner, component);
                    owner.updateToolbar();
                }
            });
            if (component instanceof ToolBar)
                item.setIcon(((ToolBar) component).getButton().getIcon());
            menu.add(item);
        }
        return menu;
    }

    /** The item's label: the text its button keeps while off the bar, else its action's name or its description. */
    static String labelOf(Object component) {
        if (!(component instanceof ToolBar))
            return String.valueOf(component);
        ToolBar bar = (ToolBar) component;
        String text = bar.getButton().getText();
        if (text == null || text.length() == 0)
            text = bar.getAction() == null ? null : (String) bar.getAction().getValue(Action.NAME);
        return text == null || text.length() == 0 ? bar.getDescription() : text;
    }

    public String getTooltip() {
        return Language.get("Hidden_Icons");
    }

    public Class getComponentClass() {
        return JMenu.class;
    }
}
