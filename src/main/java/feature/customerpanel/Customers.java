package feature.customerpanel;

import jclient.AppContext;

/**
 * The customer panel of a session: what it shows and how, as the session's settings hold it.
 */
public class Customers {
    private final AppContext session;

    public Customers(AppContext session) {
        this.session = session;
    }

    public CustomerPanelSettings getSettings() {
        return new CustomerPanelSettings(session.getSettings());
    }
}
