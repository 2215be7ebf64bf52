package feature.greekportfolio;

import jclient.ClientApp;

/** The saved settings of the greek portfolio window, bound to the application that shows it. */
public class GreekPortfolioConfig {
    private transient ClientApp dataSource;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }
}
