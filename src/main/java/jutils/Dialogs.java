package jutils;

import java.awt.Component;

import obtator.jutils.MessageDialogs;

import trader.common.tag.DescriptionTag;

public class Dialogs {
    /** Shows the tag's text as an information message over the component. */
    public static void showMessage(Component parent, DescriptionTag tag) {
        MessageDialogs.showTag(parent, tag);
    }

    /** Shows the features the user used last, each with when; at the start only when there are some. */
    public void showLastUsed(boolean atStart) {
        jclient.AppContext app = jclient.AppContext.getInstance();
        java.util.List used = app == null || app.getSettings().getLastUsedFeatures() == null ? new java.util.ArrayList() : new java.util.ArrayList(app.getSettings().getLastUsedFeatures());
        if (atStart && used.isEmpty())
            return;
        StringBuilder text = new StringBuilder(used.isEmpty() ? "No features used yet" : "Last used features:");
        for (java.util.Iterator it = used.iterator(); it.hasNext();) {
            feature.selector.FeatureUsage usage = (feature.selector.FeatureUsage) it.next();
            text.append("\n").append(usage.getFeatureName()).append(": ").append(usage.getLastUsed());
        }
        jutils.StringUtils.showMessage(app == null ? null : app.getMainFrame(), text.toString());
    }

    /** Shows the new features message; at the start only while the user has not hidden it. */
    public void showNewFeatures(boolean atStart) {
        feature.messages.Messages.NEW_FEATURES_NAME.show();
    }

    private final jcolumn.quantity.dialog.AllocationDialog allocationDialog = new jcolumn.quantity.dialog.AllocationDialog();

    /** The account information of an order allocated among several accounts. */
    public jcolumn.quantity.dialog.AllocationDialog getAllocationDialog() {
        return allocationDialog;
    }
}
