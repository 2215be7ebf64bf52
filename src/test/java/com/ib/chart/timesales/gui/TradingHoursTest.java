/*
 * Logs a launched client into a local LoginServer through its real login window before each test,
 * then checks the trading schedule that IBM's time and sales window gives its navigator. Setup
 * warms the time zone name table and an XML parser, starts the server, and launches with a
 * temporary directory and the server's port. It then types credentials into the login window and
 * waits until the AppContext has started with a main frame and the login window has closed.
 * waitFor polls a call on the event thread until the wanted value or a timeout. stop closes the
 * server, logs off and disposes every window.
 */
package com.ib.chart.timesales.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.ShowOrderType;

import com.ib.chart.timesales.TimeSalesWindow;

import feature.timerange.TradingSchedule;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.TickerRow;

import jcolumn.TradingLayoutType;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

/** The stand-in's exchange hours reach the trading hours of a contract's time and sales window (its chart's navigator), from the program's start. */
class TradingHoursTest {
    /**
     * Set in logIn and used by stop; login's window listeners are removed there before disposal.
     */
    private LoginServer server;
    private ScanOwner login;
    private AppContext context;

    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // A run's first schedule answer builds the table of zone names and the XML parser, up to a second on a busy
        // machine, inside the second the schedule loader waits for all of a contract's exchanges: built here first.
        obtator.jutils.TimeZoneLookup.getDisplayNames();
        javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader("<a/>")));
        // The server is started with port 0, and the launch is pointed at whatever getPort then
        // reports.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The first argument is the temporary directory JUnit made for this test.
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            // Each lookup takes the first component of that class in a depth-first walk that
            // includes the window itself, so the first JButton found is the one clicked.
            login.setVisible(true);
            ((JTextField) findIn(login, JTextField.class)).setText("trader");
            ((JPasswordField) findIn(login, JPasswordField.class)).setText("trader1");
            ((JButton) findIn(login, JButton.class)).doClick();
        });
        // All four conditions are read on the event thread; if they never hold within 20 s,
        // waitFor just returns and setup carries on without failing here.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible(), Boolean.TRUE);
        context = AppContext.getInstance();
    }

    @AfterEach
    void stop() throws Exception {
        // The login window's listeners are removed before every window is disposed, so disposal
        // does not reach them.
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            context.logOff();
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            for (Window w : Window.getWindows())
                w.dispose();
        });
        obtator.jutils.AppLog.close();
    }

    @Test
    void timeAndSalesGetsTheExchangesHoursFromTheStandIn() throws Exception {
        // pageOf waits until row 0 is a TickerRow, so the snapshot comes from that row.
        final Contract2 ibm = pageOf("IBM").getRow(0).getSnapshot();
        SwingUtilities.invokeAndWait(() -> ((TimeSalesWindow) context.getTimeSalesWindow()).open(ibm));
        final TimeSalesPanel[] panel = new TimeSalesPanel[1];
        // The assignment inside the lambda keeps the found panel, while the lambda's Boolean
        // result is what waitFor compares.
        waitFor(() -> (panel[0] = (TimeSalesPanel) shown(TimeSalesPanel.class)) != null, Boolean.TRUE);
        // A null expected value accepts the first non-null schedule that is not an exception, for
        // up to 20 s.
        TradingSchedule schedule = waitFor(() -> TimeSalesPanel.getNavigatorOf(panel[0]).getSchedule(), null, 20000);
        assertNotNull(schedule, "no schedule");
        assertWeekdayHours(schedule);
    }

    /** hours.txt: IBM's exchanges (SMART, NYSE, ARCA, BATS) in New York, trading 04:00-20:00 and liquid 09:30-16:00 on the five weekdays of any seven days. */
    private static void assertWeekdayHours(TradingSchedule schedule) {
        assertEquals("America/New_York", schedule.getTimeZoneId());
        StringBuilder days = new StringBuilder();
        int open = 0;
        // All seven day indexes are checked; each day's primary and secondary strings are joined
        // with " / ", collected for the failure message, and counted only on an exact match, so
        // any other day text adds 0.
        for (int i = 0; i < 7; i++) {
            String day = schedule.getPrimaryString(i) + " / " + schedule.getSecondaryString(i);
            days.append(day).append('\n');
            open += day.equals("04:00 AM - 08:00 PM / 09:30 AM - 04:00 PM") ? 1 : 0;
        }
        assertEquals(5, open, days.toString());
    }

    /**
     * Returns the first component of the type inside the first showing window that contains one,
     * or null.
     */
    private static Component shown(Class type) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && findIn(w, type) != null)
                return findIn(w, type);
        return null;
    }

    /**
     * Unlike the searches in the other tests, c itself is checked before its children.
     */
    private static Component findIn(Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = findIn(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A page whose first row shows the symbol typed into it, as the stand-in defines it. */
    private AccountInfo pageOf(final String symbol) throws Exception {
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            page[0] = AccountInfo.create("Page1", null, null, 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(),
                    trader.tab.TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying(symbol, page[0].getRow(0));
        });
        // Polls until row 0 has been replaced by a TickerRow, for up to the default 20 s.
        waitFor(() -> page[0].getRow(0) instanceof TickerRow, Boolean.TRUE);
        return page[0];
    }

    static <T> T waitFor(final Callable<T> call, T expected) throws Exception {
        return waitFor(call, expected, 20000);
    }

    /** What the call gives on the event thread once it is the expected value (any non-null one for null), or after the time. */
    static <T> T waitFor(final Callable<T> call, T expected, long millis) throws Exception {
        // Typed Object because an exception thrown by the call is stored in place of a value.
        final Object[] seen = new Object[1];
        // The sleep is the loop's update step, so the first check runs at once and the last may
        // end up to 50 ms past the limit.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    seen[0] = call.call();
                } catch (Exception e) {
                    seen[0] = e;
                }
            });
            // Null expected means any non-null value that is not an exception; otherwise equals
            // decides, so a seen Boolean.FALSE against Boolean.TRUE keeps polling.
            if (expected == null ? seen[0] != null && !(seen[0] instanceof Exception) : expected.equals(seen[0]))
                break;
        }
        // On timeout, the last seen value is returned unchecked, which may be null or a wrong
        // value.
        return (T) seen[0];
    }
}
