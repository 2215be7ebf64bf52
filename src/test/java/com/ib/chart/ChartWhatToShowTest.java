/*
 * Checks that the What_to_show choice in ChartSettingsDialog sets the chart's data type, and that
 * the dialog opens on it again. The session is a ChartWindowOpenTest.RecordingSession, whose sent
 * field supplies the message replayed to the logon handler. The new chart's dialog is set to
 * SECONDARY, after which the primary graph must show MIDPOINT. Then the window config's
 * what-to-show is set to PRIMARY, and the active chart's parameters dialog must still show
 * SECONDARY. Choosing PRIMARY there with OK must give TRADES.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import com.ib.chart.settings.gui.AbstractChartSettingsPanel;
import com.ib.chart.settings.gui.ChartSettingsDialog;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.NewChartAction;

import solleza.settings.DataType;
import solleza.settings.WhatToShowChoices;

import trader.tab.TabIndexStrategy;

/** The chart settings dialog's What_to_show: its OK sets what the chart's graph shows, and the dialog opens on it again. */
class ChartWhatToShowTest {

    /**
     * Disposes every window, displayable or not, after each test.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

    /**
     * Generic depth-first search returning the match cast to type. When text is non-null the match
     * is cast to AbstractButton, so text goes only with button types.
     */
    private static <T> T find(java.awt.Container c, Class<T> type, String text) {
        for (java.awt.Component x : c.getComponents()) {
            Object f = type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())) ? x
                    : x instanceof java.awt.Container ? find((java.awt.Container) x, type, text) : null;
            if (f != null)
                return type.cast(f);
        }
        return null;
    }

    /** Waits for a showing dialog of the type and runs the step on it on the event thread. */
    private static void inDialog(final Class type, final java.util.function.Consumer<JDialog> step) throws Exception {
        // Up to 200 passes of 100 ms. done is checked inside the loop over windows, so the step
        // runs on a single dialog even when several match in one pass.
        final boolean[] done = new boolean[1];
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (!done[0] && type.isInstance(w) && w.isShowing()) {
                            step.accept((JDialog) w);
                            done[0] = true;
                        }
                }
            });
        }
        assertEquals(true, done[0], "no " + type.getSimpleName());
    }

    @Test
    void whatToShowWithOkSetsTheChartsDataType() throws Exception {
        final ChartWindowOpenTest.RecordingSession session = new ChartWindowOpenTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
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
        // Read after the setup task has finished, so sent holds the last message from setup.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // invokeLater, because the settings dialog is modal and inDialog must answer it from the
        // test thread.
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
        // the new chart's dialog: Midpoint, then OK
        inDialog(ChartSettingsDialog.class, d -> {
            find(d, AbstractChartSettingsPanel.class, null).getWhatToShowBox().setSelectedValue(WhatToShowChoices.SECONDARY);
            find(d, javax.swing.JButton.class, "OK").doClick();
        });
        final ChartWindow[] window = new ChartWindow[1];
        // Stops at the first pass that sees a showing chart window, keeping the last one in that
        // pass.
        for (int i = 0; i < 200 && window[0] == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof ChartWindow && w.isShowing())
                    window[0] = (ChartWindow) w;
        }
        assertNotNull(window[0], "no chart window");
        assertEquals(DataType.MIDPOINT, window[0].getActiveChart().getSettings().getPrimaryGraph().getDataType(), "the chart does not show midpoints");
        // the open chart's dialog (toolbar Chart_Parameters_Menu) shows it, though another chart's has since chosen Trades for the
        // charts to come, and Trades with OK sets it back
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The config is changed before the dialog opens, so a dialog showing SECONDARY
                // must have read the chart's own settings. findMethod gives the CHART_PARAMETERS
                // action for the active chart, and it is invoked directly with a bare ActionEvent.
                window[0].getWindowConfig().setWhatToShow(WhatToShowChoices.PRIMARY);
                ChartActions.CHART_PARAMETERS.findMethod(window[0].getActiveChart()).actionPerformed(new java.awt.event.ActionEvent(window[0], 0, ""));
            }
        });
        // Filled inside the dialog step and asserted on the test thread after inDialog returns.
        final Object[] shown = new Object[1];
        inDialog(ChartSettingsDialog.class, d -> {
            AbstractChartSettingsPanel panel = find(d, AbstractChartSettingsPanel.class, null);
            shown[0] = panel.getWhatToShowBox().getSelectedValue();
            panel.getWhatToShowBox().setSelectedValue(WhatToShowChoices.PRIMARY);
            find(d, javax.swing.JButton.class, "OK").doClick();
        });
        assertEquals(WhatToShowChoices.SECONDARY, shown[0], "the dialog does not show the chart's what to show");
        // After PRIMARY with OK, the same chart's primary graph must report TRADES.
        assertEquals(DataType.TRADES, window[0].getActiveChart().getSettings().getPrimaryGraph().getDataType(), "OK left the chart's data type");
    }
}
