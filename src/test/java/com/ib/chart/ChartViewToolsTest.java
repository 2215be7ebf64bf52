package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.NewChartAction;

/** The chart's tools popup: Crosshair turns the chart's crosshair on and off, Full_screen hides the chart trader until it is left. */
class ChartViewToolsTest {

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

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

    /** New_chart on a page's IBM row, as its definition comes from the server, and OK in the settings dialog; the window. */
    private static ChartWindow openChart() throws Exception {
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page[0] = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                page[0].insertRows(0, "", true);
                page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
            }
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                page[0].getTable().setRowSelectionInterval(0, 0);
                try {
                    new NewChartAction().execute(context, page[0].getTable());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        final ChartWindow[] opened = new ChartWindow[1];
        for (int i = 0; i < 100 && opened[0] == null; i++) {
            Thread.sleep(100);
            onEdt(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null)
                            button(w, "OK").doClick();
                        if (w instanceof ChartWindow && w.isShowing())
                            opened[0] = (ChartWindow) w;
                    }
                }
            });
        }
        assertNotNull(opened[0], "no chart window");
        return opened[0];
    }

    /** A right press on the chart, then a click on the item of the tools popup that shows the text. */
    private static void popupItem(final ChartWindow window, final String text) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                Component chart = find(window, com.ib.chart.charting.gui.InteractiveChartPanel.class);
                chart.dispatchEvent(new java.awt.event.MouseEvent(chart, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 100, 100, 1, true, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        onEdt(new Runnable() {
            public void run() {
                AbstractButton item = null;
                for (Window w : Window.getWindows())
                    if (w.getOwner() == window && w.isShowing() && button(w, text) != null)
                        item = button(w, text);
                assertNotNull(item, text);
                item.doClick();
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            }
        });
    }

    private static boolean crosshairShown(final ChartWindow window) throws Exception {
        final boolean[] shown = new boolean[1];
        onEdt(new Runnable() {
            public void run() {
                shown[0] = window.getActiveChart().getChartRenderer().getCrosshair().isVisible();
            }
        });
        return shown[0];
    }

    @Test
    void crosshairOnTheToolsPopupTurnsTheChartsCrosshairOnAndOff() throws Exception {
        ChartWindow window = openChart();
        assertFalse(crosshairShown(window));
        popupItem(window, "Crosshair");
        assertTrue(crosshairShown(window), "the crosshair is not on");
        popupItem(window, "Crosshair");
        assertFalse(crosshairShown(window), "the crosshair is not off");
    }

    @Test
    void fullScreenCollapsesTheChartTraderAndLeavingItBringsItBack() throws Exception {
        final ChartWindow window = openChart();
        onEdt(new Runnable() {
            public void run() {
                ((com.ib.chart.gui.ChartToolBar) find(window, com.ib.chart.gui.ChartToolBar.class)).getButton(ChartActions.CHART_TRADER).getButton().doClick();
            }
        });
        Thread.sleep(500);
        assertTrue(traderHeight(window) > 0, "no chart trader");
        popupItem(window, "Full_screen");
        Thread.sleep(500);
        assertEquals(0, traderHeight(window), "the chart trader shows in full screen");
        popupItem(window, "Full_screen");
        Thread.sleep(500);
        assertTrue(traderHeight(window) > 0, "the chart trader did not come back");
    }

    /** The chart trader's shown height; 0 when it does not show. */
    private static int traderHeight(final ChartWindow window) throws Exception {
        final int[] height = new int[1];
        onEdt(new Runnable() {
            public void run() {
                Component trader = find(window, com.ib.chart.trader.gui.ChartTraderPanel.class);
                height[0] = trader != null && trader.isShowing() ? trader.getHeight() : 0;
            }
        });
        return height[0];
    }

    private static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            AbstractButton inner = k instanceof Container ? button((Container) k, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    private static Component find(Container c, Class type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k))
                return k;
            Component inner = k instanceof Container ? find((Container) k, type) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }
}
