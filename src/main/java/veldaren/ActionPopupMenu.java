package veldaren;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import trader.action.ActionWrapper;
import trader.common.tag.TagItem;

/** A popup menu of a component's actions: one item per action, with its name, icon and state. */
public class ActionPopupMenu extends JPopupMenu {

    /** An empty menu; a subclass adds the items of its actions itself. */
    public ActionPopupMenu() {
    }

    public ActionPopupMenu(Component owner, List<ActionWrapper> actions, String title) {
        super(title);
        setInvoker(owner);
        for (Iterator<ActionWrapper> it = actions.iterator(); it.hasNext();) {
            ActionWrapper wrapper = it.next();
            JMenuItem item = new JMenuItem(wrapper.getAction());
            if (wrapper.getName2() != null) {
                item.setText(wrapper.getName2());
            }
            if (wrapper.getIcon() != null) {
                item.setIcon(wrapper.getIcon());
            }
            item.setEnabled(wrapper.isEnabled());
            add(item);
        }
    }

    /** A menu of one item, the label's text, that runs the listener (as TablePopupMenu.createItem). */
    public static ActionPopupMenu create(String label, boolean flat, ActionListener action) {
        ActionPopupMenu menu = new ActionPopupMenu();
        JMenuItem item = new TagItem(label, flat);
        item.addActionListener(action);
        menu.add(item);
        return menu;
    }
}
