package portfolio;

import jclient.AppContext;

public class PortfolioManager {

    /** The session whose accounts and groups the portfolio pages filter by. */
    public static AppContext getClient() {
        return AppContext.getInstance();
    }
}
