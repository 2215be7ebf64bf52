package jclient;

import java.util.ArrayList;
import java.util.List;

import feature.rss.QuotePanel;

/** The session's open quote panels (the contracts the news trees follow); a disposed panel is let go. */
public class QuotePanels {

    private final List panels = new ArrayList();

    public synchronized QuotePanel createPanel() {
        QuotePanel panel = new QuotePanel();
        panels.add(panel);
        return panel;
    }

    public void addContract(QuotePanel panel, Contract2 contract) {
        panel.addContract(contract);
    }

    public void removeContract(QuotePanel panel, Contract2 contract) {
        panel.removeContract(contract);
    }

    /** Lets the panel go; null (a panel never made) does nothing. */
    public synchronized void disposePanel(QuotePanel panel) {
        panels.remove(panel);
    }
}
