package norveza;

import jclient.ClientApp;

/** The saved click trader window's settings, bound to the application that uses them. */
public class ClickTraderConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
