package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import feature.dividends.DividendPackage;
import feature.dividends.DividendPayment;
import feature.dividends.UnderlyingSchedule;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.CustomTable;
import jclient.MarketData;
import jclient.WelcomeHandler;

import jfix.OrderType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import optionmodel.Expiry;
import optionmodel.SymbolKey;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The ticker columns as a page shows them for an IBM row whose contract was answered (35=d) and
 * whose quote was fed: the gap, the dividend yield of the user's dividend schedule, the day's
 * high and low, and the last price and its change.
 */
class TickerColumnCellsTest {

    /** Keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    @AfterEach
    void closeMainWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
    }

    @Test
    void theGapIsTodaysOpenAgainstYesterdaysCloseAndShowsInPercentWhenToggled() throws Exception {
        final AccountInfo page = page(390);
        final String[] seen = new String[3];
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            seen[0] = text(page, 390);
            md.setYesterdayClose(100);
            md.setOpenPrice(105);
            seen[1] = text(page, 390);
            ((GapColumn) page.getLayout().tickerColumns().findById(390)).setShowPercent(Boolean.TRUE);
            seen[2] = text(page, 390);
        });
        assertEquals("", seen[0]);
        assertEquals("+" + jutils.StringUtils.formatNumber(5), seen[1]);
        assertEquals(jutils.StringUtils.formatChange(5), seen[2]);
    }

    @Test
    void aStocksDividendsShowAsTheYieldOfItsScheduleAtTheLastPrice() throws Exception {
        List payments = new ArrayList();
        payments.add(new DividendPayment(1.5, new Expiry("20270110"), "20270115", false));
        payments.add(new DividendPayment(0.5, new Expiry("20270410"), "20270415", false));
        payments.add(new DividendPayment(9, new Expiry("20270510"), "20270515", true));
        // the package is kept before the row gets its contract (a schedule derived before keeps its own package)
        final AccountInfo page = page(new DividendPackage(new UnderlyingSchedule(payments), new SymbolKey(OrderType.STOCK, 8314)), 57);
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            page.getRow(0).getSnapshot().getMarketData().setLastPrice(50);
            // the schedule is asked for when the cell first needs it (or a paint before), and shows once it came
            seen[0] = text(page, 57);
        });
        for (int i = 0; i < 400 && Column.getAppContext().getDividends().getSchedule(page.getRow(0).getSnapshot()) == null; i++)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> seen[1] = text(page, 57));
        // the regular payments (2.0) over the last price (50); the special one is left out
        assertEquals(jutils.StringUtils.formatNumber(4.0) + "%", seen[1]);
    }

    @Test
    void theHighAndLowColumnsShowTheDaysHighAndLowOfTheRowsQuote() throws Exception {
        final AccountInfo page = page(20, 21);
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setHighPrice(97.5);
            md.setLowPrice(93.25);
            seen[0] = text(page, 20);
            seen[1] = text(page, 21);
        });
        // the layout finds columns 20 and 21 through the catalogue
        assertEquals(jmarketrules.MarketRule.DEFAULT.format(97.5), seen[0]);
        assertEquals(jmarketrules.MarketRule.DEFAULT.format(93.25), seen[1]);
    }

    @Test
    void theDefaultLayoutsPriceAndChangeColumnsShowTheQuoteAndTheChangeFromTheClose() throws Exception {
        final AccountInfo page = page();
        final String[] seen = new String[5];
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setYesterdayClose(100);
            md.setLastPrice(95.5);
            seen[0] = text(page, 7);
            seen[1] = text(page, 8);
            seen[2] = text(page, 16);
            seen[3] = text(page, 4);
            seen[4] = text(page, 5);
        });
        // the Default layout lists 7, 8 and 16; the catalogue makes Last by name and both Change columns by constructor
        assertEquals(jmarketrules.MarketRule.DEFAULT.format(95.5), seen[0]);
        assertEquals(jutils.StringUtils.formatNumber(-4.5), seen[1]);
        assertEquals(jutils.StringUtils.formatChange(-4.5), seen[2]);
        // and its Bid and Ask price columns the quote's 94 and 96
        assertEquals("94.00 96.00", seen[3] + " " + seen[4]);
    }

    @Test
    void theHeaderMenusVolatilityPrimaryShowsTheHistoricalVolatilityInDailyUnits() throws Exception {
        final AccountInfo page = page(58);
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            page.getRow(0).getSnapshot().getMarketData().setHistoricalVolatility(0.25);
            seen[0] = text(page, 58);
            seen[2] = clickHeaderItem(page, 58, "Volatility_primary");
            seen[1] = text(page, 58);
        });
        assertEquals(jclient.VolatilityFormatter.format(0.25, false), seen[0]);
        assertEquals(jclient.VolatilityFormatter.format(0.25 / Math.sqrt(252), true), seen[1]);
        assertEquals(true, ((javax.swing.AbstractButton) seen[2]).isSelected());
    }

    @Test
    void theChangeHeaderMenusOrdersSecondaryShowsTheChangeInPercent() throws Exception {
        final AccountInfo page = page();
        final String[] seen = new String[3];
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setYesterdayClose(100);
            md.setLastPrice(95.5);
            // the Change column's two modes, absolute and percent, as the first commit's ColumnConfigPopup pairs them
            clickHeaderItem(page, 8, "Orders_secondary");
            seen[0] = text(page, 8);
        });
        SwingUtilities.invokeAndWait(() -> {
            // the header follows once the page's table has taken the layout's change
            seen[1] = headerText(page, 8);
            clickHeaderItem(page, 8, "Orders_primary");
            seen[2] = text(page, 8);
        });
        assertEquals(jutils.StringUtils.formatChange(-4.5), seen[0]);
        assertEquals("Change_(%)", seen[1]);
        assertEquals(jutils.StringUtils.formatNumber(-4.5), seen[2]);
    }

    /** Right-presses the column's header on a shown page and clicks the header menu's item of that text; the item. */
    private static javax.swing.AbstractButton clickHeaderItem(AccountInfo page, int id, String item) {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(new javax.swing.JScrollPane(page.getTable()));
        frame.pack();
        frame.setVisible(true);
        javax.swing.table.JTableHeader header = page.getTable().getTableHeader();
        java.awt.Rectangle r = header.getHeaderRect(page.getLayout().indexOfId(id));
        header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
        javax.swing.AbstractButton clicked = null;
        for (java.awt.Component c : ((jclient.popup.TickerPopupMenu) page.getTable().configurePopupAdapter()).getPopupMenu().getComponents())
            if (c instanceof jclient.popup.ColumnModeItem && c.isVisible() && item.equals(((javax.swing.AbstractButton) c).getText())) {
                clicked = (javax.swing.AbstractButton) c;
                clicked.doClick();
            }
        frame.dispose();
        return clicked;
    }

    @Test
    void theStockLoanBorrowAndLendCellsOfARowWithoutStockLoanDataPaintBlank() throws Exception {
        final AccountInfo page = page(422, 423);
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            seen[0] = text(page, 422);
            seen[1] = text(page, 423);
        });
        // the contract holds no stock loan record: no quote message fills one
        assertEquals("", seen[0]);
        assertEquals("", seen[1]);
    }

    @Test
    void theDefaultLayoutsPnlColumnShowsThePortfoliosPnlOfTheRowsContract() throws Exception {
        final AccountInfo page = page();
        final String[] seen = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // the session's main portfolio (the account window's positions) holds 100 IBM, 550 up
            app.portfolio.Position position = new app.portfolio.Position(Column.getAppContext().getDefaultAccountSpec(), 8314);
            position.setPosition(100);
            position.setAvgCost(90);
            position.setUnrealizedPnl(550);
            Column.getAppContext().portfolios().main().addPosition(position);
            seen[0] = text(page, 15);
        });
        // whole numbers, as the round-values setting is on
        assertEquals(new java.text.DecimalFormat("#,##0").format(550), seen[0]);
    }

    @Test
    void aPnlHeaderPressSortsThePageByTheRowsPnlAndASecondPressReversesIt() throws Exception {
        final AccountInfo page = page();
        addRow(page, "MSFT", 272093);
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            // the main portfolio holds IBM 550 up and MSFT 200 down
            int[] conids = { 8314, 272093 };
            double[] pnls = { 550, -200 };
            for (int i = 0; i < 2; i++) {
                app.portfolio.Position position = new app.portfolio.Position(Column.getAppContext().getDefaultAccountSpec(), conids[i]);
                position.setPosition(100);
                position.setAvgCost(90);
                position.setUnrealizedPnl(pnls[i]);
                Column.getAppContext().portfolios().main().addPosition(position);
            }
            pressHeader(page, 15, seen);
        });
        // the first commit's PositionValueSortKey orders the P&L ascending
        assertEquals("MSFTIBM", seen[0]);
        assertEquals("IBMMSFT", seen[1]);
    }

    @Test
    void a52WeekHighHeaderPressSortsThePageByItLargestFirstAndASecondPressReversesIt() throws Exception {
        final AccountInfo page = page(375);
        addRow(page, "MSFT", 272093);
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            // the column is a PriceSource: the first commit's TickerSorter sorts by its valueOf
            ((jclient.MiscStats) page.getRow(0).getSnapshot().getMarketData().getMiscStats()).setWeek52High(150);
            ((jclient.MiscStats) page.getRow(1).getSnapshot().getMarketData().getMiscStats()).setWeek52High(300);
            pressHeader(page, 375, seen);
        });
        assertEquals("MSFTIBM", seen[0]);
        assertEquals("IBMMSFT", seen[1]);
    }

    /** Adds a row for the symbol at the page's end and answers its lookup (35=d) with the contract id. */
    private static void addRow(final AccountInfo page, final String symbol, int conid) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            page.insertRows(page.getRowCount(), "", true);
            page.getUnderlyingModel().setUnderlying(symbol, page.getRow(page.getRowCount() - 1));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(lastSession.sent.replace("35=U", "35=d") + "6008=" + conid + FixMessage.SEPARATOR));
    }

    /** Presses the column's header on the shown page twice; the rows' symbols after each press. */
    private static void pressHeader(AccountInfo page, int id, String[] seen) {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(new javax.swing.JScrollPane(page.getTable()));
        frame.setSize(2000, 300);
        frame.setVisible(true);
        javax.swing.table.JTableHeader header = page.getTable().getTableHeader();
        java.awt.Rectangle r = header.getHeaderRect(page.getTable().convertColumnIndexToView(page.getLayout().indexOfId(id)));
        for (int press = 0; press < 2; press++) {
            for (int type : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED })
                header.dispatchEvent(new java.awt.event.MouseEvent(header, type, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK,
                        r.x + 5, r.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            seen[press] = page.getRow(0).getSnapshot().getSymbol() + page.getRow(1).getSnapshot().getSymbol();
        }
        frame.dispose();
    }

    /** The session of the last page made. */
    private static RecordingSession lastSession;

    /** A page of the ticker columns whose row 0 is IBM, its contract answered (35=d) and its quote fed. */
    private static AccountInfo page(final int... ids) throws Exception {
        return page(null, ids);
    }

    private static AccountInfo page(DividendPackage dividends, final int... ids) throws Exception {
        final AppContext context = AppContextTest.freshContext();
        if (dividends != null)
            context.getDividends().putPackage(8314, dividends);
        final RecordingSession session = lastSession = new RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            Layout layout = TradingLayoutType.loadLayout(null);
            for (int id : ids)
                layout.tickerColumns().addColumn(id);
            layout.setAppContext(context);
            AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = pages[0].getRow(0).getSnapshot().getMarketData();
            md.setSubscribedByType(true, jccp.MarketDataType.TOP);
            md.setBidPrice(94);
            md.setAskPrice(96);
        });
        return pages[0];
    }

    /** The text the column's header shows. */
    private static String headerText(AccountInfo page, int id) {
        CustomTable table = page.getTable();
        int col = page.getLayout().indexOfId(id);
        javax.swing.table.TableColumn column = table.getColumnModel().getColumn(col);
        javax.swing.table.TableCellRenderer renderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer() : table.getTableHeader().getDefaultRenderer();
        return ((JLabel) renderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col)).getText();
    }

    /** The text row 0's cell of the column shows. */
    private static String text(AccountInfo page, int id) {
        CustomTable table = page.getTable();
        int col = page.getLayout().indexOfId(id);
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(0, col), 0, col)).getText();
    }
}
