/*
 * Opens a chart window from a page row as the other chart tests do and uses its toolbar to put
 * markers on the chart and to undo, redo and remove them. After each click it checks how many
 * markers the active chart's settings hold. openChart sets up the page in the field page, answers
 * the request recorded by RecordingSession through the FIX logon handler, starts New_chart later
 * on the event thread and polls, clicking OK, until a chart window shows. Each test first ticks
 * the toolbar items it needs and applies the window configuration, since press finds its buttons
 * on the live ChartToolBar.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;

import chart.settings.ChartAction;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.NewChartAction;

import trader.tab.TabIndexStrategy;

/** A marker put on a chart from its toolbar, then the toolbar's Undo and Redo: the marker leaves the chart and comes back (the chart saves its drawings at each change). */
class ChartMarkerUndoTest {

    /**
     * Session that sends nothing: sendMessage keeps the last fields in sent, overwriting earlier
     * ones, and reports success.
     */
    static class RecordingSession extends Session {
        String sent = "";

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    /**
     * Set on the event thread inside openChart and read by its later tasks; it is a field because
     * the anonymous Runnables cannot assign a local.
     */
    private AccountInfo page;

    /**
     * Runs after each test and also at the start of openChart.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    // a window disposed before (still listed until collected) is not closed again
                    if (windows[i].isDisplayable())
                        windows[i].dispose();
            }
        });
    }

    /**
     * Depth-first search by index for the first button whose text equals text exactly; text must
     * not be null. Containers are searched only when they are not themselves a matching button.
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

    /** New_chart of the ticker menu on the page's IBM row, OK in the chart's settings dialog; the window that shows. */
    private ChartWindow openChart(final Contract2[] contract) throws Exception {
        final RecordingSession session = new RecordingSession();
        // windows other test classes left showing are not this test's
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        // The recorded message with 35=U swapped for 35=d and two fields appended is handed to the
        // logon handler as the server's answer.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // Queued rather than waited for, so the test thread stays free to run the poll below that
        // closes the settings dialog.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // contract is an out parameter: it receives row 0's contract on the event thread
                // before the chart action runs. The tests here pass a fresh one-element array.
                contract[0] = page.getRow(0).contract();
                page.getTable().setRowSelectionInterval(0, 0);
                // New_chart of the ticker menu; the chart's settings dialog is modal: this returns once it is closed
                try {
                    new NewChartAction().execute(context, page.getTable());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        final ChartWindow[] opened = new ChartWindow[1];
        // Up to 200 polls, 100 ms apart; each clicks OK in showing dialogs and takes a showing
        // ChartWindow.
        for (int i = 0; i < 200 && opened[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        if (windows[w] instanceof JDialog && windows[w].isShowing() && button(windows[w], "OK") != null)
                            button(windows[w], "OK").doClick();
                        if (windows[w] instanceof ChartWindow && windows[w].isShowing())
                            opened[0] = (ChartWindow) windows[w];
                    }
                }
            });
        }
        assertNotNull(opened[0], "no chart window");
        return opened[0];
    }

    /**
     * Depth-first search for the first ChartToolBar under the container, or null when there is
     * none.
     */
    private static com.ib.chart.gui.ChartToolBar toolBar(java.awt.Container c) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            java.awt.Component x = c.getComponent(i);
            com.ib.chart.gui.ChartToolBar b = x instanceof com.ib.chart.gui.ChartToolBar ? (com.ib.chart.gui.ChartToolBar) x
                    : x instanceof java.awt.Container ? toolBar((java.awt.Container) x) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /** Presses the toolbar's button of the action; the marker count of the window's chart after it. */
    private static int press(final ChartWindow window, final ChartAction action) throws Exception {
        // The click and the count run in one event-thread task, so the count sees what the action
        // did during doClick; work the action queues for later would not be counted.
        final int[] markers = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                toolBar(window).getButton(action).getButton().doClick();
                markers[0] = window.getActiveChart().getSettings().getMarkers().size();
            }
        });
        return markers[0];
    }

    @Test
    void undoTakesTheMarkerOffAndRedoPutsItBack() throws Exception {
        final ChartWindow window = openChart(new Contract2[1]);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Horizontal_Line, Undo and Redo ticked, as in the configuration's Charts > Toolbar
                for (Object item : window.getWindowConfig().getToolbarItems()) {
                    ChartAction a = ((chart.settings.ChartToolbarItem) item).getAction();
                    // press looks these three buttons up on the toolbar, so their items are ticked
                    // and applied before any press.
                    if (a == ChartActions.HORIZONTAL_LINE || a == ChartActions.UNDO || a == ChartActions.REDO)
                        ((chart.settings.ChartToolbarItem) item).setSelected(true);
                }
                window.applyWindowConfig();
            }
        });
        // Expected counts, each read right after its click: 1 after the line, 0 after Undo, 1
        // after Redo.
        assertEquals(1, press(window, ChartActions.HORIZONTAL_LINE), "no marker on the chart");
        assertEquals(0, press(window, ChartActions.UNDO), "Undo left the marker on the chart");
        assertEquals(1, press(window, ChartActions.REDO), "Redo did not put the marker back");
    }

    /** Remove_all_markers takes the horizontal and vertical lines off the chart; Undo puts them back. */
    @Test
    void removeAllMarkersTakesTheLinesOff() throws Exception {
        final ChartWindow window = openChart(new Contract2[1]);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Object item : window.getWindowConfig().getToolbarItems()) {
                    ChartAction a = ((chart.settings.ChartToolbarItem) item).getAction();
                    // The four actions the test presses are ticked; Redo is not needed here.
                    if (a == ChartActions.HORIZONTAL_LINE || a == ChartActions.VERTICAL_LINE || a == ChartActions.REMOVE_ALL_MARKERS || a == ChartActions.UNDO)
                        ((chart.settings.ChartToolbarItem) item).setSelected(true);
                }
                window.applyWindowConfig();
            }
        });
        press(window, ChartActions.HORIZONTAL_LINE);
        // The horizontal line from the previous press plus the vertical one make 2.
        assertEquals(2, press(window, ChartActions.VERTICAL_LINE));
        assertEquals(0, press(window, ChartActions.REMOVE_ALL_MARKERS), "Remove_all_markers left the lines on the chart");
        // A single Undo must restore both lines, so Remove_all_markers is expected to be one undo
        // step.
        assertEquals(2, press(window, ChartActions.UNDO), "Undo did not put the lines back");
    }
}
