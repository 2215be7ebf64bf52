/*
 * Sets up a fresh AppContext, a recording session and a page with IBM and MSFT rows, in the same
 * way as the sub-chart test. It opens two chart windows with NewChartAction and then runs
 * AddContractToChart on the MSFT row. run queues each action on the event thread and answers its
 * dialogs with OK, choosing a window in the select dialog. The window snapshots before and after
 * show that only the chosen window gains the chart.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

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

import pelbetec.HotkeyAction;

import trader.tab.TabIndexStrategy;

/** The ticker menu's Add_to_chart asks which open chart window takes the row's contract (a dialog the first commit opens with show()). */
class AddToChartTest {
    /**
     * The last FIX text sent through the stub session; typeTicker turns it into the contract
     * reply.
     */
    private String sent = "";
    private AccountInfo page;
    /**
     * A field rather than a local because run executes actions against it.
     */
    private AppContext context;

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes every displayable window, both after each test and at the start of this one.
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
     * Returns the first button, depth-first, with exactly this text, or null if there is none.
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

    private void typeTicker(final int row, final String symbol, int conid) throws Exception {
        // Waited on, so sent holds this row's request before the 35=d reply is built from it and
        // handed to the FIX handler.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page.getUnderlyingModel().setUnderlying(symbol, page.getRow(row));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=" + conid + FixMessage.SEPARATOR));
    }

    /** Runs the ticker menu's action on the selected rows, answering each dialog it opens with OK; the dialogs' classes. */
    private java.util.List run(final HotkeyAction action, final int first, final int last, final ChartWindow pick) throws Exception {
        // Queued so that the test thread can answer the dialogs the action opens. Any exception is
        // rethrown on the event thread as an AssertionError.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(first, last);
                try {
                    action.execute(context, page.getTable());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        final java.util.List dialogs = new java.util.ArrayList();
        // until a second passes with no dialog after the last one answered (20 s at most)
        for (int i = 0, quiet = 0, answered = 0; i < 200 && (answered == 0 || quiet < 10); i++, quiet = dialogs.size() == answered ? quiet + 1 : 0, answered = dialogs.size()) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null) {
                            dialogs.add(w.getClass());
                            // Only the window-select dialog gets a choice before OK. The NewChart
                            // runs pass null and never open it.
                            if (w instanceof com.ib.chart.gui.ChartWindowSelectDialog)
                                combo(w).setSelectedItem(pick);
                            button(w, "OK").doClick();
                        }
                }
            });
        }
        return dialogs;
    }

    /**
     * Returns the first combo box, depth-first, or null if there is none.
     */
    private static javax.swing.JComboBox combo(java.awt.Container c) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            java.awt.Component x = c.getComponent(i);
            javax.swing.JComboBox b = x instanceof javax.swing.JComboBox ? (javax.swing.JComboBox) x
                    : x instanceof java.awt.Container ? combo((java.awt.Container) x) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Collects the showing chart windows on the event thread, in the order Window.getWindows
     * gives.
     */
    private static java.util.List chartWindows() throws Exception {
        final java.util.List shown = new java.util.ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    if (w instanceof ChartWindow && w.isShowing())
                        shown.add(w);
            }
        });
        return shown;
    }

    @Test
    void addToChartAsksWhichOpenWindowTakesTheContract() throws Exception {
        // windows other test classes left showing are not this test's
        closeWindows();
        context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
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
        typeTicker(0, "IBM", 8314);
        typeTicker(1, "MSFT", 272093);
        // Each NewChart run on row 0 opens its own window holding a single IBM chart.
        run(new pelbetec.NewChartAction(), 0, 0, null);
        run(new pelbetec.NewChartAction(), 0, 0, null);
        assertEquals(2, chartWindows().size());
        // The two windows are taken by list position. The assertions check that the picked one
        // grows and the other stays at one frame.
        ChartWindow single = (ChartWindow) chartWindows().get(1);
        ChartWindow other = (ChartWindow) chartWindows().get(0);
        // two windows open: which one, then the chart's settings; the MSFT chart joins the window picked
        java.util.List asked = run(new pelbetec.AddContractToChart(), 1, 1, single);
        // With two windows open, the first dialog asked must be the window-select dialog.
        assertEquals(com.ib.chart.gui.ChartWindowSelectDialog.class, asked.get(0));
        assertEquals(2, single.getChartFrames().size());
        assertEquals(1, other.getChartFrames().size());
        // assertSame requires the frame's primary graph to hold the row's own contract object, not
        // an equal copy.
        assertSame(page.getRow(1).contract(), single.getChartFrames().getFrame(1).getChartPanel().getSettings().getPrimaryGraph().getContract());
    }
}
