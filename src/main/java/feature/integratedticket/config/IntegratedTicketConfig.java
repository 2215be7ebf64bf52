package feature.integratedticket.config;

import jclient.ClientApp;

/** The saved settings of the integrated ticket window, bound to the application that shows it. */
public class IntegratedTicketConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
