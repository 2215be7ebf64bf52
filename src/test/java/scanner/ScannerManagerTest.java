package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import jfix.FuseEvent;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class ScannerManagerTest
{
    private static final String PARAMETERS = "<ScanParameterResponse>"
        + "<instruments><Instrument><code>STK</code><name>US Stocks</name><locationCode>STK.US</locationCode></Instrument></instruments>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments></ScanType></scanTypeList>"
        + "<warning>Delayed data</warning></ScanParameterResponse>";

    /** A scan's receiver that keeps what the manager hands it. */
    static class Client implements ScanClient
    {
        final List contracts = new ArrayList();
        String error;
        boolean closed;
        public String nextRequestId() { return "1"; }
        public boolean isSnapshot() { return true; }
        public boolean isPersistent() { return false; }
        public Contracts onScanResponse(ScanResponse response) { return response.getContracts(); }
        public void onContractsUpdated(Contracts updated) { contracts.addAll(updated); }
        public void onScanError(String message) { error = message; }
        public void onConnectionChanged(boolean connected) { }
        public void onScanStarted() { }
        public void onScanStopped() { }
        public void onRowCountChanged(int count) { }
        public void onPaused() { }
        public void onResumed() { }
        public void onExpired(boolean expired) { }
        public void onClosed() { closed = true; }
    }

    private static String message(int type, String xml)
    {
        return "35=U\u00016040=" + type + "\u0001" + xml;
    }

    @Test
    void parametersAndScanResultsReachTheSessionAndTheirWindow() throws Exception
    {
        final String dir = Files.createTempDirectory("scannermanager").toString() + File.separator;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setSettingsDir(dir);
                context.setUserInfo(new UserInfo(dir, "trader", false));
            }
        });
        ScannerManager manager = new ScannerManager();

        // parameters: the session's scanner parameters take them
        manager.dispatchMessage(new FuseEvent(message(10002, PARAMETERS)));
        ScanParameterResponse parameters = AppContext.getInstance().getScanner().getParameters().getResponse(null);
        assertEquals("TOP_PERC_GAIN", ((ScanType) parameters.getScanTypes().get(0)).getScanCode());
        assertTrue(parameters.isAvailable());
        assertTrue(parameters.hasWarning());
        // the warning shows in a modal dialog of a later event: closed here, as the user closes it, so that no later test meets it
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w instanceof javax.swing.JDialog && w.isShowing())
                        w.dispose();
            }
        });

        // a scan result goes to its window; a contract listed twice is dropped once
        Client client = new Client();
        ScannerWindow window = new ScannerWindow("Scanner_1", 3, null, null, client, true);
        manager.onWindowAdded(window);
        assertSame(window, manager.findWindow("Scanner_1"));
        assertNull(manager.findWindow("Scanner_1:4"));
        String result = "<ScanResponse><windowId>Scanner_1</windowId><contracts>"
            + "<Contract><contractID>11</contractID></Contract><Contract><contractID>12</contractID></Contract>"
            + "<Contract><contractID>11</contractID></Contract></contracts></ScanResponse>";
        manager.dispatchMessage(new FuseEvent(message(10005, result)));
        assertEquals(2, client.contracts.size());
        assertEquals(12, ((Contract) client.contracts.get(1)).getContractID());

        // a routing error shows in its window; the end of the session closes the open ones
        manager.reportRoutingError(true, "Scanner_1");
        assertEquals("Routing_failed", client.error);
        manager.onSessionExit();
        assertTrue(client.closed);
        manager.onWindowRemoved(window);
        assertNull(manager.findWindow("Scanner_1"));

        // a named scanner's window is found by its scan key, and leaves when the scanner is unregistered
        final String name = "SCANNER:" + manager.getNewName();
        assertTrue(!name.equals("SCANNER:" + manager.getNewName()));
        Scanner scanner = new Scanner(null, new ScannerListener() {
            public String getScannerName() { return name; }
            public String nextScanName() { return name + ":2"; }
            public Contracts handleResponse(ScanResponse response) { return null; }
            public void onContracts(Contracts contracts) { }
        });
        ScannerWindow named = new ScannerWindow(name, 2, null, null, new Client(), false);
        manager.onWindowAdded(named);
        assertSame(named, manager.findWindow(name + ":2"));
        manager.unregister(new Scanner());
        manager.unregister(scanner);
        assertNull(manager.findWindow(name + ":2"));
    }
}
