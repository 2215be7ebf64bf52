/*
 * Hotkey that asks the located alert actions for a new alert, and reports itself available only
 * when the Alerts feature is on and the selection allows an alert.
 */
package trader.alert.action;

import java.awt.Component;

import jclient.Contract2;

import feature.selector.FeatureCatalog;

import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSnapshot;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

public class NewAlertHotkey extends AlertHotkey implements DontObfuscate, ActionStateProvider {
    private static final long serialVersionUID = 1L;
    
    public static final String NEW_ID = TagConstants.NEW_ALERT.getKey();

    public static final ActionDescriptor NEW_ACTION = new ActionDescriptor(NewAlertHotkey.class, TagConstants.NEW_ALERT_ACTION);

    public NewAlertHotkey() {
        super(NEW_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(NEW_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.newAlert(invoker);
    }

    @Override
    public boolean isFeatureEnabled(SelectionSnapshot snapshot) {
        return getApp().getFeatures().isEnabled(FeatureCatalog.Alerts);
    }
    
    /**
     * Needs a non-empty order selection whose first ticker has a security type that supports
     * alerts. A null or empty array, a null ticker or a null type each give false, and later
     * selections are ignored.
     */
    @Override
    public boolean isSelectionValid(SelectionSnapshot snapshot) {
        Selection[] orders = snapshot.getOrders();
        if (orders == null) {
            return false;
        }
        if (orders.length > 0) {
            Contract2 ticker = orders[0].getTicker();
            return ticker == null ? false : ticker.getSecType() != null && ticker.getSecType().supportsAlerts();
        }
        return false;
    }
}
