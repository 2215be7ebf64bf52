package com.ib.chart.charting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.gui.InteractiveChartPanel;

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

/** A chart opened from New_chart: its price plot, a left click on it, its print and Go_To. */
class PrimaryPlotTest {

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

    private AccountInfo page;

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
    private ChartWindow openChart() throws Exception {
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
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                try {
                    new NewChartAction().execute(context, page.getTable());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        final ChartWindow[] opened = new ChartWindow[1];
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

    @Test
    void aLeftClickOnANewChartSearchesItsPricePlot() throws Exception {
        final ChartWindow[] opened = new ChartWindow[] {openChart()};
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // a left click over no subplot searches the price plot's items
                InteractiveChartPanel view = opened[0].getActiveChart().getChartView();
                view.mouseClicked(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                        1, 1, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Passes the chart's price plot renderer takes: High/Low bars one, a line two. */
    private static int passesOf(PriceChart chart) {
        return chart.getPlotView().getPrimaryPlot().getRenderer().getPassCount();
    }

    /**
     * Print_Txt on a chart drawn as a line (Show_High_Low_Bars pressed): the chart it prints (the first commit's
     * LockedChartPanel, which the chart's price axis works on while the print dialog shows) draws High/Low bars.
     */
    @Test
    void aPrintedChartShowsHighLowBarsWhileTheChartShowsALine() throws Exception {
        final ChartWindow window = openChart();
        final int[] passes = new int[2];
        final boolean[] done = new boolean[1];
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                window.getActiveChart().onToggleBarType();
                passes[0] = passesOf(window.getActiveChart().getChartRenderer());
                // the print dialog (without a printer, its "No print service found") is modal
                window.getActiveChart().onPrint();
                done[0] = true;
            }
        });
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (w instanceof java.awt.Dialog && w.isShowing()) {
                            passes[1] = passesOf((PriceChart) window.getActiveChart().getChartData().getPriceAxis().getChart());
                            w.dispose();
                        }
                }
            });
        }
        assertEquals(2, passes[0], "the chart is not drawn as a line");
        assertEquals(1, passes[1], "the printed chart is drawn as a line");
    }
    /** Go_To, OK in its date dialog: the chart's time axis ends at the date the dialog took. */
    @Test
    void goToMovesTheViewToTheDialogsDate() throws Exception {
        final ChartWindow window = openChart();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                window.getActiveChart().onGoTo();
            }
        });
        final double[] end = new double[] {Double.NaN, Double.NaN};
        for (int i = 0; i < 100 && end[0] != end[1]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null)
                            button(w, "OK").doClick();
                    if (window.getActiveChart().getSettings().getGoToDate() != null)
                        end[0] = window.getActiveChart().getSettings().getGoToDate().getTimeInMillis();
                    end[1] = window.getActiveChart().getChartRenderer().getXRange().getUpperBound();
                }
            });
        }
        assertEquals(end[0], end[1], "the view does not end at the go-to date");
    }

    /** A new chart draws through its chart (the first commit's HmdsChart): the area it is given, filled with the chart's background. */
    @Test
    void aNewChartDrawsIntoTheAreaGiven() throws Exception {
        final ChartWindow window = openChart();
        final org.jfree.chart.ChartRenderingInfo[] info = new org.jfree.chart.ChartRenderingInfo[1];
        final int[] pixel = new int[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PriceChart chart = window.getActiveChart().getChartRenderer();
                info[0] = new org.jfree.chart.ChartRenderingInfo(new com.ib.chart.charting.gui.ChartEntityCollection(chart));
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.awt.Graphics2D g = image.createGraphics();
                chart.getChart().draw(g, new java.awt.geom.Rectangle2D.Double(0, 0, 400, 300), null, info[0]);
                g.dispose();
                pixel[0] = image.getRGB(200, 150);
                pixel[1] = ((java.awt.Color) chart.getChart().getBackgroundPaint()).getRGB();
            }
        });
        assertEquals(new java.awt.geom.Rectangle2D.Double(0, 0, 400, 300), info[0].getChartArea());
        assertEquals(pixel[1], pixel[0], "the chart's area is not filled with its background");
    }

    /**
     * A graph series on the price plot shows in the plot's legend (drawn in the corner of its data area); a click on its
     * hide item hides the series, and the chart's Legend toggle takes the legend off the plot.
     */
    @Test
    void aPlotsLegendHidesItsSeriesAndGoesWithTheLegendToggle() throws Exception {
        final ChartWindow window = openChart();
        final Object[] seen = new Object[5];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PriceChart chart = window.getActiveChart().getChartRenderer();
                com.ib.chart.charting.plot.AnnotatedPlot plot = chart.getPlotView().getPrimaryPlot();
                cybezo.data.series.GraphSeries series = new cybezo.data.series.GraphSeries(chart.getSettings().getPrimaryGraph());
                plot.addGraphSeries(series);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.awt.Graphics2D g = image.createGraphics();
                org.jfree.chart.ChartRenderingInfo info = new org.jfree.chart.ChartRenderingInfo(new com.ib.chart.charting.gui.ChartEntityCollection(chart));
                // the chart draws its plots once it has loaded; the price plot is drawn here as the chart draws it then
                plot.draw(g, new java.awt.geom.Rectangle2D.Double(0, 0, 400, 300), null, null, info.getPlotInfo());
                seen[0] = plot.getLegend().getSize();
                // the series' hide item, found where the legend was drawn
                java.awt.geom.Rectangle2D area = plot.getDataArea();
                com.ib.chart.charting.plot.ChartOverlayItem item = null;
                int[] at = new int[2];
                for (int y = (int) area.getMinY(); item == null && y < area.getMinY() + 80; y++)
                    for (int x = (int) area.getMinX(); item == null && x < area.getMinX() + 300; x++)
                        if (plot.findItemAt(x, y) instanceof com.ib.chart.charting.legend.SeriesLegendItem) {
                            item = plot.findItemAt(x, y);
                            at[0] = x;
                            at[1] = y;
                        }
                seen[1] = item;
                if (item != null) {
                    item.activate();
                    seen[2] = Boolean.valueOf(series.isVisible());
                    seen[3] = Boolean.valueOf(chart.getHiddenSeries().isHidden(series.getDescriptor().getId()));
                    chart.toggleLegend();
                    seen[4] = plot.findItemAt(at[0], at[1]);
                }
                g.dispose();
            }
        });
        assertNotNull(seen[1], "no hide item in the legend");
        org.junit.jupiter.api.Assertions.assertTrue(((java.awt.Dimension) seen[0]).width > 0, "the legend has no size");
        assertEquals(Boolean.FALSE, seen[2], "the series is still shown");
        assertEquals(Boolean.TRUE, seen[3], "the chart does not count the series as hidden");
        assertEquals(null, seen[4], "the legend's items stay after the Legend toggle");
    }
}
