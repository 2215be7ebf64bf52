package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/**
 * Ticker cells whose value has not come show nothing: the implied ask and bid volatility of a
 * contract with no option model price, the close and the delivery value; the volume shows on a
 * ticker row, which has no order.
 */
class ImpliedVolatilityCellTest {

    @Test
    void theCellsShowNoValueWithoutAModelPrice() throws Exception {
        String[] seen = cellTexts(395, 394);
        assertEquals("", seen[0]);
        assertEquals("", seen[1]);
    }

    @Test
    void closeAndDeliveryValueShowNothingUntilTheyCome() throws Exception {
        String[] seen = cellTexts(24, 42);
        assertEquals("", seen[0]);
        assertEquals("", seen[1]);
    }

    @Test
    void aTickerRowShowsItsContractsVolume() throws Exception {
        assertEquals("12,345", cellTexts(22)[0]);
    }

    /** Row 0's cell texts in the columns, on a page of those columns whose IBM row has its contract, a bid 94 / ask 96 quote and a volume of 12345. */
    private static String[] cellTexts(final int... ids) throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final Layout layout = TradingLayoutType.loadLayout(null);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                for (int i = 0; i < ids.length; i++)
                    layout.tickerColumns().addColumn(ids[i]);
                layout.setAppContext(context);
                AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
                context.getPageList().add(page);
                page.createTable();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final String[] seen = new String[ids.length];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CustomTable table = pages[0].getTable();
                MarketData md = pages[0].getRow(0).getSnapshot().getMarketData();
                md.setSubscribedByType(true, jccp.MarketDataType.TOP);
                md.setBidPrice(94);
                md.setAskPrice(96);
                md.setVolume(12345);
                for (int i = 0; i < ids.length; i++) {
                    int col = layout.indexOfId(ids[i]);
                    seen[i] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, col), 0, col)).getText();
                }
                AppContext.getMainFrame().dispose();
            }
        });
        return seen;
    }
}
