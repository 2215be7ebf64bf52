/*
 * Places an order from a chart's right-press tools popup and checks that a second chart of the
 * same contract lists it in its chart trader. Setup builds a fresh context whose session records
 * the last message, adds one row, and replays that message to the logon handler. newChart
 * snapshots the windows before the new-chart action, so it returns only a chart window that shows
 * up afterwards, answering OK dialogs meanwhile. The test reads the order book, then reads the
 * second chart's activity table, and compares the order there by identity.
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

import trader.tab.TabIndexStrategy;

/** The chart trader's Orders tab lists the orders of the chart's contract, also those made before the chart opened. */
class ChartTraderOrdersTest {
    /**
     * Holds the fields of the last message the overriding sendMessage received.
     */
    private String sent = "";

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes every displayable window after each test; the test also calls it first.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    if (w.isDisplayable())
                        w.dispose();
            }
        });
    }

    /**
     * Depth-first search for the first AbstractButton with equal text, also searching inside
     * buttons that do not match; null when none does. text must be non-null.
     */
    private static AbstractButton button(java.awt.Container c, String text) {
        for (java.awt.Component x : c.getComponents()) {
            AbstractButton b = x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()) ? (AbstractButton) x
                    : x instanceof java.awt.Container ? button((java.awt.Container) x, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /** New_chart of the ticker menu on the selected row, its settings dialog answered OK; the chart window that opens. */
    private static ChartWindow newChart(final AppContext context, final AccountInfo page) throws Exception {
        // Windows that exist before the action are left out, so opening the second chart does not
        // return the first again.
        final java.util.List before = java.util.Arrays.asList(Window.getWindows());
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                try {
                    new pelbetec.NewChartAction().execute(context, page.getTable());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        final ChartWindow[] opened = new ChartWindow[1];
        // Polls every 100 ms for up to 20 s and stops at the first new showing chart window.
        for (long end = System.currentTimeMillis() + 20000; opened[0] == null && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null)
                            button(w, "OK").doClick();
                        if (w instanceof ChartWindow && w.isShowing() && !before.contains(w))
                            opened[0] = (ChartWindow) w;
                    }
                }
            });
        }
        assertNotNull(opened[0], "no chart window");
        return opened[0];
    }

    @Test
    void aChartOpenedAfterAnOrderListsItInItsChartTrader() throws Exception {
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page[0].insertRows(0, "", true);
                page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final ChartWindow first = newChart(context, page[0]);
        // Buy on the tools popup of a right press on the first chart
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A single pressed event at (100, 100) with BUTTON3 and the popup-trigger flag
                // set; no release follows.
                java.awt.Component chart = find(first, com.ib.chart.charting.gui.InteractiveChartPanel.class);
                chart.dispatchEvent(new java.awt.event.MouseEvent(chart, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 100, 100, 1, true, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The tools popup is taken to be a showing, non-dialog window owned by the first
                // chart that has a Buy button. return stops after the first click.
                for (Window w : Window.getWindows())
                    if (w.getOwner() == first && w.isShowing() && !(w instanceof JDialog) && button(w, "Buy") != null) {
                        button(w, "Buy").doClick();
                        return;
                    }
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Clears any open menu path in its own task, after the Buy click has been handled.
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            }
        });
        // Exactly one order must be in the book, and that same object is later expected in the
        // second chart's table.
        assertEquals(1, context.getOrderBook().getAll().size(), "no order from the chart's Buy");
        final Object order = context.getOrderBook().getAll().iterator().next();
        // a second chart of the same contract: its chart trader lists the order
        final ChartWindow second = newChart(context, page[0]);
        final Object[] listed = new Object[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The row count and the order of row 0, column 0 are read in one event-thread
                // task. The order is null when the table is empty.
                trader.common.data.table.DataTable table = second.getActiveChart().getChartTrader().getActivityCore().getTable();
                listed[0] = Integer.valueOf(table.getRowCount());
                listed[1] = table.getRowCount() > 0 ? ((jclient.RowContext) table.getValueAt(0, 0)).getOrder() : null;
            }
        });
        assertEquals(Integer.valueOf(1), listed[0], "the second chart's Orders tab does not list the order made before it opened");
        // assertSame requires the very same order object, not an equal one.
        assertSame(order, listed[1]);
    }

    /**
     * Depth-first search for the first component of the type, matching on type only.
     */
    private static java.awt.Component find(java.awt.Container c, Class type) {
        for (java.awt.Component x : c.getComponents()) {
            java.awt.Component f = type.isInstance(x) ? x : x instanceof java.awt.Container ? find((java.awt.Container) x, type) : null;
            if (f != null)
                return f;
        }
        return null;
    }
}
