package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;

import jtoolbar.ToolBar;

/**
 * Toolbar buttons of action groups.
 */
public class ToolbarFactory {
    /**
     * The toolbar button of a group: it shows the given icon and tooltip, and a click opens a
     * popup with the group's actions, split where the group asks when separators is set.
     */
    public static ToolBar createButton(Icon icon, String tooltip, ActionGroup group, boolean separators) {
        Action action = new GroupPopupAction(group, separators);
        action.putValue(Action.SMALL_ICON, icon);
        action.putValue(Action.SHORT_DESCRIPTION, tooltip);
        return new ToolBar(action);
    }

    @SuppressWarnings("serial")
    static class GroupPopupAction extends AbstractAction {
        final ActionGroup group;
        final boolean separators;

        GroupPopupAction(ActionGroup group, boolean separators) {
            this.group = group;
            this.separators = separators;
        }

        public void actionPerformed(ActionEvent e) {
            JPopupMenu popup = new JPopupMenu();
            AppAction[] items = group.getItems();
            for (int i = 0; i < items.length; i++) {
                if (separators && i > 0 && group.isSeparatorBefore(i))
                    popup.addSeparator();
                popup.add(items[i].createMenuItem());
            }
            Component source = (Component) e.getSource();
            popup.show(source, 0, source.getHeight());
        }
    }
}
