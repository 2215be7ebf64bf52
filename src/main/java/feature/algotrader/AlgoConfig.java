package feature.algotrader;

import jclient.ClientApp;

/** The saved algo trader window's settings, bound to the application that uses them. */
public class AlgoConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
