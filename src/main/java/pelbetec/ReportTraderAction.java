package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.Order;

import trader.common.tag.TagConstants;

/**
 * The ReportTraderAction hotkey of the order menus. Its handler (ReportTraderHandler) calls a
 * reportTrader step that no file gives the rule of, so it stays disabled.
 */
public class ReportTraderAction extends HotkeyAction {

    public ReportTraderAction() {
        super(TagConstants.REPORT_TRADER);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException {
        // disabled (isEnabled), never run
    }

    /**
     * Whether the order's trade can be reported to the trader at once: a submitted order routed
     * to an away destination by the user's choice (not auto-routed), while away trades may be
     * reported. Any other order goes to the blotter to be reported (ReportTraderHandler).
     */
    public static boolean canReport(Order order) {
        AppContext app = AppContext.getInstance();
        return order != null && app != null && app.features().allowAwayTrades() && order.isSubmitted()
                && order.routing().hasAwayDestination() && !order.routing().isAutoRouted();
    }
}
