package trader.common.hotkey;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Instrument2;
import jclient.Order;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;

import obtator.trader.common.ClosablePanel;

public class HotkeyHandler extends HotkeyScope implements ClosablePanel, HotkeyTarget {
    private final Object client;

    public HotkeyHandler(Object arg0, Object arg1) {
        this.client = arg0;
    }

    /** The session the hotkeys act in: the one handed to the constructor, else the running one. */
    public AppContext getAppContext() {
        return client instanceof AppContext ? (AppContext) client : AppContext.getInstance();
    }

    /** The columns of the window the hotkeys act on; none unless the window says. */
    public Columns getColumns() {
        return null;
    }

    /** The second selection context of the window; none unless the window has one. */
    public Context getSecondaryContext() {
        return null;
    }

    /** The clear hotkey; windows with something to clear (a log) override it. */
    public void onClear() {
    }

    public Context getParentContext() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public void onOrderHistory() {
    }

    public void onOrderTicket() {
    }

    public JFrame getFrame() {
        return null;
    }

    /*
     * The hotkey actions' order operations. They are carried out by the session's order service
     * (trader.common.order.OrderService), which talks to the trading server; neither has a body or
     * stand-in yet, so the handler does not act on them until the order service is written.
     */
    public void applyOrder(Order order) {
    }

    public void applyContract(Contract2 contract, boolean transmit) {
    }

    public void applyContract(Instrument2 instrument, boolean transmit) {
    }

    public void checkMargin(Order order) {
    }

    public void confirmOrder(Order order) {
    }

    public void onAddFundamentals() {
    }

    /*
     * The hotkeys that open a tool for the selected rows (chart trader, DMM guideline, model
     * editor, greek portfolio, integrated ticket). A handler whose window offers the tool
     * overrides its hook; the others ignore the hotkey.
     */
    public void applyChartTrader(Selection[] selections) {
    }

    public void applyDmmGuideline(Selection[] selections) {
    }

    public void applyEditModel(Selection[] selections) {
    }

    public void applyGreekPortfolio(Selection[] selections) {
    }

    public void applyIntegratedTicket(Selection[] selections) {
    }
}
