package portfolio;

import jclient.AppContext;
import jclient.Order;
import jclient.PositionRow;
import jclient.RowContext;

public class PortfolioFlags {
    public static boolean ENABLED;

    /** An order for an account the session's account models manage. */
    public static boolean isManaged(Order order) {
        return order != null && AppContext.getInstance().getAccountModels().isManaged(order.getAccount());
    }

    /** Puts the account into the model entered for it in the session's account models. */
    public static void setAccountModel(String account, String model) {
        AppContext.getInstance().getAccountModels().getManager().addModelToAccount(model, account);
    }

    /** A position row of a portfolio page: the rows whose positions can be transferred. */
    public static boolean isTransferRow(RowContext row) {
        return row instanceof PositionRow && row.getTableRow() instanceof PortfolioHost;
    }

    /**
     * A row of a portfolio page whose handler has investment orders pending: the ones the cancel
     * column cancels.
     */
    public static boolean canCancel(RowContext row) {
        return row.getTableRow() instanceof PortfolioHost
                && ((PortfolioHost) row.getTableRow()).getPanelHandler().hasPendingOrders();
    }

    /** Whether a portfolio page shows the account's independent positions (its Core node) under its models. */
    public static boolean coreEnabled;

    public static boolean isCoreEnabled() {
        return coreEnabled;
    }

    /** The session the page's models are loaded in. */
    public static AppContext getApplication() {
        return AppContext.getInstance();
    }

    private final PortfolioHost accountModel;
    private final String context;
    private final java.util.List selection = new java.util.ArrayList();
    private jclient.AccountTableColumn modelsNode;
    private jclient.AccountTableColumn coreNode;

    /**
     * The models section of a portfolio page: the page's account tree (its Models node and, where
     * shown, its Core node), named by its context, and the rows selected in it.
     */
    public PortfolioFlags(PortfolioHost accountModel, String context) {
        this.accountModel = accountModel;
        this.context = context;
    }

    static PortfolioHost accountModelOf(PortfolioFlags flags) {
        return flags.accountModel;
    }

    static String contextOf(PortfolioFlags flags) {
        return flags.context;
    }

    static java.util.List selectionOf(PortfolioFlags flags) {
        return flags.selection;
    }

    static jclient.AccountTableColumn modelsNodeOf(PortfolioFlags flags) {
        return flags.modelsNode;
    }

    static void setModelsNode(PortfolioFlags flags, jclient.AccountTableColumn node) {
        flags.modelsNode = node;
    }

    static jclient.AccountTableColumn coreNodeOf(PortfolioFlags flags) {
        return flags.coreNode;
    }

    static void setCoreNode(PortfolioFlags flags, jclient.AccountTableColumn node) {
        flags.coreNode = node;
    }

    /** The page shows its rows again. */
    static void refresh(PortfolioFlags flags) {
        flags.accountModel.reload();
    }

    /** The session's investment orders of the page's account (OrderSource.INVESTMENT). */
    java.util.List investmentOrders() {
        java.util.List found = new java.util.ArrayList();
        java.util.List all = getApplication().getOrderBook().getAll();
        for (int i = 0; i < all.size(); i++) {
            Order order = (Order) all.get(i);
            if (trader.order.OrderSource.INVESTMENT.getCode().equals(order.getOrderSource()))
                found.add(order);
        }
        return found;
    }

    /** The investment orders are cancelled (one never sent leaves the session's orders). */
    public void onCancelInvestmentOrdersSingle() {
        java.util.List orders = investmentOrders();
        for (int i = 0; i < orders.size(); i++)
            getApplication().getOrderManager().cancel((Order) orders.get(i));
    }

    /** The investment orders stay in the session's orders, unsent, for a later transmit. */
    public void onSaveInvestmentOrdersSingle() {
        java.util.List orders = investmentOrders();
        for (int i = 0; i < orders.size(); i++) {
            Order order = (Order) orders.get(i);
            if (!getApplication().getOrderBook().getAll().contains(order))
                getApplication().getOrderBook().add(order);
        }
    }
}
