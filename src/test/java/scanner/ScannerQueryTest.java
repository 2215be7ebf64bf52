package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import jconnection.Connection;

import jfix.FuseEvent;

import ji18n.Language;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import feature.company.fundamentals.logic.FundamentalsTab;

import pelbetec.ShowFundamentalsAction;
import pelbetec.ShowMarketScannerAction;

class ScannerQueryTest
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
    void queryIsOfferedOnceParametersArriveAndSendsTheScanWhoseResultsFillTheTable() throws Exception
    {
        final String dir = Files.createTempDirectory("scannerquery").toString() + File.separator;
        final ScannerTab[] tab = new ScannerTab[1];
        final Object[] seen = new Object[12];
        final List sent = new ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                try {
                    new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
                } catch (Exception e) {
                    seen[0] = e;
                }
                tab[0] = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
                seen[1] = Boolean.valueOf(tab[0].getQueryButton().isEnabled());
                seen[4] = Boolean.valueOf(tab[0].getModeToggle().isEnabled());
            }
        });
        // the parameters message reaches the session's scanner manager; the page loads them on the
        // event thread, then the user picks the instrument
        AppContext.getInstance().getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JComboBox) tab[0].getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(0);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                seen[2] = tab[0].getContent().getScanType() == null ? null : tab[0].getContent().getScanType().getScanCode();
                seen[3] = Boolean.valueOf(tab[0].getQueryButton().isEnabled());
                seen[5] = Boolean.valueOf(tab[0].getModeToggle().isEnabled());
                AppContext.getInstance().connection = new Connection(null) {
                    public boolean send(String fields) {
                        sent.add(fields);
                        return true;
                    }
                };
                tab[0].getQueryButton().doClick();
            }
        });
        // Query's checks run on the event thread, then the subscription goes out on the connection
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                seen[11] = ((JLabel) tab[0].getQueryModel().getComponent()).getText();
            }
        });
        // the Query line names the locations the request took
        assertEquals("Top gainers, US Stocks, US Stocks, Continuous", seen[11]);
        assertEquals(1, sent.size());
        final String request = (String) sent.get(0);
        assertTrue(request.contains("6040=" + Scanner.SUBSCRIBE), request);
        assertTrue(request.contains("TOP_PERC_GAIN"), request);
        assertTrue(request.contains("STK.US"), request);
        final String key = tab[0].getScannerName() + ":1";
        assertTrue(request.contains(key), request);
        // the scan's results fill the page's result table
        AppContext.getInstance().getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10005\u0001<ScanResponse><windowId>" + key
            + "</windowId><responseTime>20261214 10:01:05</responseTime><contracts><Contract><contractID>11</contractID>"
            + "<distance>1.5</distance><inScanTime>20261214 10:00:00</inScanTime></Contract><Contract><contractID>12</contractID></Contract>"
            + "</contracts></ScanResponse>"));
        // the page makes the result rows (scanner.ScanRow) on the event thread
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        // the session asks for the results' contracts; the one it receives shows in its row, which can then be selected
        assertTrue(sent.size() == 3 && ((String) sent.get(1)).contains("6008=11"), sent.toString());
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d\u00016008=11\u000155=IBM\u0001207=NYSE\u0001"));
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Instrument2.ResultTable table = tab[0].getHeaderPanel().tableModel().getTable();
                seen[6] = Integer.valueOf(table.getRowCount());
                seen[7] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getText();
                for (int c = 0; c < table.getColumnCount(); c++) {
                    String header = table.getColumnName(c);
                    if (header.equals(Language.get("Distance")) || header.equals(Language.get("In_Scan_Time"))) {
                        seen[header.equals(Language.get("Distance")) ? 9 : 10] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, c), 0, c)).getText();
                    }
                }
                table.setRowSelectionInterval(0, 0);
                seen[8] = table.getSelections(null)[0].getTicker().getSymbol();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(Integer.valueOf(2), seen[6]);
        // the scanner layout's first column, Underlying
        assertEquals("IBM", seen[7]);
        assertEquals("IBM", seen[8]);
        // its Distance and In_Scan_Time cells: the scanner's distance, and the time from entering the scan to the response
        assertEquals("1.5", seen[9]);
        assertEquals("1:05", seen[10]);
        assertEquals(null, seen[0]);
        assertEquals(Boolean.FALSE, seen[1]);
        // the Continuous toggle follows Query
        assertEquals(Boolean.FALSE, seen[4]);
        // the instrument's default scan type is chosen, and Query can be pressed
        assertEquals("TOP_PERC_GAIN", seen[2]);
        assertEquals(Boolean.TRUE, seen[3]);
        assertEquals(Boolean.TRUE, seen[5]);
    }

    @Test
    void anotherInstrumentKeepsTheModeAndShowsNoScanTypeUntilOneIsPickedForIt() throws Exception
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
        // options name no default scan type: after the switch the page shows none, and the one the user picks is queried in the mode set
        context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS.replace("</instruments><locations>",
            "<Instrument><code>OPT</code><name>US Options</name><secType>OPT</secType><locationCode>OPT.US</locationCode></Instrument></instruments><locations>")
            .replace("</locations>", "<Location><displayName>US Options</displayName><locationCode>OPT.US</locationCode><instruments>OPT</instruments></Location></locations>")
            .replace("</scanTypeList>", "<ScanType><displayName>Option volume</displayName><scanCode>OPT_VOLUME</scanCode><instruments>OPT</instruments></ScanType></scanTypeList>")));
        final JComboBox types = (JComboBox) tab[0].getHeaderPanel().typeModel().getComponent();
        try {
            LocationTreeTest.query(tab[0], 0);
            SwingUtilities.invokeAndWait(() -> tab[0].getModeToggle().doClick());
            SwingUtilities.invokeAndWait(() -> ((JComboBox) tab[0].getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(1));
            SwingUtilities.invokeAndWait(() -> { });
            assertNull(types.getSelectedItem());
            SwingUtilities.invokeAndWait(() -> types.setSelectedIndex(0));
            // the Query line names the new instrument, not the location the last query took
            String line = ((JLabel) tab[0].getQueryModel().getComponent()).getText();
            assertTrue(line.startsWith("Option volume, US Options, ") && !line.contains("US Stocks"), line);
            String request = LocationTreeTest.query(tab[0], 1);
            assertTrue(request.contains(">OPT_VOLUME<") && request.contains(">OPT.US<"), request);
            // Continuous, turned off before the switch, stays off: a snapshot
            assertTrue(request.contains("\"snapshot\" class=\"java.lang.String\">1<"), request);
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
    }

    @Test
    void theSelectedResultRowIsTheContractTheFundamentalsHotkeyOpens() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final ScannerTab[] tab = new ScannerTab[1];
        final Object[] seen = new Object[1];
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
            LocationTreeTest.query(tab[0], 0);
            context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10005\u0001<ScanResponse><windowId>" + tab[0].getScannerName()
                + ":1</windowId><contracts><Contract><contractID>12</contractID></Contract></contracts></ScanResponse>"));
            SwingUtilities.invokeAndWait(() -> { });
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d\u00016008=12\u000155=MSFT\u0001207=NYSE\u0001"));
            SwingUtilities.invokeAndWait(() -> { });
            // the user selects the result row and presses the Fundamentals hotkey there
            SwingUtilities.invokeAndWait(() -> {
                Instrument2.ResultTable table = tab[0].getHeaderPanel().tableModel().getTable();
                table.setRowSelectionInterval(0, 0);
                try {
                    new ShowFundamentalsAction().execute(context, table);
                } catch (pelbetec.InsufficientDataException e) {
                    throw new IllegalStateException(e);
                }
                seen[0] = AppContext.getMainFrame().getSelectedItem();
            });
            assertTrue(seen[0] instanceof FundamentalsTab, String.valueOf(seen[0]));
            assertEquals("MSFT", ((FundamentalsTab) seen[0]).getModel().getContract().getSymbol());
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
    }

    @Test
    void aRightPressOnAResultRowOpensTheTickerMenuOnItsContract() throws Exception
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
            // the menu shows over the table on the screen
            AppContext.getMainFrame().setVisible(true);
        });
        context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        try {
            LocationTreeTest.query(tab[0], 0);
            context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10005\u0001<ScanResponse><windowId>" + tab[0].getScannerName()
                + ":1</windowId><contracts><Contract><contractID>11</contractID></Contract><Contract><contractID>12</contractID></Contract></contracts></ScanResponse>"));
            SwingUtilities.invokeAndWait(() -> { });
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d\u00016008=11\u000155=IBM\u0001207=NYSE\u0001"));
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d\u00016008=12\u000155=MSFT\u0001207=NYSE\u0001"));
            SwingUtilities.invokeAndWait(() -> { });
            // the user right-presses the second result row
            SwingUtilities.invokeAndWait(() -> {
                Instrument2.ResultTable table = tab[0].getHeaderPanel().tableModel().getTable();
                java.awt.Rectangle cell = table.getCellRect(1, 0, true);
                table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
                javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
                seen[0] = path.length == 0 ? null : path[0];
                seen[1] = context.getSelectedContract() == null ? null : context.getSelectedContract().getSymbol();
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            });
            assertTrue(seen[0] instanceof jclient.popup.TickerPopupMenu2, String.valueOf(seen[0]));
            assertEquals("MSFT", seen[1]);
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
    }
}
