package feature.oats.config;

import jclient.ClientApp;

/** The saved order audit trail (OATS) settings, bound to the application that uses them. */
public class OatsConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
