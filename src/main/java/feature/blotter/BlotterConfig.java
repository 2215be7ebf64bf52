package feature.blotter;

import jclient.ClientApp;

/**
 * Settings of the blotter window, bound to the application that shows it.
 */
public class BlotterConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }

    public ClientApp getDataSource() {
        return dataSource;
    }
}
