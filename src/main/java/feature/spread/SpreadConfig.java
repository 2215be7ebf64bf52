package feature.spread;

import jclient.ClientApp;

/** The saved settings of the spread window, bound to the application that shows it. */
public class SpreadConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
