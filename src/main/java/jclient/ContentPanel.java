package jclient;

import belvalio.IContentProvider;
import javax.swing.JComponent;
import trader.tab.TabContext;

import portfolio.PortfolioContent;

public class ContentPanel {
    public ContentPanel(PortfolioContent content) {
    }

    private TabContext tabContext;

    public void storeContent(IContentProvider format) {}

    public void onClose() {}

    public void buildLayout() {}

    /** The session the content belongs to: the program's one AppContext. */
    public AppContext getContext() {
        return AppContext.getInstance();
    }

    public TabContext getTabContext() {
        return tabContext;
    }

    /** Takes the column layout for the content's table; a content with a table does so. */
    public void setColumnLayout(jcolumn.Layout layout) {}
}
