/*
 * JUnit tests that open a chart from a page row of IBM, as the marker test does, and drive each
 * way into the configuration window: the toolbar's Configure, the chart's configure, the chart
 * colours and the time and sales window's Configure. Each check asserts which page is showing,
 * then ticks or unticks a box and presses Save, and asserts that the saved value reaches the
 * window config, the open chart or the time and sales menu. Two more tests push a gridline colour
 * to the open chart and round-trip the settings through an XML file. context is set by openChart
 * and read by toggleAndSave, so every test calls openChart first. closeWindows disposes everything
 * after each test.
 */
package com.ib.chart.timesales.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;
import chart.settings.TimeSalesField;
import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartToolBar;
import feature.configure.ConfigurationManager;
import feature.configure.data_holders.ToggleableItem;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;
import jcolumn.TradingLayoutType;
import ji18n.Language;
import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import pelbetec.NewChartAction;
import trader.tab.TabIndexStrategy;

/** The configuration pages a chart and its time and sales window open: the window opens at the page, and Save stores what it shows. */
class ChartConfigurePagesTest {

    /**
     * This session keeps the last outgoing message so openChart can turn it into the contract
     * reply.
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
     * openChart replaces this for each test, and toggleAndSave uses it to reach the configuration
     * manager.
     */
    private AppContext context;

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
     * With text null, any component of the type matches. Otherwise only a button with exactly that
     * text matches. A component of the type whose text differs is still searched inside.
     */
    private static Component find(Container c, Class type, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component x = c.getComponent(i);
            if (type.isInstance(x) && (text == null || x instanceof AbstractButton && text.equals(((AbstractButton) x).getText())))
                return x;
            Component b = x instanceof Container ? find((Container) x, type, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Polls up to 200 times 100 ms apart. Along the way it presses OK on any showing dialog that
     * has one, so prompts raised while opening do not stall the wait. It returns a showing window
     * of the type, or null on timeout.
     */
    private static Window await(final Class type) throws Exception {
        final Window[] found = new Window[1];
        for (int i = 0; i < 200 && found[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        if (windows[w] instanceof JDialog && windows[w].isShowing() && find(windows[w], AbstractButton.class, "OK") != null)
                            ((AbstractButton) find(windows[w], AbstractButton.class, "OK")).doClick();
                        if (type.isInstance(windows[w]) && windows[w].isShowing())
                            found[0] = windows[w];
                    }
                }
            });
        }
        return found[0];
    }

    /** New_chart on a page row of IBM: the chart window that shows. */
    private ChartWindow openChart() throws Exception {
        final RecordingSession session = new RecordingSession();
        // windows other test classes left showing are not this test's
        closeWindows();
        context = AppContextTest.freshContext();
        // The recording session captures the contract request sent when IBM is set on the row.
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
        // Same rewritten reply as in the marker test: type U becomes d, with the exchange SMART
        // and the contract id 8314 appended.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // invokeLater leaves the event thread free, so await can press OK on dialogs the chart
        // action opens.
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
        ChartWindow chart = (ChartWindow) await(ChartWindow.class);
        assertNotNull(chart, "no chart window");
        return chart;
    }

    /** Ticks or unticks the box of the open configuration window, then its Save; the page that was showing. */
    private String toggleAndSave(String box) {
        ConfigurationManager manager = context.getConfigurationManager();
        // The id is read before the click, so the method returns the page the entry point opened.
        String shown = manager.getPanelHolder().getCurrentPlugin().getId();
        ((AbstractButton) find(manager.getFrame(), JCheckBox.class, box)).doClick();
        ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Save")).doClick();
        return shown;
    }

    /** Configure of the chart's toolbar popup: the Toolbar page, whose unticked item leaves the toolbar the charts show. */
    @Test
    void theToolbarsConfigureOpensTheChartsToolbarPage() throws Exception {
        final ChartWindow chart = openChart();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ChartToolBar bar = (ChartToolBar) find(chart, ChartToolBar.class, null);
                // The toolbar popup's Configure action is invoked directly with a synthetic event.
                bar.getConfigureAction().actionPerformed(new ActionEvent(bar, 0, ""));
                java.util.List items = chart.getWindowConfig().getToolbarItems();
                int shown = 0;
                // This stops at the first active toolbar item and expects at least one to be
                // active. That item's text is the label of its box on the page.
                while (!((ToggleableItem) items.get(shown)).isActive())
                    shown++;
                seen[0] = String.valueOf(items.get(shown));
                seen[1] = toggleAndSave(String.valueOf(items.get(shown)));
                // The list is read again after Save, at the same index, to see the saved state.
                seen[2] = Boolean.valueOf(((ToggleableItem) chart.getWindowConfig().getToolbarItems().get(shown)).isActive());
            }
        });
        assertEquals("Configuration#Charts#Toolbar", seen[1]);
        assertFalse(((Boolean) seen[2]).booleanValue(), "unticked and saved: the item no longer shows");
    }

    /** The chart's Chart_Configuration: the Settings page, whose Show_toolbar box the chart's layout reads. */
    @Test
    void theChartsConfigureOpensTheChartsSettingsPage() throws Exception {
        final ChartWindow chart = openChart();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // seen[0] and seen[2] are the Show_toolbar setting before and after Save, and
                // seen[3] is whether the open chart's toolbar is still visible.
                chart.getActiveChart().onConfigure();
                seen[0] = Boolean.valueOf(chart.getWindowConfig().isShowToolbar());
                seen[1] = toggleAndSave(Language.getText("Show_toolbar"));
                seen[2] = Boolean.valueOf(chart.getWindowConfig().isShowToolbar());
                seen[3] = Boolean.valueOf(find(chart, ChartToolBar.class, null).isVisible());
            }
        });
        assertEquals("Configuration#Charts#Settings", seen[1]);
        assertTrue(((Boolean) seen[0]).booleanValue());
        assertFalse(((Boolean) seen[2]).booleanValue(), "unticked and saved: the charts hide their toolbar");
        assertFalse(((Boolean) seen[3]).booleanValue(), "the saved Show_toolbar reaches the open chart");
    }

    /** The chart's Chart_colors: the Chart_colors page, whose Hide_gridline box the open chart's gridlines follow. */
    @Test
    void theChartColorsOpensTheChartsColorsPage() throws Exception {
        final ChartWindow chart = openChart();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chart.getActiveChart().onConfigureChartColors();
                // seen[0] and seen[2] are the gridline setting before and after Save. seen[3] is
                // the open chart's drawn gridlines.
                seen[0] = Boolean.valueOf(chart.getWindowConfig().isGridlineHidden());
                seen[1] = toggleAndSave(Language.getText("Hide_gridline"));
                seen[2] = Boolean.valueOf(chart.getWindowConfig().isGridlineHidden());
                // the open chart's price plot draws its gridlines no more
                org.jfree.chart.plot.CombinedDomainXYPlot plot = (org.jfree.chart.plot.CombinedDomainXYPlot) chart.getActiveChart()
                        .getChartRenderer().getChart().getPlot();
                seen[3] = Boolean.valueOf(((org.jfree.chart.plot.XYPlot) plot.getSubplots().get(0)).isRangeGridlinesVisible());
            }
        });
        assertEquals("Configuration#Charts#Chart_colors", seen[1]);
        assertFalse(((Boolean) seen[0]).booleanValue());
        assertTrue(((Boolean) seen[2]).booleanValue(), "ticked and saved: the charts hide their gridlines");
        assertFalse(((Boolean) seen[3]).booleanValue(), "the open chart still draws its gridlines");
    }

    /** A Chart_gridline colour saved for the charts: the open chart draws its gridlines in it. */
    @Test
    void aSavedGridlineColourReachesTheOpenChartsGridlines() throws Exception {
        final ChartWindow chart = openChart();
        final Object[] paint = new Object[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chart.settings.ChartColorMgr colors = chart.getWindowConfig().getColorMgr();
                // The colour manager is marked as changed before applyWindowConfig carries the
                // window config over to the open chart.
                colors.gridlineColor().setScreenColor(java.awt.Color.RED);
                colors.setChanged(true);
                chart.applyWindowConfig();
                org.jfree.chart.plot.CombinedDomainXYPlot plot = (org.jfree.chart.plot.CombinedDomainXYPlot) chart.getActiveChart()
                        .getChartRenderer().getChart().getPlot();
                // The first subplot is the price plot whose gridline paint the assertion reads.
                paint[0] = ((org.jfree.chart.plot.XYPlot) plot.getSubplots().get(0)).getRangeGridlinePaint();
            }
        });
        assertEquals(java.awt.Color.RED, paint[0], "the open chart's gridlines keep their colour");
    }

    /** The settings saved to their file and read back, as the next start does: the chart window shows the toolbar's saved items again. */
    @Test
    void theSavedToolbarComesBackWithTheSettingsFile() throws Exception {
        final ChartWindow chart = openChart();
        final java.io.File file = java.io.File.createTempFile("tws", ".xml");
        // The static flag is saved here and restored in finally, so whatever loading the file
        // leaves in it does not reach later tests.
        final boolean tips = jtable.basic.TableColumnTips.columnTips;
        final int[] buttons = new int[2];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // Applying first makes the counted buttons those of the current config, giving
                    // the baseline for the comparison.
                    chart.applyWindowConfig();
                    buttons[0] = ((ChartToolBar) find(chart, ChartToolBar.class, null)).getComponentCount();
                    try {
                        // The settings are written as UTF-8 XML and loaded from that file, as the
                        // next start would load them.
                        java.nio.file.Files.write(file.toPath(), context.getSettings().toXml().getBytes("UTF-8"));
                        context.getSettings().loadFromFile(context, file.getPath());
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                    // Applying again after the load must rebuild the same number of toolbar
                    // buttons.
                    chart.applyWindowConfig();
                    buttons[1] = ((ChartToolBar) find(chart, ChartToolBar.class, null)).getComponentCount();
                }
            });
        } finally {
            jtable.basic.TableColumnTips.columnTips = tips;
            file.delete();
        }
        assertTrue(buttons[0] > 0, "no toolbar buttons");
        assertEquals(buttons[0], buttons[1], "the toolbar read back lost its buttons");
    }

    /** Configure of the time and sales window: its Settings page shows the saved Trades box and chart What_To_Show, and Save keeps them; its Configure menu ticks what is saved. */
    @Test
    void theTimeAndSalesConfigureOpensItsSettingsPage() throws Exception {
        final ChartWindow chart = openChart();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Opening time and sales from the chart gives the panel whose Configure is tested.
                // await presses OK on any prompt that shows along the way.
                chart.getActiveChart().onTimeSales();
            }
        });
        final TimeSalesPanel panel = (TimeSalesPanel) await(TimeSalesPanel.class);
        assertNotNull(panel, "no time and sales window");
        final Object[] seen = new Object[6];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chart.settings.TimeSalesConfig config = context.getSettings().chartSettings().timeSalesSettings();
                // What_To_Show is set before the page opens, so the page shows SECONDARY and Save
                // must write back the same value. seen[4] and seen[5] are read before and after
                // Save.
                config.getChartConfig().setWhatToShow(solleza.settings.WhatToShowChoices.SECONDARY);
                panel.onConfigure();
                seen[4] = config.getChartConfig().getWhatToShow();
                seen[0] = Boolean.valueOf(config.isEnabled(TimeSalesField.TRADES));
                seen[1] = toggleAndSave(Language.getText(TimeSalesField.TRADES.getLabelKey()));
                seen[2] = Boolean.valueOf(config.isEnabled(TimeSalesField.TRADES));
                seen[5] = config.getChartConfig().getWhatToShow();
                // the window's own Configure menu item for the trades
                for (Component menu : panel.getJMenuBar().getComponents())
                    for (Component item : menu instanceof javax.swing.JMenu ? ((javax.swing.JMenu) menu).getMenuComponents() : new Component[0])
                        if (item instanceof javax.swing.JCheckBoxMenuItem && Language.getText(TimeSalesField.TRADES.getLabelKey()).equals(((AbstractButton) item).getText()))
                            seen[3] = Boolean.valueOf(((AbstractButton) item).isSelected());
            }
        });
        assertEquals("Configuration#Charts#Time-Sales#Settings", seen[1]);
        assertTrue(((Boolean) seen[0]).booleanValue());
        assertFalse(((Boolean) seen[2]).booleanValue(), "unticked and saved: the settings hold Trades off");
        assertEquals(Boolean.FALSE, seen[3], "the window's Configure menu shows Trades as saved");
        assertEquals(seen[4], seen[5], "Save kept the chart's What_To_Show the page showed");
    }
}
