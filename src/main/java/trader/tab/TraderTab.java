package trader.tab;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ClientMenuOwner;

/**
 * A tab of a trading window with its page: the window it shows in, the main window whose menus
 * act for it, and the content its settings are kept in.
 */
public class TraderTab extends TabModel implements IContentProvider {
    private AbstractContent content;

    public TraderTab() {
    }

    public TraderTab(AccountInfo page) {
        super(page);
    }

    /** The trading window that shows the tab's page; the active one while none does. */
    public TradingTab getActiveTab() {
        TradingTab window = findTab(getAccountInfo());
        return window != null ? window : getWindow();
    }

    /** The window whose panels the tab's panels are: the one that shows it. */
    public TradingTab getOwnerWindow() {
        return getActiveTab();
    }

    /** The main window, whose menus and actions act for the tab. */
    public ClientMenuOwner getMenuOwner() {
        return AppContext.getMainFrame();
    }

    /** The content the tab's settings are kept in: its page's, as the main window saves it. */
    public AbstractContent getContent() {
        if (content == null)
            content = new belvalio.MainContent();
        return content;
    }

    public void setContent(AbstractContent content) {
        this.content = content;
    }
}
