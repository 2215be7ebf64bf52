/*
 * Drives the client end to end through Swing against a LoginServer started by the test itself.
 * Each test logs in as a trader, opens a chart, an integrated ticket or a time-and-sales window
 * from a page row, and checks the bars or trades that the server's answers put into the series,
 * plot and tables. logIn and stop run around every test, so each test gets its own server, session
 * and windows, and the loginserver.now property fixes the server's clock unless a test changes or
 * clears it. Swing work runs on the event thread through invokeAndWait, while calls that may open
 * a blocking dialog use invokeLater and are then driven by polling. waitFor is the shared poller,
 * and bars reports -1 while a chart query is still running, so counts are read only after it has
 * ended.
 */
package solleza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.ShowOrderType;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartPanel4;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;
import jclient.TickerRow;

import jcolumn.TradingLayoutType;

import loginserver.LoginServer;

import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.teltelio.ScanOwner;

import pelbetec.NewChartAction;

import solleza.data.HighLowDataSeries;

/**
 * A chart opened from the start against the stand-in started here: its history query goes on the
 * session's historical data route, and the stand-in's bars become the chart's bars.
 */
class ChartHistoryTest {
    /**
     * Created and started in logIn and closed in stop, so each test talks to its own server; tests
     * also call its market to make trades.
     */
    private LoginServer server;
    /**
     * The login window, kept so that stop can detach its window listeners before disposing it.
     */
    private ScanOwner login;
    /**
     * The session's context, read once the main frame is up; page, chart and time-and-sales
     * helpers all go through it.
     */
    private AppContext context;

    /**
     * The temporary directory is the client's launch directory, so no settings carry over from one
     * test to the next.
     */
    @BeforeEach
    void logIn(@TempDir Path dir) throws Exception {
        // the stand-in's history as of the close of its last day, whatever the day and hour of the run
        System.setProperty("loginserver.now", "20251212-21:00:00");
        // The clock property is set before the server is built, so its history already ends at the
        // fixed moment when the first query arrives.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        // The client is pointed at the server through the port that getPort reports, so the test
        // never depends on a fixed port.
        LaunchContext launch = Launcher.start(new String[] { dir.toString(), "peer=localhost:" + server.getPort() });
        // The login model is built from the launch's own settings, so the login form uses the same
        // settings as the launched client.
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        // The login window is built and filled on the event thread; the text field and password
        // field are the first of their kind found in it.
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) findIn(login, JTextField.class)).setText("trader");
            ((JPasswordField) findIn(login, JPasswordField.class)).setText("trader1");
        });
        // a login made while the last test's session is still closing is refused ("a session is ready"): it is made again
        for (int i = 0; i < 3; i++) {
            // Each attempt clicks the first button found in the login window and then waits up to
            // 20 s for a started context, a main frame and a hidden login window; at most three
            // attempts are made.
            SwingUtilities.invokeAndWait(() -> ((JButton) findIn(login, JButton.class)).doClick());
            // Boolean.TRUE.equals is used because waitFor may return an exception object or false
            // rather than TRUE.
            if (Boolean.TRUE.equals(waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && !login.isVisible(), Boolean.TRUE)))
                break;
        }
        // If all three attempts fail, this still runs and the test's first use of the context
        // fails instead.
        context = AppContext.getInstance();
    }

    /**
     * Runs even when a test fails, so the next test starts with no server, session or windows left
     * over.
     */
    @AfterEach
    void stop() throws Exception {
        // The server is closed before the session logs off.
        server.close();
        // Cleared here because some tests change or remove the property and the next test's logIn
        // sets it again.
        System.clearProperty("loginserver.now");
        SwingUtilities.invokeAndWait(() -> {
            // Logging off, detaching the listeners and disposing the windows happen in one
            // event-thread task, so no other event runs between these steps.
            context.logOff();
            // The login window's listeners are removed first, so disposing it below runs none of
            // them.
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            // Every window the JVM knows is disposed, including dialogs and chart windows a test
            // left open.
            for (Window w : Window.getWindows())
                w.dispose();
        });
        // The log is closed last so that the logging done during the teardown above is still
        // written.
        obtator.jutils.AppLog.close();
    }

    /**
     * With the clock fixed at the session's 21:00 close, a 1-minute chart of the session from
     * 14:30 has 6.5 h × 60 = 390 bars.
     */
    @Test
    void newChartDrawsTheBarsTheStandInAnswers() throws Exception {
        // openChart returns only after the settings dialog was accepted, but the bars may still be
        // loading, hence the wait on bars.
        final ChartPanel4 chart = openChart("IBM");
        // a day of one-minute bars: the stand-in's minutes of its last day
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        // Read once after loading has ended; the fixed clock makes the first open and last close
        // repeat from run to run.
        final HighLowDataSeries series = series(chart);
        assertEquals(149.83, series.getItem(0).getOpen(), 1e-9);
        assertEquals(148.90, series.getItem(389).getClose(), 1e-9);
        // the plot draws them: its dataset holds them, and its time axis spans their day
        SwingUtilities.invokeAndWait(() -> {
            // The primary plot is the JFreeChart view of the series, so its dataset count shows
            // that all 390 bars reached the drawing side, not only the data series.
            org.jfree.chart.plot.XYPlot plot = chart.getChartRenderer().getPlotView().getPrimaryPlot();
            assertEquals(390, plot.getDataset().getItemCount(0));
            org.jfree.data.Range time = plot.getDomainAxis().getRange();
            // The time axis must take in the first and last bar times and be shorter than 86400000
            // ms, that is a single day, so it cannot be zoomed out to a wider range.
            assertTrue(time.getLowerBound() <= series.getItem(0).getTime() && time.getUpperBound() >= series.getItem(389).getTime()
                    && time.getLength() < 86400000L, time.toString());
            assertTrue(chart.getChartRenderer().isLoaded());
        });
    }

    /**
     * The test passes if draw throws nothing; no assertion on the image is made.
     */
    @Test
    void aLoadedChartDrawsIntoAnImageWithoutRenderingInfo() throws Exception {
        final ChartPanel4 chart = openChart("IBM");
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        SwingUtilities.invokeAndWait(() -> {
            // An off-screen 400×300 ARGB image, so drawing needs no visible component.
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            // The two-argument draw passes no rendering info object, which is the case this test
            // covers.
            chart.getChartRenderer().getChart().draw(g, new java.awt.geom.Rectangle2D.Double(0, 0, 400, 300));
            g.dispose();
        });
    }

    /**
     * After the settings dialog asks for 5-minute bars, the same 390 minutes come back as 390 / 5
     * = 78 bars.
     */
    @Test
    void aNewBarSizeInTheChartsParametersAsksAgainAndDrawsItsBars() throws Exception {
        final ChartPanel4 chart = openChart("IBM");
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        // the chart's parameters dialog: Bar_size 5 mins, OK
        SwingUtilities.invokeLater(() -> chart.onPrimaryChartParameters());
        // Each poll runs on the event thread through waitFor; once a showing dialog holds a bar
        // size box, it sets five minutes, clicks OK and returns true, which ends the polling.
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && findIn(w, com.ib.chart.settings.gui.AbstractChartSettingsPanel.BarSizeBox.class) != null) {
                    ((javax.swing.JComboBox) findIn(w, com.ib.chart.settings.gui.AbstractChartSettingsPanel.BarSizeBox.class))
                            .setSelectedItem(solleza.settings.BarSizes.FIVE_MINUTES);
                    // button searches the dialog's whole component tree for the exact text "OK".
                    button(w, "OK").doClick();
                    return true;
                }
            return false;
        }, Boolean.TRUE);
        // the stand-in's minutes in bars of 5
        assertEquals(Integer.valueOf(78), waitFor(() -> bars(chart), 78));
        // getTimeMillis minus getTime is the bar's width: 300000 ms is five minutes.
        assertEquals(300000L, series(chart).getItem(0).getTimeMillis() - series(chart).getItem(0).getTime());
    }

    /**
     * Each ask replaces the period and bar size and refreshes, and the counts show how the fetched
     * bars were grouped.
     */
    @Test
    void largerBarSizesAreGroupedFromTheStandInsBars() throws Exception {
        final ChartPanel4 chart = openChart("IBM");
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        // hours of the day's minutes: 14:30 to 15:00 is the first
        ask(chart, solleza.settings.TimePeriods.ONE_DAY, solleza.settings.BarSizes.HOURLY);
        assertEquals(Integer.valueOf(7), waitFor(() -> bars(chart), 7));
        // The first hourly bar's open is the day's first minute open, 149.83, as checked in the
        // first test.
        assertBar(series(chart).getItem(0), 149.83, 150.23, 149.58, 149.73);
        // weeks and months of a year of days, from their Monday and their first day
        ask(chart, solleza.settings.TimePeriods.ONE_YEAR, solleza.settings.BarSizes.WEEKLY);
        // A year of daily bars grouped from each Monday gives 53 weekly bars, the first and last
        // weeks being partial.
        assertEquals(Integer.valueOf(53), waitFor(() -> bars(chart), 53));
        assertBar(series(chart).getItem(0), 148.18, 148.54, 144.53, 145.02);
        ask(chart, solleza.settings.TimePeriods.ONE_YEAR, solleza.settings.BarSizes.MONTHLY);
        // Grouped from the first of each month, a year of daily bars gives 13 monthly bars; the
        // first month's open and low equal the first week's, as they start on the same day.
        assertEquals(Integer.valueOf(13), waitFor(() -> bars(chart), 13));
        assertBar(series(chart).getItem(0), 148.18, 159.82, 144.53, 154.22);
    }

    /**
     * Each bar's colour is checked against the change from the previous bar's close.
     */
    @Test
    void theBarsAreDrawnInTheColoursOfTheirTrend() throws Exception {
        final ChartPanel4 chart = openChart("IBM");
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        SwingUtilities.invokeAndWait(() -> {
            // The renderer, painter and colour manager are all read from the same chart renderer,
            // so expected and actual colours come from one source.
            org.jfree.chart.renderer.xy.XYItemRenderer renderer = chart.getChartRenderer().getPlotView().getPrimaryPlot().getRenderer();
            com.ib.chart.charting.ChartPainter painter = chart.getChartRenderer().getPainter();
            chart.settings.ChartColorMgr colors = chart.getChartRenderer().getColorManager();
            HighLowDataSeries series = series(chart);
            int rising = 0, falling = 0;
            // Starts at 1 because bar 0 has no earlier close to compare with.
            for (int i = 1; i < series.getItemCount(); i++) {
                double change = series.getItem(i).getClose() - series.getItem(i - 1).getClose();
                java.awt.Paint paint = renderer.getItemPaint(0, i);
                // A rise expects the bullish colour, a fall the bearish one, and an unchanged
                // close the open colour; the increments inside the conditions count the rises and
                // falls seen.
                if (change > 0 && ++rising > 0)
                    assertEquals(painter.getColor(colors.getBullishColor()), paint, "bar " + i);
                else if (change < 0 && ++falling > 0)
                    assertEquals(painter.getColor(colors.getBearishColor()), paint, "bar " + i);
                else
                    assertEquals(painter.getColor(colors.getOpenColor()), paint, "bar " + i);
            }
            // Both kinds must occur, or one of the colour branches would never have been checked.
            assertTrue(rising > 0 && falling > 0);
            // The two colours must differ, or a rise and a fall could not be told apart.
            assertTrue(!painter.getColor(colors.getBullishColor()).equals(painter.getColor(colors.getBearishColor())));
        });
    }

    /**
     * Trades made through the server's market must update the chart's newest bar and its drawn
     * dataset.
     */
    @Test
    void aTradeKeepsTheLiveChartsLastBarUpToDate() throws Exception {
        final ChartPanel4 chart = openChart("IBM");
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        // Waits while the time is in the last 10 s of a minute, so the two trades below fall into
        // the same minute bar.
        while (System.currentTimeMillis() % 60000L > 50000L)
            Thread.sleep(500);
        // the stand-in's 5-second bars of the trades make the minute's bar, the chart's last
        server.getMarket().trade("DU100001", 1001, 100, 151.25);
        assertEquals(Integer.valueOf(391), waitFor(() -> series(chart).getItemCount(), 391));
        server.getMarket().trade("DU100001", 1001, -200, 151.75);
        // Bar 390 is the new last bar; the wait ends once the second trade's price is its close.
        assertEquals(Double.valueOf(151.75), waitFor(() -> series(chart).getItem(390).getClose(), 151.75));
        solleza.data.HighLowDataItem last = series(chart).getItem(390);
        // Open and low come from the first trade at 151.25, and high and close from the second at
        // 151.75.
        assertBar(last, 151.25, 151.75, 151.25, 151.75);
        assertEquals(300, last.getVolume());
        // 60000 ms shows that the live bar is a one-minute bar like the history's.
        assertEquals(60000L, last.getTimeMillis() - last.getTime());
        SwingUtilities.invokeAndWait(() -> {
            // The plot's dataset is read too, so the test checks the drawn data as well as the
            // series.
            org.jfree.data.xy.XYDataset drawn = chart.getChartRenderer().getPlotView().getPrimaryPlot().getDataset();
            assertEquals(391, drawn.getItemCount(0));
            assertEquals(151.75, ((org.jfree.data.xy.OHLCDataset) drawn).getCloseValue(0, 390), 1e-9);
        });
        // asked again in bars of 5 minutes: the new bars alone take the next trade
        ask(chart, solleza.settings.TimePeriods.ONE_DAY, solleza.settings.BarSizes.FIVE_MINUTES);
        // After asking again, the series holds the 78 five-minute bars.
        assertEquals(Integer.valueOf(78), waitFor(() -> bars(chart), 78));
        server.getMarket().trade("DU100001", 1001, 400, 151.5);
        // 400L is a Long so that waitFor's equals can match the Long volume; an Integer 400 would
        // never match.
        assertEquals(Long.valueOf(400), waitFor(() -> series(chart).getItem(series(chart).getItemCount() - 1).getVolume(), 400L));
        // The pause gives any second update of the same trade time to arrive before the count is
        // checked.
        Thread.sleep(500);
        // One added bar, 78 → 79, holding exactly 400, shows the trade was counted once.
        assertEquals(79, series(chart).getItemCount());
        assertEquals(400, series(chart).getItem(78).getVolume());
    }

    /**
     * A chart saved to a file and opened again must fetch its bars afresh with the saved settings.
     */
    @Test
    void aChartOpenedFromASavedFileAsksForItsBars(@TempDir Path dir) throws Exception {
        final ChartPanel4 chart = openChart("IBM");
        // The 15-minute setting is what the file must keep: 390 / 15 = 26 bars.
        ask(chart, solleza.settings.TimePeriods.ONE_DAY, solleza.settings.BarSizes.FIFTEEN_MINUTES);
        assertEquals(Integer.valueOf(26), waitFor(() -> bars(chart), 26));
        // Save_chart to a file, the window closed, OpenChart of the file
        final String file = dir.resolve("ibm.def").toString();
        // Setting the file name, saving and ending the session run as one event-thread task, so
        // the window is gone before the file is opened again.
        SwingUtilities.invokeAndWait(() -> {
            ChartWindow window = chart.getChartWindow2();
            window.getChartWindowSetting().setFileName(file);
            window.onSaveChart();
            window.onSessionExit();
        });
        // invokeLater because opening the template may show a blocking window; the portfolio
        // manager gets the context and two null arguments.
        SwingUtilities.invokeLater(() -> new com.ib.chart.settings.gui.PortfolioManager(context, null, null).selectTemplate(file, true));
        final ChartPanel4[] reopened = new ChartPanel4[1];
        // Each poll keeps the active chart of the last showing chart window; the saved window was
        // closed above, so only the reopened one can match.
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof ChartWindow && w.isShowing())
                    reopened[0] = ((ChartWindow) w).getActiveChart();
            return reopened[0] != null;
        }, Boolean.TRUE);
        assertNotNull(reopened[0], "OpenChart opened no window");
        // 26 bars again shows that the reopened chart asked for the 15-minute bars the file kept.
        assertEquals(Integer.valueOf(26), waitFor(() -> bars(reopened[0]), 26));
    }

    /**
     * Typing a period and bar size into the ticket's field must fetch the matching bars and update
     * the field and both choosers.
     */
    @Test
    void theIntegratedTicketsPeriodFieldAsksForItsPeriodAndBarSize() throws Exception {
        final com.ib.chart.gui.ChartPanel3[] chart = new com.ib.chart.gui.ChartPanel3[1];
        final Window[] ticket = openTicket(chart);
        SwingUtilities.invokeAndWait(() -> {
            // The field is the first text field inside the ticket's symbol panel.
            JTextField field = (JTextField) findIn(findIn(ticket[0], com.ib.chart.charting.ChartSymbolPanel.class), JTextField.class);
            field.setText("2 D/5 mins");
            // postActionEvent fires the field's action listeners as Enter would.
            field.postActionEvent();
        });
        // the stand-in's minutes in bars of 5, and the field and the choosers show what was asked
        assertEquals(Integer.valueOf(78), waitFor(() -> bars(chart[0]), 78));
        // 300000 ms, five minutes, matches the bar size typed into the field.
        assertEquals(300000L, series(chart[0]).getItem(0).getTimeMillis() - series(chart[0]).getItem(0).getTime());
        // The expected text joins three parts with single spaces: the field text, the period
        // combo's selection and the AccountComboBox selection.
        assertEquals("2 D/5 mins 2 D 5 mins", waitFor(() -> ((JTextField) findIn(findIn(ticket[0], com.ib.chart.charting.ChartSymbolPanel.class),
                JTextField.class)).getText() + " " + ((javax.swing.JComboBox) findIn(ticket[0], com.ib.chart.settings.gui.TimePeriodComboBox.class)).getSelectedItem()
                + " " + ((javax.swing.JComboBox) findIn(ticket[0], veldaren.AccountComboBox.class)).getSelectedItem(), "2 D/5 mins 2 D 5 mins"));
    }

    /**
     * A period chosen in the popup opened by the field's arrow must fetch bars at that period's
     * default size.
     */
    @Test
    void aPeriodPickedInTheTicketsPeriodPopupAsksForItsBars() throws Exception {
        final com.ib.chart.gui.ChartPanel3[] chart = new com.ib.chart.gui.ChartPanel3[1];
        final Window[] ticket = openTicket(chart);
        // the period field's arrow opens the popup; 1 week picked in its period chooser
        SwingUtilities.invokeAndWait(() -> ((com.ib.chart.charting.ChartSymbolPanel) findIn(ticket[0], com.ib.chart.charting.ChartSymbolPanel.class)).getArrowButton().doClick());
        final Window[] popup = new Window[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof com.ib.chart.charting.gui.SettingsPanel && w.isShowing())
                    popup[0] = w;
            return popup[0] != null;
        }, Boolean.TRUE);
        // Setting the combo's selection fires its listeners, which start the query.
        SwingUtilities.invokeAndWait(() -> ((javax.swing.JComboBox) findIn(popup[0], com.ib.chart.settings.gui.TimePeriodComboBox.class))
                .setSelectedItem(solleza.settings.TimePeriods.ONE_WEEK));
        // the week's default bars of 15 minutes are asked for and drawn
        assertEquals(Long.valueOf(900000L), waitFor(() -> bars(chart[0]) > 0 ? series(chart[0]).getItem(0).getTimeMillis() - series(chart[0]).getItem(0).getTime() : null, 900000L));
        // The count is checked only after the bar width, so it is read from the finished 15-minute
        // query.
        assertEquals(Integer.valueOf(26), waitFor(() -> bars(chart[0]), 26));
    }

    /** Integrated_ticket of the ticker menu on an IBM row: the ticket's window once its chart drew the day's bars. */
    private Window[] openTicket(final com.ib.chart.gui.ChartPanel3[] chart) throws Exception {
        // Row 0 of the new page holds IBM, and the ticket action reads the selected row.
        final AccountInfo page = pageOf("IBM");
        final Window[] ticket = new Window[1];
        SwingUtilities.invokeAndWait(() -> {
            page.getTable().setRowSelectionInterval(0, 0);
            try {
                // The ticket opens within this event-thread task, so the window loop below can
                // find it in the same task.
                new pelbetec.ShowIntegratedTicketAction().execute(context, page.getTable());
            } catch (pelbetec.InsufficientDataException e) {
                // Wrapped in an unchecked exception so it can leave the lambda; invokeAndWait then
                // reports it to the test thread.
                throw new IllegalStateException(e);
            }
            // The assignment inside the condition records the showing ticket container, and its
            // main panel becomes the chart the caller gets back through the array.
            for (Window w : Window.getWindows())
                if (w instanceof feature.integratedticket.TicketContainer && w.isShowing() && (ticket[0] = w) != null)
                    chart[0] = ((com.ib.chart.integratedticket.IntegratedTicketWindow) ((feature.integratedticket.TicketContainer) w).getWindow()).getMainPanel();
        });
        // The ticket's chart first loads the same 390 one-minute bars as a new chart.
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart[0]), 390));
        return ticket;
    }

    /**
     * Sets both values and refreshes in one event-thread task, so the refresh sees the new period
     * and bar size together.
     */
    private static void ask(final ChartPanel4 chart, final solleza.settings.TimePeriod period, final solleza.settings.BarSize size) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            chart.getSettings().setTimePeriod(period);
            chart.getSettings().getPrimaryGraph().setBarSize(size);
            chart.refreshChart();
        });
    }

    private static void assertBar(solleza.data.HighLowDataItem bar, double open, double high, double low, double close) {
        // A tolerance of 1e-9 allows for floating-point error in the stored prices.
        assertEquals(open, bar.getOpen(), 1e-9);
        assertEquals(high, bar.getHigh(), 1e-9);
        assertEquals(low, bar.getLow(), 1e-9);
        assertEquals(close, bar.getClose(), 1e-9);
    }

    @Test
    void theNewestBarOfTheHistoryIsTodays() throws Exception {
        // the stand-in's history up to the run's own now: its last day is the newest weekday whose session (14:30 GMT) has begun
        System.clearProperty("loginserver.now");
        final ChartPanel4 chart = openChart("IBM");
        ask(chart, solleza.settings.TimePeriods.ONE_YEAR, solleza.settings.BarSizes.DAILY);
        final java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        java.util.Calendar today = java.util.Calendar.getInstance(day.getTimeZone());
        // Subtracting 14 h 30 min moves a time before the day's 14:30 GMT open back into the day
        // before; for example, Tuesday 10:00 becomes Monday 19:30.
        today.add(java.util.Calendar.MINUTE, -(14 * 60 + 30));
        // Weekend days are then stepped back to Friday; Monday 10:00 becomes Sunday 19:30 and then
        // Friday.
        while (today.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY || today.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY)
            today.add(java.util.Calendar.DAY_OF_MONTH, -1);
        String expected = day.format(today.getTime());
        // The poll returns null until the first bar is a daily bar (86400000 ms wide), so the date
        // is read only from the daily query; the last bar's date must be the expected day.
        assertEquals(expected, waitFor(() -> bars(chart) > 0 && series(chart).getItem(0).getTimeMillis() - series(chart).getItem(0).getTime() == 86400000L
                ? day.format(new java.util.Date(series(chart).getItem(bars(chart) - 1).getTime())) : null, expected));
    }

    @Test
    void beforeTheSessionOpensTheChartShowsThePreviousWeekdaysSession() throws Exception {
        // a Monday at 10:00 GMT, before the session's 14:30 open: the 1 D / 1 min chart gets Friday's whole session
        System.setProperty("loginserver.now", "20251215-10:00:00");
        final ChartPanel4 chart = openChart("IBM");
        assertEquals(Integer.valueOf(390), waitFor(() -> bars(chart), 390));
        final java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyyMMdd HH:mm");
        time.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        // The first bar's time formatted in GMT must be 14:30 on that Friday.
        assertEquals("20251212 14:30", time.format(new java.util.Date(series(chart).getItem(0).getTime())));
    }

    /**
     * An empty answer must still end the query and mark the period as having no trading.
     */
    @Test
    void aContractWithoutBarsShowsThatItHadNoTrading() throws Exception {
        final ChartPanel4 chart = openChart("MSFT");
        // the stand-in has no bars of it: the chart marks that the period had no trading
        assertEquals(Boolean.TRUE, waitFor(() -> chart.getChartData().hasNoDataForPeriod(), Boolean.TRUE));
        // The series exists but is empty, so series does not return null here.
        assertEquals(0, series(chart).getItemCount());
    }

    @Test
    void timeAndSalesOpensWithTheTradesOfItsRange() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final jclient.Contract2 ibm = page.getRow(0).getSnapshot();
        // This trade comes before the window opens, so it can only reach the table through the
        // history query.
        server.getMarket().trade("DU100001", 1001, 300, 150.5);
        final javax.swing.JTable[] table = new javax.swing.JTable[1];
        // The window opens inside the event-thread task; the table is then found by polling.
        SwingUtilities.invokeAndWait(() -> ((com.ib.chart.timesales.TimeSalesWindow) context.getTimeSalesWindow()).open(ibm));
        // The assignment inside the lambda keeps the found table, and the poll ends once one is
        // found.
        waitFor(() -> (table[0] = (javax.swing.JTable) salesTable()) != null, Boolean.TRUE);
        // the trade made before the window opened is its history
        assertEquals(Integer.valueOf(1), waitFor(() -> table[0].getRowCount(), 1));
        // rows shows each cell as rendered, so a price of 150.5 and size 300 appear as the plain
        // text "|150.5|300|".
        assertTrue(rows(table[0]).contains("|150.5|300|"), rows(table[0]));
        // the contract's trading hours come and the window loads its range again: the next trade comes after that
        waitFor(() -> context.getTradingSchedules().getSchedule(ibm) != null, Boolean.TRUE);
        // The pause lets that reload finish, so the count below is read after it.
        Thread.sleep(500);
        // Still one row after the reload: the earlier trade is not duplicated.
        assertEquals(Integer.valueOf(1), waitFor(() -> table[0].getRowCount(), 1));
        server.getMarket().trade("DU100001", 1001, -100, 150.4);
        // the next trade comes live, after the table's mark of where the live trades begin
        assertEquals(Integer.valueOf(3), waitFor(() -> table[0].getRowCount(), 3));
    }

    @Test
    void prevBarShowsTheTradesOfTheEarlierInterval() throws Exception {
        final AccountInfo page = pageOf("IBM");
        final jclient.Contract2 ibm = page.getRow(0).getSnapshot();
        final javax.swing.JTable[] table = new javax.swing.JTable[1];
        SwingUtilities.invokeAndWait(() -> ((com.ib.chart.timesales.TimeSalesWindow) context.getTimeSalesWindow()).open(ibm));
        waitFor(() -> (table[0] = (javax.swing.JTable) salesTable()) != null, Boolean.TRUE);
        final com.ib.chart.timesales.gui.TimeSalesPanel panel = (com.ib.chart.timesales.gui.TimeSalesPanel) SwingUtilities
                .getAncestorOfClass(com.ib.chart.timesales.gui.TimeSalesPanel.class, table[0]);
        // the contract's trading hours come and the window loads its range again: the asked range goes after that
        waitFor(() -> context.getTradingSchedules().getSchedule(ibm) != null, Boolean.TRUE);
        // A longer pause, so the reload that follows the schedule has finished before the range
        // below is asked for.
        Thread.sleep(1000);
        // the chart's Time_sales at 19:57 of the stand-in's day, then Prev_bar: the trades of 19:52 to 19:57 alone
        SwingUtilities.invokeAndWait(() -> panel.show(ibm, 1765569420000L, 300000L, java.util.TimeZone.getTimeZone("GMT"), false));
        // 19:57:00 rendered in a row shows that the asked range has loaded before Prev_bar is
        // clicked.
        assertEquals(Boolean.TRUE, waitFor(() -> rows(table[0]).contains("|19:57:00 GMT|"), Boolean.TRUE));
        SwingUtilities.invokeAndWait(() -> button(panel, "Prev_bar").doClick());
        // Waits for both the earlier interval's 19:52 row and its row count, as the table may pass
        // through other states while it refills.
        assertEquals(Boolean.TRUE, waitFor(() -> rows(table[0]).contains("|19:52:00 GMT|") && table[0].getRowCount() == 20, Boolean.TRUE));
        String rows = rows(table[0]);
        assertEquals(20, table[0].getRowCount(), rows);
        // The newest row comes first at 19:56:45; no 19:57 or 20:0x time may appear, so the
        // interval stops before 19:57.
        assertTrue(rows.startsWith("|20251212|19:56:45 GMT|") && !rows.contains("19:57:") && !rows.contains("20:0"), rows);
    }

    /**
     * Each row becomes "|cell|cell|…|" plus a newline, using the text each cell's renderer
     * produces, so times and prices read as they are drawn.
     */
    private static String rows(javax.swing.JTable table) throws Exception {
        final StringBuilder rows = new StringBuilder();
        Runnable read = () -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                rows.append('|');
                for (int c = 0; c < table.getColumnCount(); c++)
                    rows.append(((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(r, c), r, c)).getText()).append('|');
                rows.append('\n');
            }
        };
        // Called both from the test thread and from waitFor lambdas that already run on the event
        // thread; invokeAndWait cannot be called from that thread, so the code runs directly
        // there.
        if (SwingUtilities.isEventDispatchThread())
            read.run();
        else
            SwingUtilities.invokeAndWait(read);
        return rows.toString();
    }

    /**
     * Returns the first time-and-sales table found in a showing window, or null, so polling
     * callers can retry.
     */
    private static java.awt.Component salesTable() {
        for (Window w : Window.getWindows())
            if (w.isShowing()) {
                java.awt.Component found = salesTableIn(w);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Depth-first search that matches a JTable only by its model's type, so other tables in the
     * same window are skipped.
     */
    private static java.awt.Component salesTableIn(java.awt.Component c) {
        if (c instanceof javax.swing.JTable && ((javax.swing.JTable) c).getModel() instanceof com.ib.chart.timesales.TimeSalesTableModel)
            return c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                java.awt.Component found = salesTableIn(child);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static HighLowDataSeries series(com.ib.chart.gui.ChartPanel3 chart) {
        // Looks up the series for the chart's own contract key; the result is null until the chart
        // has one.
        return (HighLowDataSeries) chart.getChartData().getSeriesMap().get(chart.getChartData().getContractKey());
    }

    /** The chart's bars once its query has ended; -1 before. */
    private static int bars(com.ib.chart.gui.ChartPanel3 chart) {
        // -1 never matches a real count, so waitFor keeps polling while the series is missing,
        // loading or has queries pending.
        return series(chart) == null || chart.getChartData().isLoading() || chart.getChartData().hasPendingQueries() ? -1
                : series(chart).getItemCount();
    }

    /** New_chart of the ticker menu on a page row of the symbol, OK in the chart's settings dialog: the chart that shows. */
    private ChartPanel4 openChart(String symbol) throws Exception {
        // Row 0 of the new page holds the symbol; the action reads the selected row.
        final AccountInfo page = pageOf(symbol);
        // invokeLater, because the action's settings dialog may block the event-thread call that
        // shows it; a failure is rethrown there as an AssertionError.
        SwingUtilities.invokeLater(() -> {
            page.getTable().setRowSelectionInterval(0, 0);
            try {
                new NewChartAction().execute(context, page.getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] opened = new ChartWindow[1];
        // Up to 200 polls 100 ms apart, about 20 s; each poll clicks OK on any showing dialog and
        // keeps the showing chart window.
        for (int i = 0; i < 200 && opened[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    // Any showing dialog with an OK button is accepted, not only the chart's
                    // settings dialog.
                    if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null)
                        button(w, "OK").doClick();
                    if (w instanceof ChartWindow && w.isShowing())
                        opened[0] = (ChartWindow) w;
                }
            });
        }
        assertNotNull(opened[0], "no chart window");
        // The window's active chart is the one the test checks; its bars may still be loading.
        return opened[0].getActiveChart();
    }

    /**
     * Depth-first search for the first button whose text equals the given text exactly; null if
     * there is none.
     */
    private static AbstractButton button(java.awt.Container c, String text) {
        for (java.awt.Component x : c.getComponents()) {
            // Subcomponents that are not buttons but are containers are searched recursively, and
            // other components yield null.
            AbstractButton b = x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()) ? (AbstractButton) x
                    : x instanceof java.awt.Container ? button((java.awt.Container) x, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Returns the component itself when it matches, otherwise the first match in depth-first child
     * order, or null.
     */
    private static java.awt.Component findIn(java.awt.Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                java.awt.Component found = findIn(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A page whose first row shows the symbol typed into it, as the stand-in defines it. */
    private AccountInfo pageOf(final String symbol) throws Exception {
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            // A new page built with default options and the layout loaded from a null source.
            page[0] = AccountInfo.create("Page1", null, null, 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            // Added to the main frame through the page manager, so the page is live in the
            // session.
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new belvalio.MainContent(),
                    trader.tab.TabIndexStrategy.DEFAULT);
            // One empty row is inserted at index 0 to receive the symbol.
            page[0].insertRows(0, "", true);
            // Setting the underlying to the symbol replaces row 0 with a ticker row once the
            // contract resolves, which the wait below checks.
            page[0].getUnderlyingModel().setUnderlying(symbol, page[0].getRow(0));
        });
        // The row object itself changes type, so the check reads getRow(0) again on each poll.
        waitFor(() -> page[0].getRow(0) instanceof TickerRow, Boolean.TRUE);
        return page[0];
    }

    /** What the call gives on the event thread once it is the expected value, or after 20 s. */
    static <T> T waitFor(final Callable<T> call, T expected) throws Exception {
        final Object[] seen = new Object[1];
        // Tries about every 50 ms for 20 s. When time runs out the last value seen is returned, so
        // the caller's assertion fails and shows that value.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // The call runs on the event thread, so it may read Swing state; an exception
                    // is kept as the seen value instead of ending the wait.
                    seen[0] = call.call();
                } catch (Exception e) {
                    seen[0] = e;
                }
            });
            // expected must not be null, as equals is called on it; boxed types must match, so a
            // Long count needs a Long expected value.
            if (expected.equals(seen[0]))
                break;
        }
        // An unchecked cast: after a timeout the value may be an exception object or null, which
        // the caller's assertion then reports.
        return (T) seen[0];
    }
}
