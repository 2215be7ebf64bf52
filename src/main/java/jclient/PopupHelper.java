package jclient;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import feature.selector.FeatureRule;

/** Adds the items of popup menus; an item whose feature the session does not allow is disabled. */
public class PopupHelper {
    private final AppContext context;

    PopupHelper(AppContext context) {
        this.context = context;
    }

    public JMenuItem addFeatureItem(JPopupMenu menu, String name, FeatureRule rule) {
        JMenuItem item = menu.add(name);
        item.setEnabled(rule == null || context.isFeatureEnabled(rule));
        return item;
    }
}
