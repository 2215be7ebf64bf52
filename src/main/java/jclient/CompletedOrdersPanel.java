package jclient;

import belvalio.CompletedOrderSettings;

/** The completed orders part of a page: it shows them as the page's completed orders settings say. */
public class CompletedOrdersPanel {
    private final CompletedOrderSettings settings;

    public CompletedOrdersPanel(CompletedOrderSettings settings) {
        this.settings = settings;
    }

    public CompletedOrderSettings getSettings() {
        return settings;
    }
}
