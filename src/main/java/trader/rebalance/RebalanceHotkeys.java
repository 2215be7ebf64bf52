/*
 * Hotkey handler for the rebalance window. It gets its frame, hotkey manager, columns, order
 * preparation, log and data source through the RebalanceSession it was given. It reports the
 * REBALANCE context with an unknown source context. After order updates it asks the portfolio data
 * source to refresh its orders.
 */
package trader.rebalance;

import javax.swing.JFrame;

import jclient.Order;

import jcolumn.Columns;

import pelbetec.HotkeyBinding;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import jutils.StringUtils;

import trader.common.hotkey.BaseHotkeys;
import trader.order.OrderHotkeys;
import trader.order.OrderRequest;

public class RebalanceHotkeys extends BaseHotkeys {
    private final RebalanceSession session;

    @Override
    public Context getSourceContext() {
        return Context.UNKNOWN;
    }

    @Override
    public Context getContext() {
        return Context.REBALANCE;
    }

    public RebalanceHotkeys(RebalanceSession session) {
        super(OrderHotkeys.REBALANCE);
        this.session = session;
    }

    @Override
    public JFrame getFrame() {
        // Each getter reads through the session at call time, so its result follows the session's
        // current window.
        return this.session.getWindow();
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return this.session.getHotkeyMgr();
    }

    @Override
    public Columns getColumns() {
        return this.session.getConfig().getColumns();
    }

    @Override
    protected OrderRequest prepare(OrderRequest request) {
        return this.session.getOrderService().prepare(request);
    }

    @Override
    public void clear() {
        this.session.getLogger().clear();
    }

    public void dispatchHotkeys(HotkeyBinding[] bindings) {
        this.session.getPortfolioService().getDataSource().dispatch(bindings);
    }

    public void reloadView() {
        this.session.getPortfolioService().getDataSource().reload();
    }

    @Override
    public void onOrdersUpdated(Order[] orders) {
        // With the guard at zero, the base handling runs first and an empty order array skips the
        // refresh; the orders are logged either way.
        int guard = RebalanceSession.guard;

        StringUtils.log(orders);

        RebalanceHotkeys hotkeys = this;
        if (guard == 0) {
            super.onOrdersUpdated(orders);
            if (orders.length <= 0) {
                return;
            }

            hotkeys = this;
        }

        hotkeys.session.getPortfolioService().getDataSource().refreshOrders();
    }
}
