/*
 * Lists the settings' clearing profiles in a scrolling JList whose row model load rebuilds, one
 * row per profile.
 */
package feature.configure.panels.custom;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import feature.clearing.profiles.ArClearingProfiles;
import feature.configure.panels.generic.ConfigRoot;

/**
 * The clearing profiles page: the clearing profiles the settings keep, one line each.
 */
public class ClearingProfilesPanel extends ConfigRoot {
    private final DefaultListModel rows = new DefaultListModel();

    public ClearingProfilesPanel() {
        add(new JScrollPane(new JList(rows)));
    }

    @Override
    public void load() {
        // Cleared first so a second load replaces the rows instead of appending copies; null
        // profiles leave the list empty.
        rows.clear();
        ArClearingProfiles profiles = getApp().getSettings().getClearingProfiles();
        if (profiles == null)
            return;
        for (int i = 0; i < profiles.size(); i++)
            rows.addElement(profiles.get(i));
    }
}
