package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** The implied ask and bid volatility cells of a ticker row whose contract has no option model price show nothing. */
class ImpliedVolatilityCellTest {

    @Test
    void theCellsShowNoValueWithoutAModelPrice() throws Exception {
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
                layout.tickerColumns().addColumn(395);
                layout.tickerColumns().addColumn(394);
                layout.setAppContext(context);
                AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
                context.getPageList().add(page);
                page.createTable();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CustomTable table = pages[0].getTable();
                MarketData md = pages[0].getRow(0).getSnapshot().getMarketData();
                md.setSubscribedByType(true, jccp.MarketDataType.TOP);
                md.setBidPrice(94);
                md.setAskPrice(96);
                for (int i = 0; i < 2; i++) {
                    int col = layout.indexOfId(i == 0 ? 395 : 394);
                    seen[i] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, col), 0, col)).getText();
                }
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("", seen[0]);
        assertEquals("", seen[1]);
    }
}
