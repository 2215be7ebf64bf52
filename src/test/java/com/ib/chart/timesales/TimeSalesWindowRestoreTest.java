/*
 * Two JUnit tests check that time and sales windows survive a restart. Each test starts the app in
 * a fresh temporary settings folder, opens a time and sales window on IBM, saves the settings,
 * closes the windows and starts a new context in the same folder. The restart's contract request
 * is read from the static recording session and answered with a rewritten reply. The test then
 * awaits the restored panel and checks either its contract id or its sort order. closeAll runs in
 * finally, so a failed assertion still closes the panels and the main frame.
 */
package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import com.ib.chart.timesales.gui.TimeSalesPanel;

import jclient.AppContext;
import jclient.Contract2;

import obtator.jclient.login.UserInfo;
import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** A time and sales window open at a settings save opens again at the next start, on its saved contract. */
class TimeSalesWindowRestoreTest {

    /**
     * This session keeps the last outgoing message instead of sending it. Unlike the other tests'
     * sessions, sent starts as null until a message goes out.
     */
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

    /**
     * startIn replaces the single slot on every start, so after the restart it holds the new
     * context's session and its request for the saved contract.
     */
    private static final RecordingSession[] session = new RecordingSession[1];

    /**
     * Callers run this on the event thread. The folder serves as the user info's directory and as
     * the settings folder, so a second call with the same folder reads what the first saved.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        session[0] = new RecordingSession();
        context.connection = new jconnection.Connection(session[0]);
        context.start();
        return context;
    }

    /** A session started in the folder, with the time and sales window opened on IBM. */
    private static AppContext openIbm(String dir) {
        // The contract is given by id, symbol and exchange, and the window is opened on it
        // directly.
        AppContext context = startIn(dir);
        Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        ((TimeSalesWindow) context.getTimeSalesWindow()).open(ibm);
        return context;
    }

    /**
     * Polls up to 400 times 50 ms apart, about 20 seconds, for a showing time and sales panel that
     * is not closed. A later match in the same pass wins, and the method returns null when none
     * shows.
     */
    private static TimeSalesPanel shown() throws Exception {
        final TimeSalesPanel[] panel = new TimeSalesPanel[1];
        for (int i = 0; i < 400 && panel[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof TimeSalesPanel && w.isShowing() && !((TimeSalesPanel) w).isClosed())
                        panel[0] = (TimeSalesPanel) w;
            });
        }
        return panel[0];
    }

    @Test
    void anOpenTimeAndSalesWindowComesBackAtTheNextStart() throws Exception {
        // The folder path is given a trailing separator before it is handed on as the user and
        // settings directory.
        final String dir = Files.createTempDirectory("timesales").toString() + File.separator;
        try {
            final AppContext[] first = new AppContext[1];
            SwingUtilities.invokeAndWait(() -> first[0] = openIbm(dir));
            final TimeSalesPanel opened = shown();
            assertNotNull(opened, "time and sales opened");
            // Saving, closing and restarting run in one event-thread turn, so the saved settings
            // are what the second start reads.
            SwingUtilities.invokeAndWait(() -> {
                first[0].saveSettings(null);
                opened.dispose();
                AppContext.getMainFrame().dispose();
                startIn(dir);
            });
            String request = session[0].sent;
            // The second start must ask for the saved contract by its id, 8314.
            assertTrue(request != null && request.contains("6008=8314"), "saved contract asked for: " + request);
            // The request's message type U becomes d and the symbol IBM (FIX tag 55) is appended,
            // which answers the contract request so the restored window can open.
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(request.replace("35=U", "35=d") + "55=IBM" + FixMessage.SEPARATOR));
            TimeSalesPanel restored = shown();
            assertNotNull(restored, "time and sales open again");
            // The restored window must be on the saved contract, not just any contract.
            assertEquals(8314, restored.getContract().getConId());
        } finally {
            closeAll();
        }
    }

    /** Reverse (the header's button, a click on the time header, the hotkey) is kept by a settings save: the window comes back oldest first. */
    @Test
    void aReversedWindowComesBackReversed() throws Exception {
        final String dir = Files.createTempDirectory("timesales").toString() + File.separator;
        try {
            final AppContext[] first = new AppContext[1];
            SwingUtilities.invokeAndWait(() -> first[0] = openIbm(dir));
            final TimeSalesPanel opened = shown();
            SwingUtilities.invokeAndWait(() -> {
                // Reversing before the save makes the stored order the non-default one that must
                // come back.
                opened.onReverse();
                first[0].saveSettings(null);
                opened.dispose();
                AppContext.getMainFrame().dispose();
                startIn(dir);
            });
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session[0].sent.replace("35=U", "35=d") + "55=IBM" + FixMessage.SEPARATOR));
            TimeSalesPanel restored = shown();
            assertNotNull(restored, "time and sales open again");
            // ASCENDING is the oldest-first order that reversing produced.
            assertEquals(TradeOrderComparator.ASCENDING, TimeSalesTableModel.getMode(model(restored)));
        } finally {
            closeAll();
        }
    }

    /**
     * Searches depth-first for the first table whose model is a time and sales model, and returns
     * null if there is none.
     */
    private static TimeSalesTableModel model(java.awt.Container c) {
        for (java.awt.Component x : c.getComponents()) {
            TimeSalesTableModel m = x instanceof javax.swing.JTable && ((javax.swing.JTable) x).getModel() instanceof TimeSalesTableModel
                    ? (TimeSalesTableModel) ((javax.swing.JTable) x).getModel() : x instanceof java.awt.Container ? model((java.awt.Container) x) : null;
            if (m != null)
                return m;
        }
        return null;
    }

    /**
     * Only time and sales panels and the main frame are disposed. The null check covers a start
     * that never built a main frame.
     */
    private static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof TimeSalesPanel)
                    w.dispose();
            if (AppContext.getMainFrame() != null)
                AppContext.getMainFrame().dispose();
        });
    }
}
