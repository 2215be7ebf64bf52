package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import jfix.FuseEvent;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

/**
 * The scanner page's criteria show its content: the advanced options (the filter's key/value table)
 * only in advanced mode, and the Query line the result count the user picks.
 */
class ScannerCriteriaTest
{
    private static final String PARAMETERS = "<ScanParameterResponse>"
        + "<instruments><Instrument><code>STK</code><name>US Stocks</name><secType>STK</secType>"
        + "<locationCode>STK.US</locationCode></Instrument></instruments>"
        + "<locations><Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode>"
        + "<instruments>STK</instruments></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments><searchDefault>true</searchDefault></ScanType></scanTypeList>"
        + "</ScanParameterResponse>";

    @Test
    void theCriteriaHideTheAdvancedOptionsAndTheQueryLineShowsThePickedCount() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final ScannerTab[] tab = new ScannerTab[1];
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            try {
                new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            tab[0] = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
            seen[0] = Boolean.valueOf(tab[0].getScanPanel().getAdvancedDialog().isVisible());
        });
        context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        try {
            SwingUtilities.invokeAndWait(() -> ((JComboBox) tab[0].getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(0));
            SwingUtilities.invokeAndWait(() -> {
                tab[0].getCountCombo().setSelectedItem(Integer.valueOf(20));
                seen[1] = ((JLabel) tab[0].getQueryModel().getComponent()).getText();
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
        // before the parameters come, as in basic mode
        assertFalse(((Boolean) seen[0]).booleanValue());
        assertEquals("Top gainers, US Stocks, 20, Continuous", seen[1]);
    }
}
