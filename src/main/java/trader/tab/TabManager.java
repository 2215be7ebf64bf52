package trader.tab;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.ManagedTab;

import trader.common.FrameBounds;
import trader.configuration.data.ConfigType;

/**
 * The tabs of the session's windows: the pages of every open trading window.
 */
public class TabManager {
    /** The open tabs the filter accepts, window by window. */
    public TabItem[] findTabs(TabFilter filter) {
        List found = new ArrayList();
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (!(frames[i] instanceof TradingTab) || !frames[i].isDisplayable())
                continue;
            for (TabItem item : ((TradingTab) frames[i]).getPages()) {
                if (item != null && filter.accept(item))
                    found.add(item);
            }
        }
        return (TabItem[]) found.toArray(new TabItem[found.size()]);
    }

    /** The first open tab the filter accepts; null when there is none. */
    public TabItem findTab(TabFilter filter) {
        TabItem[] tabs = findTabs(filter);
        return tabs.length > 0 ? tabs[0] : null;
    }

    /**
     * Opens the content as a new tab of the active trading window (else the first open one) and
     * selects it when asked; null when no trading window is open.
     */
    public TabItem openTab(boolean select, Object content, TabPlacement placement) {
        TradingTab target = null;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (!(frames[i] instanceof TradingTab) || !frames[i].isDisplayable())
                continue;
            if (target == null || frames[i].isActive())
                target = (TradingTab) frames[i];
        }
        if (target == null)
            return null;
        TabItem item = new TabItem(content);
        target.addPage(item, TabIndexStrategy.DEFAULT);
        if (select)
            target.openItem(item);
        return item;
    }

    /**
     * Opens the tab alone in a new window of the given kind; the listener hears when the tab is in it.
     */
    public ManagedTab openTab(TabItem tab, TabEventListener listener, ConfigType windowType) {
        ManagedTab window = new ManagedTab(AppContext.getInstance(), (FrameBounds) null, tab.getTitle());
        window.setWindowType(windowType);
        window.setContent(tab);
        if (listener != null)
            listener.onTabReady(tab);
        return window;
    }

    /** The session's tab manager. */
    public static TabManager getInstance() {
        return AppContext.getInstance().getTabManager();
    }

    /** What chooses the account the windows show: the session's account manager. */
    public trader.portfolio.AccountManager getAccountSelector() {
        return AppContext.getInstance().getAccountManager();
    }

    /** The open trading window that shows the tab's page; null when none does. */
    public TradingTab findTab(TabModel tab) {
        return tab.findTab(tab.getAccountInfo());
    }
}
