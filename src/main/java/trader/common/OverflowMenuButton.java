package trader.common;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import feature.selector.FeatureRule;

import jclient.AppContext;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;

/**
 * The button at the end of a toolbar that lists, in its popup menu, the entries it is given: the
 * items that do not fit on the bar and the bar's other items. A press opens the popup.
 */
class OverflowMenuButton extends ToolBar {
    private ToolbarComponentFactory[] entries;
    private JPopupMenu menu;

    OverflowMenuButton(Action action, Icon icon, String tooltip, ToolbarComponentFactory[] entries, FeatureRule rule) {
        super(action, rule);
        this.entries = entries;
        if (action == null)
            getButton().setAction(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    showMenu();
                }
            });
        getButton().setIcon(icon);
        getButton().setToolTipText(tooltip);
    }

    public void setItems(ToolbarComponentFactory[] entries) {
        this.entries = entries;
    }

    public JPopupMenu getPopupMenu() {
        return menu;
    }

    /** Builds the popup from the entries (an entry without a component adds nothing) and opens it under the button. */
    void showMenu() {
        menu = new JPopupMenu();
        for (int i = 0; entries != null && i < entries.length; i++) {
            JComponent c = entries[i].createComponent(AppContext.hasInstance() ? AppContext.getInstance().getHotkeyMgr() : null, entries.length > 1);
            if (c != null)
                menu.add(c);
        }
        if (isShowing())
            menu.show(this, 0, getHeight());
    }
}
