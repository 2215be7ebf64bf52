package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.selector.FeatureRule;

import jclient.AppContext;

/**
 * Records the use of a feature when the menu item that launches it is chosen.
 */
public class FeatureLauncher implements ActionListener {
    final AppContext app;
    final FeatureRule feature;

    public FeatureLauncher(AppContext app, FeatureRule feature) {
        this.app = app;
        this.feature = feature;
    }

    public void actionPerformed(ActionEvent e) {
        app.getFeatureUsage().record(feature);
    }
}
