package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import jfix.FuseEvent;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

/** A scan type picked on the scanner page shows at once in its Message and Query lines. */
class ScannerScanTypeTest
{
    private static final String PARAMETERS = "<ScanParameterResponse>"
        + "<instruments><Instrument><code>STK</code><name>US Stocks</name><secType>STK</secType>"
        + "<locationCode>STK.US</locationCode></Instrument></instruments>"
        + "<locations><Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode>"
        + "<instruments>STK</instruments></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments><searchDefault>true</searchDefault></ScanType>"
        + "<ScanType><displayName>Top losers</displayName><scanCode>TOP_PERC_LOSE</scanCode>"
        + "<instruments>STK</instruments></ScanType></scanTypeList>"
        + "</ScanParameterResponse>";

    @Test
    void thePickedScanTypeShowsInTheMessageAndQueryLines() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final ScannerTab[] tab = new ScannerTab[1];
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            try {
                new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            tab[0] = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
        });
        context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        try {
            SwingUtilities.invokeAndWait(() -> ((JComboBox) tab[0].getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(0));
            SwingUtilities.invokeAndWait(() -> {
                ((JComboBox) tab[0].getHeaderPanel().typeModel().getComponent()).setSelectedIndex(1);
                seen[0] = ((JLabel) tab[0].getMessageModel().getComponent()).getText();
                seen[1] = ((JLabel) tab[0].getQueryModel().getComponent()).getText();
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
        assertEquals("Top losers", seen[0]);
        assertEquals("Top losers, US Stocks, Continuous", seen[1]);
    }
}
