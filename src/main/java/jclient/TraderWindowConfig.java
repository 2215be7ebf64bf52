package jclient;

/**
 * Settings of the trader window, bound to the application that shows it.
 */
public class TraderWindowConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
