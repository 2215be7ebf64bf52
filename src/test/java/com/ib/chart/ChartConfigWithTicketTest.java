/*
 * Drives the full client on a fresh context through the Swing event thread. It sets up a page
 * whose first row gets an underlying, answers the last message the session sent through the FIX
 * logon handler, opens an integrated ticket on that row, and then opens a chart from the same row.
 * A poll loop clicks OK in any dialog until a chart window shows. The chart's colour configuration
 * is then opened, Hide_gridline ticked and saved, and the first subplot's range gridline flag is
 * read back. The field sent links the anonymous session, which records outgoing messages, to the
 * reply built from them.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.configure.ConfigurationManager;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import ji18n.Language;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.XYPlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;

/** A chart window opened while an integrated ticket is open still follows a saved chart configuration. */
class ChartConfigWithTicketTest {
    /**
     * Holds the last fields the session sent, each call overwriting the one before; the reply is
     * built from it, so it is read only after the page row is set up.
     */
    private String sent = "";

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes each displayable window on the event thread; windows disposed earlier stay
        // listed by Window.getWindows and are skipped.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * Depth-first search for the first component of the given type. When text is given, only a
     * button whose text is exactly equal matches, so a non-button component never matches a text.
     * A matching container is returned before its children are searched.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component x : c.getComponents()) {
            if (type.isInstance(x) && (text == null || x instanceof AbstractButton && text.equals(((AbstractButton) x).getText())))
                return x;
            Component b = x instanceof Container ? find((Container) x, type, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    @Test
    void hideGridlineSavedWithATicketOpenReachesTheChartWindow() throws Exception {
        // Also called at the start, because a chart window or dialog left showing by an earlier
        // test would be taken by the poll below as this test's own.
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        // The session has no real connection; its sendMessage records the outgoing fields in sent
        // and reports success.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // The recorded message becomes an inbound one: its 35=U field is replaced by 35=d, two
        // more fields are appended, each ended by the separator, and the result is handed to the
        // logon handler as if the server had answered.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // the ticker menu's Integrated_ticket, then New_chart on the same row
        SwingUtilities.invokeAndWait(() -> {
            // Run with invokeAndWait, so the ticket is open before the chart is asked for, which
            // is the case under test. The checked exception is rethrown unchecked because the
            // lambda cannot throw it.
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.INTEGRATED_TICKET,
                        new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
        });
        // Queued with invokeLater because the chart's settings dialog is modal and execute returns
        // only once it closes; waiting here would block the test thread that has to click its OK.
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new pelbetec.NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] chart = new ChartWindow[1];
        // Polls every 100 ms for up to 20 s. Each pass clicks OK in any showing dialog that has
        // one and takes a showing ChartWindow as the result.
        for (long end = System.currentTimeMillis() + 20000; chart[0] == null && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && find(w, AbstractButton.class, "OK") != null)
                        ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
                    if (w instanceof ChartWindow && w.isShowing())
                        chart[0] = (ChartWindow) w;
                }
            });
        }
        assertNotNull(chart[0], "no chart window");
        final boolean[] gridlines = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            // the chart's Chart_colors: Hide_gridline ticked and saved
            chart[0].getActiveChart().onConfigureChartColors();
            ConfigurationManager manager = context.getConfigurationManager();
            ((AbstractButton) find(manager.getFrame(), JCheckBox.class, Language.getText("Hide_gridline"))).doClick();
            ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Save")).doClick();
            // The plot is a combined one; only its first subplot is checked. Its flag is copied
            // into an array so the assertion can run off the event thread.
            CombinedDomainXYPlot plot = (CombinedDomainXYPlot) chart[0].getActiveChart().getChartRenderer().getChart().getPlot();
            gridlines[0] = ((XYPlot) plot.getSubplots().get(0)).isRangeGridlinesVisible();
        });
        assertFalse(gridlines[0], "the chart window still draws its gridlines");
    }
}
