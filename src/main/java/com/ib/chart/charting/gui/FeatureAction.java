package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import feature.selector.FeatureRule;

import jclient.AppContext;

import trader.common.IconKey;

/**
 * A toolbar action that starts a feature: it records the use of the feature and runs the action
 * that opens it. It is named after the feature and shows the icon given, else the feature's.
 */
public class FeatureAction extends AbstractAction {
    private final FeatureRule feature;
    private final Action action;

    public FeatureAction(FeatureRule feature, Action action, IconKey icon) {
        super(feature.getName());
        this.feature = feature;
        this.action = action;
        IconKey shown = icon != null ? icon : feature.getIcon();
        if (shown != null) {
            putValue(SMALL_ICON, shown.getIcon());
        }
    }

    public void actionPerformed(ActionEvent e) {
        AppContext.getInstance().getFeatureUsage().record(feature);
        action.actionPerformed(e);
    }
}
