/*
 * Lets a hotkey show or create an alert for the first selected ticker by queuing a
 * ShowOrCreateTask through StringUtils.invokeLater, so execute returns before that work runs.
 * buildAlertData prepares the same default condition as NewAlertHotkeyAction, but passes it to an
 * AlertBuilder and returns the alert only if confirm succeeds. Nothing here adds the alert to the
 * alert store. The static block registers the class under the Alerts feature when it is loaded.
 */
package trader.alert.action;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRegistry;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;

import jfix.FixTriggerMethod;

import pelbetec.HotkeyAction;
import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSnapshot;

import jutils.StringUtils;

import trader.alert.AlertBuilder;
import trader.alert.AlertFrame;
import trader.alert.data.AlertData;
import trader.alert.data.AlertDataBuilder;
import trader.alert.data.AlertRange;
import trader.alert.data.AlertTiming;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

public class ShowOrNewAlertHotkey extends HotkeyAction
        implements ActionStateProvider {

    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowOrNewAlertHotkey.class, TagConstants.NEW_ALERT_ACTION);
    
    static {
        FeatureRegistry.register(ShowOrNewAlertHotkey.class, FeatureCatalog.Alerts);
    }
    
    @Override
    public String getDisplayName() {
        return TagConstants.NEW_ALERT_ACTION.getText();
    }
    
    public ShowOrNewAlertHotkey() {
        super(TagConstants.NEW_ALERT_ACTION, true);
    }

    @Override
    public void execute(AppContext app, Component invoker) {
        Selection[] orders = getSelections(invoker);
        // Only the first selection is used; a missing or empty selection, or a first entry without
        // a ticker, leaves nothing queued.
        if ((orders == null) || (orders.length <= 0)) {
            return;
        }

        Contract2 ticker = orders[0].getTicker();
        if (ticker == null) {
            return;
        }

        showOrCreate(ticker);
    }

    public static void showOrCreate(Contract2 ticker) {
        StringUtils.invokeLater(new ShowOrCreateTask(ticker));
    }

    /**
     * Defers showing the given window to a ShowWindowTask queued through StringUtils.invokeLater.
     */
    public static void showWindow(AlertFrame dlg) {
        StringUtils.invokeLater(new ShowWindowTask(dlg));
    }

    public static AlertData buildAlertData(Contract2 ticker) {
        AlertDataBuilder b = new AlertDataBuilder();
        b.setPrice(pickPrice(ticker.getMarketData()));
        b.setTriggerMethod(FixTriggerMethod.DEFAULT);
        b.setRange(AlertRange.DEFAULT);
        b.setTiming(AlertTiming.DEFAULT);
        b.setContract(ticker);
        AlertBuilder builder = new AlertBuilder(b);
        AlertData alert = null;
        // When confirm returns false the result stays null, so callers must handle a null alert.
        if (builder.confirm()) {
            alert = builder.getAlert();
        }
        return alert;
    }

    // the last price is used as is; otherwise falls back to the close when the mid price is unset
    private static double pickPrice(MarketData md) {
        if (md.hasLastPrice()) {
            return md.getLastPrice();
        }
        double price = md.getMidPrice();
        // For example, with no last price a mid of 0 or Double.MAX_VALUE uses the close, while a
        // mid of 101.5 is returned unchanged.
        if ((price == Double.MAX_VALUE) || (price == 0)) {
            price = md.getClosePrice();
        }
        return price;
    }

    @Override
    public boolean isFeatureEnabled(SelectionSnapshot snapshot) {
        return getApp().getFeatures().isEnabled(FeatureCatalog.Alerts);
    }

    @Override
    public boolean isSelectionValid(SelectionSnapshot snapshot) {
        // An order array that is null or empty, a null first ticker or a null security type each
        // make the selection invalid.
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
