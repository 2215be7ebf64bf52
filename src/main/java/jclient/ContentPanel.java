package jclient;

import belvalio.IContentProvider;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import trader.tab.TabContext;

/**
 * The panel of a content: it shows the content's page (its owner) in the tab the content belongs
 * to, with a toolbar above it.
 */
public class ContentPanel extends JPanel {
    private final ContentBase content;
    private final TabContext tabContext;
    private Component toolbar;

    public ContentPanel(ContentBase content) {
        super(new BorderLayout());
        this.content = content;
        this.tabContext = new TabContext(content.getAccountInfo());
        if (content.getSettings() != null)
            tabContext.setContent(content.getSettings());
    }

    /** Keeps the panel's settings in the content. */
    public void storeContent(IContentProvider format) {}

    /** The panel closes with its tab. */
    public void onClose() {}

    /** Puts the panel's parts in place. */
    public void buildLayout() {}

    /** The session the content belongs to: the program's one AppContext. */
    public AppContext getContext() {
        return AppContext.getInstance();
    }

    /** The tab of the content's page. */
    public TabContext getTabContext() {
        return tabContext;
    }

    /** The page the content shows. */
    public AccountInfo getOwnerInfo() {
        return content.getAccountInfo();
    }

    /** The column layout of the content's page. */
    public jcolumn.Layout getColumnLayout() {
        AccountInfo page = getOwnerInfo();
        return page == null ? null : page.getLayout();
    }

    /** The content's page takes the column layout. */
    public void setColumnLayout(jcolumn.Layout layout) {
        AccountInfo page = getOwnerInfo();
        if (page != null)
            page.setLayout(layout);
    }

    /** Puts the toolbar at the top of the panel, in place of the one there before. */
    public void setToolbar(Component toolbar) {
        if (this.toolbar != null)
            remove(this.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null)
            add(toolbar, BorderLayout.NORTH);
    }

    public Component getToolbar() {
        return toolbar;
    }
}
