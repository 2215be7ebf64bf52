package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EventObject;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jfix.FuseEvent;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

import trader.tab.TradingTab;

class ScannerDetachTest
{
    private static final String PARAMETERS = "<ScanParameterResponse><instruments><Instrument><code>STK</code><name>US Stocks</name>"
        + "<secType>STK</secType><locationCode>STK.US</locationCode></Instrument></instruments><locations><Location>"
        + "<displayName>US Stocks</displayName><locationCode>STK.US</locationCode><instruments>STK</instruments></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode><instruments>STK</instruments>"
        + "<searchDefault>true</searchDefault></ScanType></scanTypeList></ScanParameterResponse>";

    /**
     * Configure's "allow detach pages" unticked (UISettings.setAllowDetachPages(false)) brings a
     * scanner page shown in a window of its own back to the main window, which stays open with
     * its own scanner page, and the moved page still fills from its scan's answer.
     */
    @Test
    void uncheckingDetachPagesMovesAScannerPageToTheMainWindowWhereItKeepsTakingAnswers() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final ScannerTab[] tab = new ScannerTab[2];
        final TradingTab[] window = new TradingTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            try {
                for (int i = 0; i < 2; i++) {
                    new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
                    tab[i] = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // the second page in a window of its own, as a detach moves it
            AppContext.getMainFrame().removePage(tab[1]);
            window[0] = new TradingTab(context, null, tab[1].getTitle());
            window[0].setContent(tab[1]);
            window[0].setVisible(true);
        });
        context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        try {
            SwingUtilities.invokeAndWait(() -> context.getSettings().getUiSettings().setAllowDetachPages(false));
            assertTrue(AppContext.getMainFrame().isDisplayable());
            assertTrue(!window[0].isDisplayable());
            assertSame(AppContext.getMainFrame(), tab[1].getFrame());
            LocationTreeTest.query(tab[1], 0);
            context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10005\u0001<ScanResponse><windowId>" + tab[1].getScannerName()
                + ":1</windowId><contracts><Contract><contractID>11</contractID></Contract></contracts></ScanResponse>"));
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(1, tab[1].getHeaderPanel().tableModel().getTable().getRowCount());
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
    }
}
