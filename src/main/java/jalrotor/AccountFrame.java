package jalrotor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jalrotor.def.AccountSpec;
import jalrotor.margin.MarginSection;
import jalrotor.marketvalue.MarketValuePage;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.portfolio.PortfolioTableModel;
import jalrotor.portfolio.SectionType;
import jalrotor.summary.SummaryLayout;
import jalrotor.summary.SummaryPanel;

import belvalio.AbstractContent;
import belvalio.DefaultContent;
import belvalio.IContentProvider;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * The account window: the account's values (the summary table, fed by the account feed's rows and
 * summaries) above its market value page (the currency rows of the account's own portfolio, with
 * the popup that closes currency positions), its
 * margin requirements section (the account's margin rows) and its positions table (on the portfolio
 * layout the settings keep). Closing only hides it; its state is saved under WINDOW_NAME. The table
 * keeps its settings (sorting) in the window's content. While the account is being loaded (from
 * setAccount until open) the window is loading.
 */
public class AccountFrame extends JFrame implements IContentProvider, pelbetec.ViewEntry {
    static final String WINDOW_NAME = "Account Window";

    private final AccountWindowState stateTracker = new AccountWindowState(this);
    private final JPanel content = new JPanel(new BorderLayout());
    private final PortfolioTable portfolioTable;
    private final MarketValuePage marketValuePage;
    private final MarginSection marginSection;
    private final JCheckBoxMenuItem visibilityItem = new JCheckBoxMenuItem(Language.get("Account_Window"));
    private SummaryPanel summaryPanel;
    private AccountData account;
    private volatile boolean loading;

    public AccountFrame() {
        super(Language.get("Account_Window"));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setContentPane(content);
        portfolioTable = new PortfolioTable(this, jclient.AppContext.getInstance().getSettings().getLayouts().registerPortfolioLayout(),
                new PortfolioTableModel(null, SummaryFormat.DEFAULT), SummaryFormat.DEFAULT, SectionType.PRIMARY, null);
        marketValuePage = new MarketValuePage(this, SummaryFormat.DEFAULT);
        marginSection = new MarginSection(this);
        JPanel accountValues = new JPanel(new BorderLayout());
        PositionsPanel currencyPositions = new PositionsPanel(marketValuePage.getTable(), marketValuePage.getView());
        accountValues.add(currencyPositions, BorderLayout.CENTER);
        accountValues.add(marginSection, BorderLayout.SOUTH);
        final JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, accountValues, new JScrollPane(portfolioTable));
        content.add(split, BorderLayout.CENTER);
        // a currency row that comes or goes changes the market value table's height: the split
        // gives the currency rows their height again
        marketValuePage.getPortfolioModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                if (e.getType() != TableModelEvent.UPDATE) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            split.resetToPreferredSizes();
                        }
                    });
                }
            }
        });
        setSize(new Dimension(800, 600));
        setJMenuBar(createMenuBar());
        addWindowListener(new AccountWindowCloseListener(this));
        addWindowListener(new AccountWindowListener(this));
        addWindowListener(new PanelOpenedListener(currencyPositions));
        visibilityItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (visibilityItem.isSelected()) {
                    prepareToShow();
                    setVisible(true);
                } else {
                    onClose();
                }
            }
        });
    }

    /** The account the window shows (its margin rows too); the window is loading until it is opened. */
    public void setAccount(AccountData account) {
        this.account = account;
        loading = true;
        marginSection.getTable().getAccountModel().loadSpec(account.getSpec());
        marginSection.getTable().reloadData();
        setTitle(Language.get("Account_Window") + " " + account.getSpec().getDisplayName());
    }

    /** Builds the account's summary table above the positions and applies the tables' settings. */
    public void initialize() {
        if (summaryPanel == null) {
            SummaryLayout layout = jclient.AppContext.getInstance().getDisplaySettings().getSummaryLayout();
            summaryPanel = new SummaryPanel(layout != null ? layout : SummaryLayout.createDefault());
            content.add(summaryPanel, BorderLayout.NORTH);
        }
        portfolioTable.applySettings();
        marketValuePage.applySettings();
    }

    /** Shows the window, on the event thread; the account is then loaded. */
    public void open() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                prepareToShow();
                setVisible(true);
                loading = false;
                stateTracker.update();
            }
        });
    }

    /** Lays the window out again before it is shown, the positions sorted as the table says. */
    public void prepareToShow() {
        portfolioTable.portfolioModel().refresh();
        validate();
        visibilityItem.setSelected(true);
    }

    public boolean isLoading() {
        return loading;
    }

    /** The menu item that shows the window's visibility and shows or hides it. */
    public JCheckBoxMenuItem getVisibilityAction() {
        return visibilityItem;
    }

    /** Shows the positions again in their order. */
    public void refresh() {
        portfolioTable.portfolioModel().refresh();
    }

    /** Drops the table's layout state and shows the positions again. */
    public void reloadData() {
        portfolioTable.reset();
        refresh();
    }

    /** The table settings are applied again and the window redrawn. */
    public void updateView() {
        portfolioTable.applySettings();
        content.revalidate();
        content.repaint();
    }

    public void onMessage(AccountUpdate update) {
        refresh();
    }

    public void onAccountChanged(AccountData data) {
        if (account != null && data != null && data.getSpec() != null
                && data.getSpec().getAcctOrGroup() != null
                && data.getSpec().getAcctOrGroup().equals(account.getSpec().getAcctOrGroup())) {
            account = data;
            refresh();
        }
    }

    public void onRowChanged(AccountRow row, boolean flag) {
        onRowsChanged(new AccountRow[] { row });
    }

    /** The account's values go to the summary table and to the margin requirements table. */
    public void onRowsChanged(AccountRow[] rows) {
        if (summaryPanel != null) {
            summaryPanel.onRows(rows);
        }
        jalrotor.base.AccountTableModel margin = marginSection.getTable().getAccountModel();
        for (int i = 0; rows != null && i < rows.length; i++) {
            margin.addAccount(rows[i]);
        }
        margin.fireTableDataChanged();
    }

    public void onRowRemoved(AccountRow row, boolean flag) {
        onRowsChanged(new AccountRow[] { row });
    }

    /**
     * A currency row of the account's own portfolio goes to the market value page; the summary
     * table above shows the accounts' tag values, which a currency row does not carry.
     */
    public void onSummaryUpdated(AccountSummary summary, SummaryFormat format) {
        if (format == SummaryFormat.DEFAULT) {
            marketValuePage.onRowChanged(summary);
        }
    }

    public void onSummaryChanged(AccountSummary summary) {
        if (summaryPanel != null) {
            summaryPanel.onSummaries(new AccountSummary[] { summary });
        }
    }

    public void onSpecChanged(AccountSpec spec) {
        refresh();
    }

    /** Each show or hide (Main menu > Account brings a closed window back) is recorded in the window's state. */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        stateTracker.update();
    }

    /** The window goes with its session (Logout): its summary withdraws its subscription, so the next session's summary subscribes on its own connection. */
    public void dispose() {
        if (summaryPanel != null) {
            summaryPanel.destroy();
        }
        super.dispose();
    }

    /**
     * Hides the window and records that it is closed, and the positions' sort order and the market
     * value table's column widths in its content.
     */
    public void onClose() {
        storeSettings();
        setVisible(false);
        visibilityItem.setSelected(false);
        stateTracker.update();
    }

    /** Keeps the tables' column widths and the positions sort in the window's saved content (at its close and at a settings save). */
    public void storeSettings() {
        portfolioTable.scrapeSettings();
        marketValuePage.scrapeSettings();
    }

    /**
     * Prints the window's content, scaled to the page, after the print dialog.
     */
    public void onPrint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new ContentPrinter(content));
        if (!job.printDialog()) {
            return;
        }
        try {
            job.print();
        } catch (PrinterException e) {
            StringUtils.logError("Account window printing failed", e);
        }
    }

    /** The window's content kept with its state in the settings, so the table's sorting is saved. */
    public AbstractContent getContent() {
        return jclient.AppContext.getInstance().getWindowsSettings().getSetting(WINDOW_NAME).getContent(DefaultContent.class);
    }

    /** Orders the positions by security type. */
    public void onSortBySecType() {
        portfolioTable.onSortBySecType();
    }

    /** Orders the positions as the current page orders its rows. */
    public void onSortByCurrentPageOrder() {
        portfolioTable.onSortByCurrentPageOrder();
    }

    /** Opens the orders that close the selected positions. */
    public void onClosePositions() {
        portfolioTable.onClosePositions();
    }

    /** Opens the orders that close the portion of every position that the user asks for, in percent. */
    public void onClosePortionPositions() {
        portfolioTable.onClosePortionPositions();
    }

    /**
     * The component of the positions table's column with that header text; level 0 is the
     * positions table, the one level of columns this window has. Null when the window shows no
     * such column.
     */
    public veldaren.ColumnComponent getColumnComponent(String column, int level) {
        if (level != 0 || portfolioTable.portfolioModel().getConfig() == null
                || portfolioTable.portfolioModel().getConfig().findColumn(column) == null) {
            return null;
        }
        return new veldaren.ColumnComponent();
    }

    /**
     * Opens the configuration of the FX portfolio's columns: the configuration node of that
     * section, as the positions table names its own.
     */
    public void onConfigFXPortfolio() {
        feature.configure.ConfigurationManager manager = jclient.AppContext.getInstance().getConfigurationManager();
        manager.showConfigureDialog(manager.getConfiguration(String.valueOf(SectionType.FX_PORTFOLIO.id())),
                jclient.AppContext.getInstance().getAccountManager().getLayoutRegistry().getFxPortfolioLayout());
    }

    /** The hotkeys the window's actions run through: the session's, as the main window's. */
    public trader.common.hotkey.HotkeyHandler getHotkey() {
        return jclient.AppContext.getInstance().getHotkeyDispatch().getHotkey();
    }

    /** Opens the company calendar of the selected position's contract. */
    public void onShowCompanyCalendar() {
        try {
            new pelbetec.ShowCompanyCalendarAction().execute(new java.util.EventObject(portfolioTable));
        } catch (pelbetec.InsufficientDataException e) {
            StringUtils.logError("Company calendar not opened: " + e.getMessage());
        }
    }

    /** Opens the portfolio calendar of every position's contract. */
    public void onShowPortfolioCalendar() {
        portfolioTable.selectAll();
        try {
            new pelbetec.ShowPortfolioCalendarAction().execute(new java.util.EventObject(portfolioTable));
        } catch (pelbetec.InsufficientDataException e) {
            StringUtils.logError("Portfolio calendar not opened: " + e.getMessage());
        }
    }

    /** Opens a ticker of every position. */
    public void onCreateAllTickers() {
        portfolioTable.onTickerAll();
    }

    /** The window's menus: its actions on the window, the positions' order and the positions. */
    private JMenuBar createMenuBar() {
        JMenu file = new JMenu(Language.get("File"));
        file.add(new PrintAccountAction(this, TagConstants.PRINT.text()));
        file.add(new CloseAction(this, TagConstants.CLOSE.text()));
        JMenu view = new JMenu(Language.get("View"));
        view.add(new SortBySecTypeAction(this, Language.get("Sort_by_sec_type")));
        view.add(new SortByPageOrderAction(this, Language.get("Sort_by_page_order")));
        view.add(new ConfigFXPortfolioAction(this, Language.get("Configure_FX_portfolio")));
        JMenu positions = new JMenu(Language.get("Positions"));
        positions.add(new ClosePositionsAction(this, Language.get("Close_positions")));
        positions.add(new ClosePortionPositionsAction(this, Language.get("Close_portion_positions")));
        positions.add(new CreateAllTickersAction(this, Language.get("Create_all_tickers")));
        positions.add(new ShowCompanyCalendarAction2(this, TagConstants.COMPANY_CALENDAR.text()));
        positions.add(new ShowPortfolioCalendarAction2(this, TagConstants.PORTFOLIO_CALENDAR.text()));
        JMenu help = new JMenu(TagConstants.HELP.text());
        help.add(new OpenAccountHelpAction(this, Language.get("Account_Window")));
        JMenuBar bar = new JMenuBar();
        bar.add(file);
        bar.add(view);
        bar.add(positions);
        bar.add(help);
        return bar;
    }

    static AccountWindowState getStateTracker(AccountFrame frame) {
        return frame.stateTracker;
    }

    /**
     * Draws a component on one page, shrunk to fit the printable area.
     */
    static class ContentPrinter implements Printable {
        private final JComponent component;

        ContentPrinter(JComponent component) {
            this.component = component;
        }

        public int print(Graphics graphics, PageFormat page, int pageIndex) {
            if (pageIndex > 0) {
                return NO_SUCH_PAGE;
            }
            Graphics2D g = (Graphics2D) graphics;
            g.translate(page.getImageableX(), page.getImageableY());
            double scale = Math.min(1.0, Math.min(page.getImageableWidth() / Math.max(1, component.getWidth()),
                    page.getImageableHeight() / Math.max(1, component.getHeight())));
            g.scale(scale, scale);
            component.printAll(g);
            return PAGE_EXISTS;
        }
    }
}
