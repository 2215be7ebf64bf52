package portfolio;

import jclient.AppContext;
import jclient.Order;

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
}
