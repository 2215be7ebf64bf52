/*
 * Creates quote matrix trading windows and wires them up. createWindow picks the first unused
 * translated title and calls openWindow. openWindow builds the content and a QuoteMatrixTab, opens
 * it through the tab manager, records the upgrade notice and runs setupWindow. attachContent runs
 * the same setup for an existing window whose content it replaces, and each setup refreshes the
 * window and panel settings.
 */
package trader.quotematrix;

import feature.configure.plugins.custom.panel.RefreshWindows;

import jclient.AppContext;
import jclient.ManagedTab;

import ji18n.Language;

import belvalio.UpgradeHistory;

import trader.common.RowCount;
import trader.common.factory.WindowFactory;
import trader.tab.TradingTab;

public class QuoteMatrixWindowFactory extends WindowFactory {

    private static final String windowTitle = "Quote Matrix Window";
    private static final int defaultRowCount = 20;

    public QuoteMatrixWindowFactory() {
        super(AppContext.getInstance(), new RowCount(20));
    }

    // ==================== Public API ====================
    public TradingTab createWindow() {
        // A row count of 2 is used here, unlike the RowCount of 20 given to the base factory.
        return openWindow(nextWindowTitle(1), 2);
    }

    private static void initSettings() {
        feature.configure.plugins.custom.panel.WindowsPlugin.refreshWindows();
        AppContext.getInstance().getConfigurationManager().getPanelHolder().refresh();
    }

    private String nextWindowTitle(int index) {
        // Titles are numbered from the given index upward. Example: with windows 1 and 2 open, the
        // calls for 1 and 2 recurse and 3 is returned; each title already taken adds one level of
        // recursion.
        String windowName = Language.translate("Quote_Matrix") + ' ' + index;
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if(!isWindowOpen(windowName))
                return windowName;
            index++;
        }
        return nextWindowTitle(index);
    }

    public boolean isWindowOpen(String windowTitle) {
        return getAppContext().getTabManager().findTab(new QuoteMatrixTabMatcher(this, windowTitle)) != null;
    }

    public TradingTab openWindow(String windowTitle, int rowCount) {
        QuoteMatrixContent content = new QuoteMatrixContent(rowCount, windowTitle);
        QuoteMatrixTab tab = new QuoteMatrixTab(content);

        // The tab, its listener and the window type are registered with the tab manager in one
        // call, and the ManagedTab it returns is what the caller gets back.
        ManagedTab window = getAppContext().getTabManager().openTab(tab, new QuoteMatrixTabListener(this, tab), QuoteMatrixConfig.getWindowType());
        markUpgradeShown(tab);
        setupWindow(window);
        return window;
    }

    public static QuoteMatrixTab attachContent(TradingTab window, QuoteMatrixContent content) {
        QuoteMatrixTab newTab = new QuoteMatrixTab(content);
        window.setWindowType(QuoteMatrixConfig.getWindowType());
        window.setContent(newTab);
        // The title comes from the new tab's header, and the layout is refreshed only after the
        // content and title are set.
        window.setTitle(newTab.getHeader());
        window.refreshLayout();
        setupWindow(window);
        return newTab;
    }

    private static void setupWindow(TradingTab window) {
        // Each call sets both window option flags, adds a WindowClosedListener and refreshes the
        // settings views.
        window.getWindowOptions().setFlags(true, true);
        window.addWindowListener(new WindowClosedListener());
        initSettings();
    }

    private void markUpgradeShown(QuoteMatrixTab tab) {
        UpgradeHistory upgrades = getAppContext().getSettings().getUpgradeHistory();
        // Once the seen flag is set, later windows return here, so only a window opened while the
        // flag was unset registers a QuoteMatrixTickersListener.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if (upgrades.isQuoteMatrixSeen())
                return;
            upgrades = getAppContext().getSettings().getUpgradeHistory();
        }
        upgrades.setQuoteMatrixSeen(true);
        getAppContext().getTickers().getListeners().addListener(new QuoteMatrixTickersListener(this, tab));
    }

    /**
     * Returns the fixed class-level title, not the translated per-window title.
     */
    public String getTitle() {
        return windowTitle;
    }

    public void initialize() { }

    static void reloadSettings() {
        initSettings();
    }
}
