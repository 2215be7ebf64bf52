/*
 * Builds a fresh AppContext whose session records outgoing FIX text instead of sending it. Two
 * page rows get tickers through a replayed contract reply built from that text. It then runs
 * AddSubChartAction on both rows from the event thread while the test thread polls windows,
 * pressing OK in any dialog, until a ChartWindow shows. typeTicker needs the page set up first,
 * and the action needs both tickers resolved.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The ticker menu's Add_sub_chart on two rows: its OK (Open_as_subcharts) shows one chart window holding both contracts' charts. */
class AddSubChartTest {
    /**
     * The last FIX text the stub session was asked to send; typeTicker builds its reply from it.
     */
    private String sent = "";
    /**
     * Set on the event thread during setup and read by typeTicker and the action.
     */
    private AccountInfo page;

    /**
     * Disposes every displayable window, both after each test and at the start of this one.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    // a window disposed before (still listed until collected) is not closed again
                    if (w.isDisplayable())
                        w.dispose();
            }
        });
    }

    /**
     * Returns the first button, depth-first, whose text equals the given text, or null if there is
     * none.
     */
    private static AbstractButton button(java.awt.Container c, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            java.awt.Component x = c.getComponent(i);
            AbstractButton b = x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()) ? (AbstractButton) x
                    : x instanceof java.awt.Container ? button((java.awt.Container) x, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Setting the underlying makes the session send a request, which is captured in sent.
     * invokeAndWait ensures that has happened before the reply is built. The reply turns 35=U into
     * 35=d and appends 207=SMART and the contract id under tag 6008.
     */
    private void typeTicker(final int row, final String symbol, int conid) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page.getUnderlyingModel().setUnderlying(symbol, page.getRow(row));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=" + conid + FixMessage.SEPARATOR));
    }

    @Test
    void addSubChartOpensOneWindowWithAChartPerRow() throws Exception {
        // windows other test classes left showing are not this test's
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        // sendMessage reports success so that the client treats each request as sent.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The context is logged in, started and readied before the page is created and
                // added.
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page.insertRows(0, "", true);
                page.insertRows(1, "", true);
            }
        });
        // Each row gets its own ticker and contract id, so the two charts can be told apart.
        typeTicker(0, "IBM", 8314);
        typeTicker(1, "MSFT", 272093);
        // The action is queued rather than waited on, so the test thread stays free to find and
        // press OK while the action runs.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 1);
                try {
                    new pelbetec.AddSubChartAction().execute(context, page.getTable());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        final java.util.List shown = new java.util.ArrayList();
        // Polls up to 200 times every 100 ms, about 20 s. Each pass presses OK in any showing
        // dialog that has one and collects the showing chart windows, and the loop stops once one
        // has been seen.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null)
                            button(w, "OK").doClick();
                        if (w instanceof ChartWindow && w.isShowing())
                            shown.add(w);
                    }
                }
            });
        }
        assertEquals(1, shown.size(), "chart windows shown");
        ChartWindow window = (ChartWindow) shown.get(0);
        // One window with two chart frames, rather than two windows, is what Open_as_subcharts
        // must produce.
        assertEquals(2, window.getChartFrames().size());
        // Frame 1 must chart row 1's contract, the MSFT one.
        assertEquals(page.getRow(1).contract(), window.getChartFrames().getFrame(1).getChartPanel().getSettings().getPrimaryGraph().getContract());
    }
}
