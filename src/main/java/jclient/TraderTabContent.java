package jclient;

import belvalio.IContentProvider;
import java.awt.Component;
import java.util.List;
import trader.tab.TabModel;

import trader.tab.TraderTab;

public class TraderTabContent {
    public TraderTabContent(TraderTab tab) {
        this.tab = tab;
    }

    private Component createScrollPane;
    private List rowList;
    private TraderTab tab;
    private TabModel tabModel;

    protected String getToolbarTag() { return null; }

    protected void buildContent() {}

    public void cleanup() {}

    protected void onOrdersConfigChanged() {}

    public void saveSettings(IContentProvider source) {}

    public Component createScrollPane() {
        return createScrollPane;
    }

    public List getRowList() {
        return rowList;
    }

    public TraderTab getTab() {
        return tab;
    }

    public TabModel getTabModel() {
        return tabModel;
    }

    /** Takes a new column layout for the tab's rows; a tab with a table does so. */
    public void setLayoutModel(jcolumn.Layout newLayout) {}
}
