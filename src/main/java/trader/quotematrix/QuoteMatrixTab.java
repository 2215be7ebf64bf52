/*
 * Holds the quote matrix as a tab with its own window, whose content is a QuoteMatrixPanel of page
 * columns. It watches the quote matrix config through an observer. onConfigChanged reruns
 * onActiveConfigurationDataChanged, which refreshes the active page, shows or hides the lazily
 * built menu bar and revalidates the panel. onTabableReady and setMetaColumnContent apply that
 * config and a black root pane before building the window or importing content. onClose must run
 * to dispose the selector, stop observing the config and dispose the columns. Many other TabItem
 * queries give fixed answers.
 */
package trader.quotematrix;

import feature.selector.CompositeTask;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.List;
import java.util.Observer;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;

import veldaren.JtsMenuBar;
import veldaren.plaf.JtsRootPaneUI;

import trader.action.TabAction;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabItem;
import trader.tab.TabPanel;
import trader.tab.TradingTab;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

public class QuoteMatrixTab extends TabItem {

    private static AppContext getApp() {
        return AppContext.getInstance();
    }

    /**
     * Read from the application settings on every call, so the current config object is always
     * used.
     */
    public static QuoteMatrixConfig getConfig() {
        return getApp().getSettings().getTraderSettings().getQuoteMatrixConfig();
    }

    /**
     * Serves as the tab's component, root component and content panel, and holds the pages as its
     * columns.
     */
    private final QuoteMatrixPanel panel;
    /**
     * Added to the config's change notifier in the constructor and removed in onClose.
     */
    private final Observer configObserver;
    /**
     * Handed to the menu bar when it is built, and disposed in onClose.
     */
    private final CompositeTask selector = new CompositeTask();
    /**
     * Also serves as the tab title, header and config key; setTitle keeps the content's name equal
     * to it.
     */
    private String title;
    private JtsMenuBar menuBar;
    /**
     * Set only by setPage and null until then; while it is null, onActiveConfigurationDataChanged
     * skips the page refresh.
     */
    private QuoteMatrixPage page;

    public String getTitle() {
        return title;
    }

    public void setPage(QuoteMatrixPage page) {
        this.page = page;
    }

    public QuoteMatrixTab(QuoteMatrixContent content) {
        super(content);
        this.title = content.getName();
        panel = new QuoteMatrixPanel(this, content.getMetaColumnsNum());
        configObserver = new TabableObserver(this);
        // The observer is registered after the panel is built; onClose removes this same instance.
        getConfig().getChangeNotifier().addObserver(configObserver);
    }

    public void setTitle(String title) {
        this.title = title;
        getContent().setName(title);
    }

    public int getIndex() {
        // The index is the panel's column count, and setIndex sets that count.
        return panel.getColumnCount();
    }

    public void setIndex(int index) {
        panel.setColumnCount(index);
    }

    public boolean containsPage(int index) {
        return panel.isColumnVisible(index);
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    @Override
    public AccountInfo getActivePage() {
        return page;
    }

    @Override
    public List getPages() {
        // The pages are the panel's columns; QuoteMatrixPopulateTickersTask casts them to
        // AccountInfo.
        return panel.getColumns();
    }

    @Override
    public boolean acceptsContract(Contract2 con) {
        return false;
    }

    @Override
    public boolean hasOwnWindow() {
        return true;
    }

    @Override
    public JMenuBar getMenuBar() {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        if (!bypass) {
            if (menuBar == null) {
                menuBar = createMenuBar(selector);
            }
        }
        return menuBar;
    }

    public AccountInfo getPageAt(int index) {
        return panel.getColumn(index);
    }

    public QuoteMatrixContent getContent() {
        return (QuoteMatrixContent)super.getContent();
    }

    private void onActiveConfigurationDataChanged() {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        if (!bypass) {
            if (page != null) {
                page.getView().refresh();
            }
        }

        // May build the menu bar here on the first config change; its visibility follows the
        // config.
        JMenuBar menu = getMenuBar();
        menu.setVisible(getConfig().isMenuBarVisible());

        Window window = SwingUtilities.getWindowAncestor(panel);
        // Only a TradingTab window is asked to refresh this tab.
        if (bypass || window instanceof TradingTab) {
            ((TradingTab)window).refreshTab(this);
        }

        JRootPane rootPane = getRootComponent().getRootPane();

        // The root pane's menu bar follows the config: it is set when visible and not already this
        // menu, and removed when hidden; the pane is validated in each case.
        if (bypass) {
            rootPane.validate();
        }
        else if (menu.isVisible()) {
            if (rootPane.getJMenuBar() != menu) {
                rootPane.setJMenuBar(menu);
            }

            rootPane.validate();
        }
        else {
            rootPane.setJMenuBar(null);
            rootPane.validate();
        }

        panel.validate();
        panel.repaint();
    }

    @Override
    public void onClose(TradingTab tradingFrame) {
        // Order: the selector is disposed, the config observer removed and the columns disposed,
        // then the superclass closes the tab.
        selector.dispose();

        getConfig().getChangeNotifier().removeObserver(configObserver);
        panel.disposeColumns();

        super.onClose(tradingFrame);
    }

    private JtsMenuBar createMenuBar(CompositeTask selector) {
        // Uses the panel's window at the time the menu is first built; with no window yet, the
        // parent is null.
        TradingTab parent = (TradingTab)SwingUtilities.getWindowAncestor(panel);
        return new QuoteMatrixMenu(parent, selector);
    }

    public void setContent(QuoteMatrixContent arCont) {
        panel.exportContent(arCont);
    }

    public void setMetaColumnContent(ArMetaColumnContent metaContent) {
        // The config and root colour are applied and the columns configured before the meta column
        // content is imported.
        onActiveConfigurationDataChanged();
        applyRootPaneColor();
        panel.configureColumns();
        panel.importContent(metaContent);
    }

/**
 * Builds and displays a TradingTab window for the QuoteMatrixPanel object.
 */
    public void onTabableReady() {
        // The config and black root pane are applied first. The built window is then shown and
        // brought to the front, and focus is left to a QuoteMatrixFocusTask queued with
        // invokeLater, so it runs after the window is visible.
        onActiveConfigurationDataChanged();
        applyRootPaneColor();
        TradingTab tabFrame = buildWindow();
        tabFrame.setVisible(true);
        tabFrame.toFront();
        SwingUtilities.invokeLater(new QuoteMatrixFocusTask(this));
    }

/**
 * Assigns a black root pane color.
 */
    private void applyRootPaneColor() {
        ((JtsRootPaneUI)getRootComponent().getRootPane().getUI()).setBackgroundColor(Color.black);
    }

    TradingTab buildWindow() {
        // Columns are configured before the preferred size is computed from them.
        panel.configureColumns();

        Dimension preferred = panel.computePreferredSize();
        // The computed size is set only so pack uses it, then cleared to null so later layouts
        // compute it afresh.
        panel.setPreferredSize(preferred);

        // Column 0 must exist: it is the page the window manager builds the window for.
        QuoteMatrixPage page = panel.getColumn(0);
        TradingTab tabFrame = getApp().getWindowManager().createWindow(page);
        tabFrame.pack();
        panel.setPreferredSize(null);
        return tabFrame;
    }

    public void refreshPanel() {
        panel.revalidate();
        panel.repaint();
    }

    public void clearRows() {
        panel.clearRows();
    }

    public void rebuildRows() {
        panel.rebuildRows();
    }

    public void setFrozen(boolean b) {
        panel.setLayoutSuspended(b);
    }

    @Override
    public TitleButtonIcon getIcon() {
        return IconRegistry.QUOTE_MATRIX;
    }

    @Override
    public JToolBar getToolBar() {
        return null;
    }

    @Override
    public TabPanel getContentPanel() {
        return panel;
    }

    @Override
    public java.awt.Component getComponent() {
        return panel;
    }

    @Override
    public javax.swing.JComponent getRootComponent() {
        return panel;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public String getTooltip() {
        return null;
    }

    @Override
    public void setSelected(boolean b) {
        // Selecting the tab makes its columns active; deselecting makes them inactive.
        panel.setColumnsActive(b);
    }

    @Override
    public void onActivated() {
        // nothing to do here.
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return null;
    }

    @Override
    public boolean isFloatable() {
        return false;
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    @Override
    public boolean supportsLinking() {
        return false;
    }

    @Override
    public boolean supportsPrinting() {
        return false;
    }

    @Override
    public boolean supportsExport() {
        return false;
    }

    @Override
    public HelpLink getHelpLink() {
        return HelpLink.QUOTE_MATRIX;
    }

    @Override
    public TabAction createAction(Runnable r) {
        return null;
    }

    @Override
    public void setEditMode(boolean b) {
        panel.setPinkMode(b);
    }

    @Override
    public void applyFont(Font font) {
        panel.setColumnFont(font);
    }

    public SelectionProvider getSelectionProvider() {
        return getApp().getSelectionManager().getProvider();
    }

    static void onConfigChanged(QuoteMatrixTab tab) {
        tab.onActiveConfigurationDataChanged();
    }

    static QuoteMatrixPanel getPanel(QuoteMatrixTab tab) {
        return tab.panel;
    }

    /** The hotkey context of the tab's pages, acting in the running session. */
    private final HotkeyHandler hotkeyContext = new HotkeyHandler(getApp(), Context.QUOTE_MATRIX_PAGE);

    public HotkeyHandler getHotkeyContext() {
        return hotkeyContext;
    }

    /** The header a window holding the tab shows: the tab's title. */
    public String getHeader() {
        return title;
    }

    /** The key of the tab's settings under Windows: its title, the name its node is found by. */
    public String getConfigKey() {
        return title;
    }
}
