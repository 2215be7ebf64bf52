package pelbetec;

import java.awt.Component;

import javax.swing.JFrame;

import feature.selector.Feature;

import jclient.AppContext;

/**
 * A hotkey action that waits on a disabled feature: the feature menu offers the feature to the
 * user, and once it is enabled the action runs at the component it was started from.
 */
public class ScanOwner {
    private final HotkeyAction action;
    private final Feature feature;
    private final JFrame owner;
    private final Component source;

    public ScanOwner(HotkeyAction action, Feature feature, JFrame owner, Component source) {
        this.action = action;
        this.feature = feature;
        this.owner = owner;
        this.source = source;
    }

    public Feature getFeature() {
        return feature;
    }

    public JFrame getOwner() {
        return owner;
    }

    /**
     * Runs the action when its feature has been enabled.
     */
    public void run() throws InsufficientDataException {
        if (feature.isEnabled())
            action.execute(AppContext.getInstance(), source);
    }
}
