package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import jconnection.Connection;

import jfix.FuseEvent;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

/** The scanner page's Query asks for the locations of the instrument the user picks. */
class LocationTreeTest
{
    // US Stocks lies below North America; Pink offers delayed data only; Asia Stocks names no location of the tree;
    // the scan type's location filter leaves out LSE
    private static final String PARAMETERS = "<ScanParameterResponse><instruments>"
        + "<Instrument><code>STK</code><name>US Stocks</name><secType>STK</secType><locationCode>STK.US</locationCode></Instrument>"
        + "<Instrument><code>STK</code><name>Global Stocks</name><secType>STK</secType><locationCode>STK.US,STK.EU</locationCode></Instrument>"
        + "<Instrument><code>STK</code><name>Asia Stocks</name><secType>STK</secType><locationCode>STK.HK</locationCode></Instrument>"
        + "</instruments><locations>"
        + "<Location><displayName>North America</displayName><locationCode>STK.NA</locationCode><children>"
        + "<Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode><children>"
        + "<Location><displayName>NYSE</displayName><locationCode>STK.NYSE</locationCode><instruments>STK</instruments></Location>"
        + "<Location><displayName>Pink</displayName><locationCode>STK.PINK</locationCode><instruments>STK</instruments>"
        + "<delayedOnly>yes</delayedOnly></Location></children></Location></children></Location>"
        + "<Location><displayName>Europe</displayName><locationCode>STK.EU</locationCode><children>"
        + "<Location><displayName>IBIS</displayName><locationCode>STK.EU.IBIS</locationCode><instruments>STK</instruments></Location>"
        + "<Location><displayName>LSE</displayName><locationCode>STK.EU.LSE</locationCode><instruments>STK</instruments></Location>"
        + "</children></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments><searchDefault>true</searchDefault>"
        + "<locationFilter>STK.US:STK;STK.EU.IBIS:STK</locationFilter></ScanType></scanTypeList>"
        + "</ScanParameterResponse>";

    /** Picks the instrument on the page and presses Query; what the page sent, if anything. */
    static String query(final ScannerTab tab, final int instrument) throws Exception
    {
        final List sent = new ArrayList();
        SwingUtilities.invokeAndWait(() -> ((JComboBox) tab.getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(instrument));
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getInstance().connection = new Connection(null) {
                public boolean send(String fields) {
                    sent.add(fields);
                    return true;
                }
            };
            tab.getQueryButton().doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        return sent.isEmpty() ? null : (String) sent.get(0);
    }

    @Test
    void queryAsksForTheRealtimeAndDelayedLocationsOfThePickedInstrument() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final ScannerTab[] tab = new ScannerTab[1];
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
            // a global instrument's locations are grouped by ';', kept to those the scan type's location filter names
            String global = query(tab[0], 1);
            assertTrue(global.contains(">STK.NYSE;STK.EU.IBIS<") || global.contains(">STK.EU.IBIS;STK.NYSE<"), global);
            // an unpaid user's scan asks for the realtime locations, and the delayed ones apart
            String us = query(tab[0], 0);
            assertTrue(us.contains("\"locations\" class=\"java.lang.String\">STK.NYSE<"), us);
            assertTrue(us.contains("\"delayedLocations\" class=\"java.lang.String\">STK.PINK<"), us);
            assertEquals("US Stocks", tab[0].getContent().getLocationLabel());
            // no location of the tree: the scan is not sent, and the page says why (ScannerTab.validateSelection)
            assertNull(query(tab[0], 2));
            final String[] error = new String[1];
            SwingUtilities.invokeAndWait(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).getContentPane().getComponentCount() > 0
                            && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                        error[0] = String.valueOf(((javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
            });
            assertEquals(trader.common.tag.TagConstants.INVALID_LOCATION.text(), error[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
    }
}
