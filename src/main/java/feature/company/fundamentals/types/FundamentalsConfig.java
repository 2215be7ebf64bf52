package feature.company.fundamentals.types;

import jclient.ClientApp;

/** The saved settings of the fundamentals window, and the application it works in. */
public class FundamentalsConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
