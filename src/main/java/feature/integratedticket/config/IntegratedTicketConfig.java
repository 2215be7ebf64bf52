package feature.integratedticket.config;

import java.util.ArrayList;
import java.util.List;

import chart.settings.ChartWindowConfig;

import jclient.ClientApp;

import trader.configuration.data.ConfigurationPage;

/** The saved settings of the integrated ticket window, bound to the application that shows it. */
public class IntegratedTicketConfig {
    private transient ClientApp dataSource;
    /** The settings of the chart the ticket embeds. */
    private ChartWindowConfig settings;
    private transient List pages;
    /** Whether the ticket stays on a new order when the contract's orders load, rather than on the latest one. */
    private boolean preferNewOrder;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }

    public ChartWindowConfig getSettings() {
        if (settings == null) {
            settings = new ChartWindowConfig();
        }
        return settings;
    }

    /**
     * Adds a page that edits this config in the configuration.
     */
    public void addPage(ConfigurationPage page) {
        getPages().add(page);
    }

    public List getPages() {
        if (pages == null) {
            pages = new ArrayList();
        }
        return pages;
    }

    public boolean preferNewOrder() {
        return preferNewOrder;
    }
}
