package jclient;

import belvalio.IContentProvider;
import javax.swing.JComponent;
import trader.tab.TabContext;

import portfolio.PortfolioContent;

public class ContentPanel {
    public ContentPanel(PortfolioContent content) {
    }

    private AppContext context;
    private TabContext tabContext;

    public void storeContent(IContentProvider format) {}

    public void onClose() {}

    public void buildLayout() {}

    public AppContext getContext() {
        return context;
    }

    public TabContext getTabContext() {
        return tabContext;
    }

}
