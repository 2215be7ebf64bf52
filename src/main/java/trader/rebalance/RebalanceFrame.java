package trader.rebalance;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import belvalio.RebalanceContent;
import ji18n.Language;
import jclient.AppContext;
import jclient.ClientApp;
import jclient.Order;
import pelbetec.selection.SelectionProvider;
import trader.common.factory.WindowHandle;
import trader.common.hotkey.BaseHotkeys;
import trader.common.log.TradeLogController;
import trader.common.order.OrderFilter;
import trader.common.order.OrderService;
import trader.rebalance.portfolio.PortfolioService;

/**
 * The rebalance window of a session: the positions to rebalance above, the log of the session
 * account's orders below. Made by the session, to which it hands itself at once.
 */
public class RebalanceFrame extends WindowHandle {
    private final RebalanceSession session;
    private final PortfolioService portfolioService = new PortfolioService();
    private final RebalanceContent content = new RebalanceContent();
    private TradeLogController tradeLog;
    private final BaseHotkeys hotkeys;
    private boolean active = true;

    public RebalanceFrame(RebalanceSession session) {
        super();
        this.session = session;
        session.setWindow(this);
        setTitle(Language.get("Rebalance_Window"));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        tradeLog = new TradeLogController(ClientApp.getInstance(), new AccountOrders(session), true);
        hotkeys = new RebalanceHotkeys(session);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(portfolioService.getTable()), BorderLayout.CENTER);
        getContentPane().add(tradeLog.getComponent(), BorderLayout.SOUTH);
        addWindowListener(new RebalanceWindowCloser(this));
        pack();
    }

    static RebalanceSession getSession(RebalanceFrame frame) {
        return frame.session;
    }

    /** The window offers no selection of its own. */
    public SelectionProvider getSelectionProvider() {
        return SelectionProvider.EMPTY;
    }

    public BaseHotkeys getHotkeys() {
        return hotkeys;
    }

    /** Orders go out through the session's one order service. */
    public OrderService getOrderService() {
        return AppContext.getInstance().getOrderService();
    }

    public PortfolioService getPortfolioService() {
        return portfolioService;
    }

    public TradeLogController getTradeLog() {
        return tradeLog;
    }

    public Object getContent() {
        return content;
    }

    /** An inactive window stops logging orders; made active again (shown again after its close), it logs them anew. */
    public void setActive(boolean active) {
        if (this.active && !active) {
            tradeLog.detach();
        } else if (!this.active && active) {
            getContentPane().remove(tradeLog.getComponent());
            tradeLog = new TradeLogController(ClientApp.getInstance(), new AccountOrders(session), true);
            getContentPane().add(tradeLog.getComponent(), BorderLayout.SOUTH);
        }
        this.active = active;
    }

    public void refreshContent() {
        portfolioService.reload();
        tradeLog.refresh();
    }

    /** Starts over: the positions go and the log is cleared. */
    public void restartContent() {
        portfolioService.clear();
        tradeLog.clear();
    }

    public void bringToFront() {
        setActive(true);
        setExtendedState(NORMAL);
        toFront();
    }

    /** The orders of the session's account ("All": every order). */
    static class AccountOrders extends OrderFilter {
        private final RebalanceSession session;

        AccountOrders(RebalanceSession session) {
            this.session = session;
        }

        public boolean accepts(Order order) {
            String account = session.getAccountName();
            return isUnconditional() || (order != null && account.equals(order.getAccount()));
        }

        public boolean isUnconditional() {
            String account = session.getAccountName();
            return account == null || "All".equals(account);
        }
    }
}
