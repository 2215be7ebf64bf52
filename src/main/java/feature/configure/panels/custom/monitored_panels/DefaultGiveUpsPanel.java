/*
 * Shows the settings' clearing defaults in a scrolled list. On each load the list model is emptied
 * and then refilled with every entry of the default clearing map, in the map's order. When the
 * settings hold no map, the list stays empty.
 */
package feature.configure.panels.custom.monitored_panels;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

import feature.configure.panels.generic.ConfigRoot;

import jfa.profiles.clearing.ClearingDefaultsList;

/**
 * The default give-ups page: the clearing defaults the settings keep, one line each.
 */
public class DefaultGiveUpsPanel extends ConfigRoot {
    private final DefaultListModel rows = new DefaultListModel();

    public DefaultGiveUpsPanel(TreeNode root) {
        add(new JScrollPane(new JList(rows)));
    }

    @Override
    public void load() {
        // Clearing first stops repeated loads from stacking duplicate rows.
        rows.clear();
        ClearingDefaultsList defaults = getApp().getSettings().getDefaultClearingMap();
        if (defaults == null)
            return;
        for (int i = 0; i < defaults.size(); i++)
            rows.addElement(defaults.get(i));
    }
}
