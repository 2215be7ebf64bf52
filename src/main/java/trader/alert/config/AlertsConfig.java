/*
 * Keeps a client application as a data source, left out of serialized state.
 */
package trader.alert.config;

import jclient.ClientApp;

public class AlertsConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
