package feature.slb;

import jclient.ClientApp;

/** The saved stock loan and borrow window's settings, bound to the application that uses them. */
public class SlbConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
