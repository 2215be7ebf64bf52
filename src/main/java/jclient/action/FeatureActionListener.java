package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.selector.FeatureRule;

import jclient.ClientApp;

/**
 * Added next to a menu item's own action: records that the user used the item's feature in the
 * main window's feature tracker.
 */
public class FeatureActionListener implements ActionListener {
    private final ClientApp mainWindow;
    private final FeatureRule rule;

    public FeatureActionListener(ClientApp mainWindow, FeatureRule rule) {
        this.mainWindow = mainWindow;
        this.rule = rule;
    }

    public void actionPerformed(ActionEvent e) {
        mainWindow.getFeatureTracker().record(rule);
    }
}
