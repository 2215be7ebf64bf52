/*
 * Turns a selection into a stored alert. execute takes the first selected ticker, and
 * buildAlertData fills one condition from its market data and default settings. The alert window
 * manager then shows a window for that data, after which a ShowWindowTask for it is queued. The
 * static block ties the class to the Alerts feature when it is loaded.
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

import trader.alert.AlertFrame;
import trader.alert.data.AlertData;
import trader.alert.data.AlertDataBuilder;
import trader.alert.data.AlertRange;
import trader.alert.data.AlertTiming;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * Action that builds a default alert for the first selected ticker, stores it, and opens its window.
 */
public class NewAlertHotkeyAction extends HotkeyAction implements ActionStateProvider {

    public static final ActionDescriptor ACTION = new ActionDescriptor(NewAlertHotkeyAction.class, TagConstants.NEW_ALERT_ACTION);

    static {
        // Runs once, at class initialization, so the registration exists before any instance is
        // made.
        FeatureRegistry.register(NewAlertHotkeyAction.class, FeatureCatalog.Alerts);
    }

    @Override
    public String getDisplayName() {
        return TagConstants.NEW_ALERT_ACTION.getText();
    }

    public NewAlertHotkeyAction() {
        super(TagConstants.NEW_ALERT_ACTION, true);
    }

    @Override
    public void execute(AppContext context, Component sender) {
        Selection[] orders = getSelections(sender);
        // Only the first selection counts; an absent or empty selection, or a first entry without
        // a ticker, ends the action with no alert created.
        if (orders == null || orders.length <= 0) {
            return;
        }

        Contract2 ticker = orders[0].getTicker();
        if (ticker == null) {
            return;
        }

        createAlertFor(ticker);
    }

    public static void createAlertFor(Contract2 ticker) {
        AlertData data = buildAlertData(ticker);
        AlertFrame dlg = getApp().getFrameManager().getAlertWindowManager().showWindow(data);
        // showWindow gives null when no window container is available; the alert has already been
        // added to the store by then, so it stays stored without a window.
        if (dlg == null) {
            return;
        }
        openAlertWindow(dlg);
    }

    public static void openAlertWindow(AlertFrame dlg) {
        StringUtils.invokeLater(new ShowWindowTask(dlg));
    }

    private static AlertData buildAlertData(Contract2 ticker) {
        AlertDataBuilder b = new AlertDataBuilder();
        b.setPrice(pickPrice(ticker.getMarketData()));
        b.setTriggerMethod(FixTriggerMethod.DEFAULT);
        b.setRange(AlertRange.DEFAULT);
        b.setTiming(AlertTiming.DEFAULT);
        b.setContract(ticker);
        AlertData data = new AlertData(false);
        data.getConditions().addCondition(b);
        // The listing exchange is preferred, and an empty one falls back to the ticker's exchange.
        // So symbol S with an empty listing exchange and exchange E is named "S@E " followed by
        // the suffix text.
        String exchange = ticker.getListingExchange();
        if (StringUtils.isEmpty(exchange)) {
            exchange = ticker.getExchange();
        }
        data.setName(ticker.getSymbol() + '@' + exchange + ' ' + TagConstants.ALERT_SUFFIX.getText());
        getApp().getAlertStore().add(data);
        return data;
    }

    // the last price is used as is; otherwise falls back to the close when the mid price is unset
    private static double pickPrice(MarketData md) {
        if (md.hasLastPrice()) {
            return md.getLastPrice();
        }
        double price = md.getMidPrice();
        // For example, with no last price a mid price of 101.5 is used as is, while a mid of 0 or
        // Double.MAX_VALUE gives the close price, which is itself not checked.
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
        // Same rule as NewAlertHotkey: a non-empty selection whose first ticker's security type
        // supports alerts.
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
