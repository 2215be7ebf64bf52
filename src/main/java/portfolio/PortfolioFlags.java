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
}
