package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The cells of a ticker row (an IBM row with its contract, a bid 94 / ask 96 quote and a volume of
 * 12345), as a page's table renders them: a value that has not come shows nothing, a ticker row
 * (which has no order) shows its contract's data, and Change Since Open gives the last price
 * against today's open, a fall in red; the historical volatility shows in the user's volatility units.
 */
class TickerRowCellsTest {

    @AfterEach
    void closeMainWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
    }

    @Test
    void cellsWhoseValueHasNotComeShowNothing() throws Exception {
        // implied ask and bid volatility without a model price, the close, the delivery value
        final AccountInfo page = page(395, 394, 24, 42);
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] { 395, 394, 24, 42 })
                assertEquals("", text(page, id), "column " + id);
        });
    }

    @Test
    void aTickerRowShowsItsContractsVolume() throws Exception {
        final AccountInfo page = page(22);
        SwingUtilities.invokeAndWait(() -> assertEquals("12,345", text(page, 22)));
    }

    @Test
    void changeSinceOpenIsTheLastPriceAgainstTheOpenAndAFallIsRed() throws Exception {
        final AccountInfo page = page(55);
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setOpenPrice(100);
            md.setLastPrice(Double.MAX_VALUE);
            seen[0] = text(page, 55);
            md.setLastPrice(95);
            seen[1] = text(page, 55);
            int col = page.getLayout().indexOfId(55);
            seen[2] = page.getTable().prepareRenderer(page.getTable().getCellRenderer(0, col), 0, col).getForeground();
            md.setLastPrice(102);
            seen[3] = text(page, 55);
        });
        assertEquals("", seen[0]);
        assertEquals(jutils.StringUtils.formatNumber(-5), seen[1]);
        assertEquals(jutils.Colors.RED, (Color) seen[2]);
        assertEquals("+" + jutils.StringUtils.formatNumber(2), seen[3]);
    }

    @Test
    void historicalVolatilityShowsInTheUsersVolatilityUnits() throws Exception {
        final AccountInfo page = page(58);
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            page.getRow(0).getSnapshot().getMarketData().setHistoricalVolatility(0.25);
            seen[0] = text(page, 58);
            AppContext.getInstance().getSettings().getVolatilitySettings().setVolType(jfix.VolType.DAILY);
            seen[1] = text(page, 58);
        });
        assertEquals(VolatilityFormatter.format(0.25, false), seen[0]);
        assertEquals(VolatilityFormatter.format(0.25 / Math.sqrt(252), true), seen[1]);
    }

    @Test
    void theRangeAlertCellGetsItsPointAndColourWhenThePageTableRendersIt() throws Exception {
        final AccountInfo page = page(510);
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            jcolumn.graphic.AbstractMultipleFaceColumn range = (jcolumn.graphic.AbstractMultipleFaceColumn) page.getLayout().getColumn(page.getLayout().indexOfId(510));
            range.setFace(jcolumn.graphic.RangeColumn.FACES[2]);
            MarketData md = page.getRow(0).getSnapshot().getMarketData();
            md.setLowPrice(90);
            md.setHighPrice(100);
            md.setLastPrice(92);
            int col = page.getLayout().indexOfId(510);
            CustomTable table = page.getTable();
            jcolumn.graphic.FromToGraphicsRenderer cell = (jcolumn.graphic.FromToGraphicsRenderer) table.prepareRenderer(table.getCellRenderer(0, col), 0, col);
            seen[0] = cell.data();
            seen[1] = cell.getForeground();
        });
        // the cell holds its point, and the last below the middle of the day's range is red
        assertEquals(0, new jcolumn.graphic.GraphPoint(0.5, 0.2).compareTo(seen[0]));
        assertEquals(Color.red, seen[1]);
    }

    /** A page of the ticker columns whose row 0 is IBM, its contract answered (35=d) and its quote fed. */
    private static AccountInfo page(final int... ids) throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            jcolumn.Layout layout = TradingLayoutType.loadLayout(null);
            for (int id : ids)
                layout.tickerColumns().addColumn(id);
            layout.setAppContext(context);
            AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
            context.getPageList().add(page);
            page.createTable();
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = pages[0].getRow(0).getSnapshot().getMarketData();
            md.setSubscribedByType(true, jccp.MarketDataType.TOP);
            md.setBidPrice(94);
            md.setAskPrice(96);
            md.setVolume(12345);
        });
        return pages[0];
    }

    /** The text row 0's cell of the column shows. */
    private static String text(AccountInfo page, int id) {
        CustomTable table = page.getTable();
        int col = page.getLayout().indexOfId(id);
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(0, col), 0, col)).getText();
    }
}
