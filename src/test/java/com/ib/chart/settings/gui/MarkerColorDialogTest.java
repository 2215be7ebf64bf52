/*
 * A JUnit test that starts the app with a session that records outgoing messages and adds a page
 * row for IBM. It answers the contract request by rewriting the captured message into a reply and
 * opens a chart from that row. On the chart it adds a horizontal marker, builds the marker's
 * colour dialog directly and presses OK without changes. The assertion then checks that the
 * marker's colour still equals the colour manager's axis marker colour. Windows are disposed
 * before and after the test.
 */
package com.ib.chart.settings.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Color;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;
import belvalio.chart.TwsChartMarker;

import com.ib.chart.ChartWindow;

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

import pelbetec.NewChartAction;

import trader.tab.TabIndexStrategy;

/** A marker's Edit_marker dialog opens on the marker's colour, and OK with no change leaves the marker that colour. */
class MarkerColorDialogTest {

    /**
     * This session keeps the last outgoing message instead of sending it and reports success, so
     * the test can build the server's reply from it.
     */
    static class RecordingSession extends Session {
        /**
         * It starts empty rather than null, so a replace on it cannot throw even if nothing was
         * sent.
         */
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
     * Runs after each test and is also called at the start, so windows that other test classes
     * left open do not match the searches.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * Searches depth-first for a button whose text equals the given text exactly, and returns null
     * if there is none.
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

    @Test
    void okWithNoChangeKeepsTheMarkersColour() throws Exception {
        closeWindows();
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        // With the connection built on the recording session, every request the app sends lands in
        // session.sent.
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Inserting an empty row and setting IBM as its underlying sends the contract request
            // that the next step answers.
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // Tag 35 is the FIX message type. The captured request's type U is rewritten to d and the
        // exchange (207) and the contract id 8314 (6008) are appended, each followed by the
        // separator, so the page row resolves to IBM on SMART.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // invokeLater leaves the event thread free, so the loop below can press OK on any dialog
        // the chart action opens. A failure inside the action is rethrown as AssertionError.
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] window = new ChartWindow[1];
        // Up to 200 polls 100 ms apart press OK on any showing dialog that has one and stop once a
        // chart window shows.
        for (int i = 0; i < 200 && window[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null)
                        button(w, "OK").doClick();
                    if (w instanceof ChartWindow && w.isShowing())
                        window[0] = (ChartWindow) w;
                }
            });
        }
        assertNotNull(window[0], "no chart window");
        final Color[] colours = new Color[2];
        SwingUtilities.invokeAndWait(() -> {
            // a horizontal line on the chart, then its right press's Edit_marker (ColorSettingsAction) and OK
            window[0].getActiveChart().onAddHorizontalMarker();
            // This is the first marker in the chart's settings, the one the line above added.
            TwsChartMarker marker = (TwsChartMarker) window[0].getActiveChart().getSettings().getMarkers().get(0);
            chart.settings.ChartColorMgr colours0 = window[0].getActiveChart().getColorManager();
            // This is the expected colour: the colour manager's axis marker colour, which the
            // dialog should open on and leave unchanged on OK.
            colours[0] = colours0.getAxisMarkerColor().getScreenColor();
            // The dialog is built directly, as the marker's Edit_marker menu item would build it,
            // so no popup menu has to be driven.
            MarkerColorDialog dialog = new MarkerColorDialog(window[0], window[0].getActiveChart().getChartRenderer().getChartPlot(), colours0, marker);
            dialog.getOkButton().doClick();
            colours[1] = marker.getColor().getScreenColor();
        });
        assertEquals(colours[0], colours[1], "OK gave the marker another colour");
    }
}
