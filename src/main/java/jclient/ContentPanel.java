package jclient;

import portfolio.PortfolioContent;

public class ContentPanel {
    public ContentPanel(PortfolioContent content) {
    }
}
