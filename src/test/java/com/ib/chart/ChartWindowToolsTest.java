package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import chart.settings.ChartAction;
import com.ib.chart.settings.gui.AbstractChartSettingsPanel;
import com.ib.chart.trader.gui.ChartTraderPanel;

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

/** A chart window's tools: Chart_Trader pressed again, the settings dialog's Bar_size with OK, and its time and sales window's quote line. */
class ChartWindowToolsTest {

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    private static Component find(Container c, Class type, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component x = c.getComponent(i);
            if (type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())))
                return x;
            Component f = x instanceof Container ? find((Container) x, type, text) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    /** New_chart of the ticker menu on a page's IBM row, OK in the chart's settings dialog; the window that shows. */
    private static final String[] sent = {""};

    private static ChartWindow openChart() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Session session = new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        };
        context.connection = new jconnection.Connection(session);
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
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent[0].replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] opened = new ChartWindow[1];
        for (int i = 0; i < 100 && opened[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    AbstractButton ok = w instanceof JDialog && w.isShowing() ? (AbstractButton) find(w, AbstractButton.class, "OK") : null;
                    if (ok != null)
                        ok.doClick();
                    if (w instanceof ChartWindow && w.isShowing())
                        opened[0] = (ChartWindow) w;
                }
            });
        }
        assertNotNull(opened[0], "no chart window");
        return opened[0];
    }

    /** The trader pane's height after the action runs on the window's chart and the window is laid out; -1 when the pane is gone. */
    private static int after(final ChartWindow window, final ChartAction action) throws Exception {
        SwingUtilities.invokeAndWait(() -> action.findMethod(window.getActiveChart()).actionPerformed(new ActionEvent(window, 0, "")));
        Thread.sleep(300);
        final int[] height = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            window.validate();
            Component trader = find(window, ChartTraderPanel.class, null);
            height[0] = trader == null || !trader.isShowing() ? -1 : trader.getHeight();
        });
        return height[0];
    }

    /** The toolbar's Chart_Trader shows the chart trader under the chart; pressed again, it removes it. */
    @Test
    void chartTraderAgainRemovesTheChartTrader() throws Exception {
        ChartWindow window = openChart();
        int shown = after(window, ChartActions.CHART_TRADER);
        assertTrue(shown > 0, "the chart trader is not shown: " + shown);
        assertEquals(-1, after(window, ChartActions.CHART_TRADER), "Chart_Trader again leaves the chart trader");
    }

    /** The toolbar's Chart_Parameters_Menu: another Bar_size with OK becomes the chart's bar size. */
    @Test
    void barSizeWithOkInTheChartsSettingsDialogChangesTheChartsBarSize() throws Exception {
        final ChartWindow window = openChart();
        final Object[] before = {window.getActiveChart().getSettings().getPrimaryGraph().getBarSize(), null};
        SwingUtilities.invokeLater(() -> ChartActions.CHART_PARAMETERS.findMethod(window.getActiveChart()).actionPerformed(new ActionEvent(window, 0, "")));
        for (int i = 0; i < 100 && before[1] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    AbstractChartSettingsPanel.BarSizeBox box = w instanceof JDialog && w.isShowing()
                            ? (AbstractChartSettingsPanel.BarSizeBox) find(w, AbstractChartSettingsPanel.BarSizeBox.class, null) : null;
                    if (box != null && before[1] == null) {
                        box.setSelectedIndex((box.getSelectedIndex() + 1) % box.getItemCount());
                        before[1] = box.getBarSize();
                        ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
                    }
                }
            });
        }
        assertNotNull(before[1], "no settings dialog");
        assertNotEquals(before[0], before[1]);
        assertEquals(before[1], window.getActiveChart().getSettings().getPrimaryGraph().getBarSize(), "OK left the chart's bar size");
    }

    /** A symbol typed into the time and sales window's quote line is looked up, and the contract the session defines for it becomes the window's. */
    @Test
    void aSymbolTypedIntoTheTimeAndSalesQuoteLineBecomesItsContract() throws Exception {
        final ChartWindow window = openChart();
        SwingUtilities.invokeAndWait(() -> window.getActiveChart().onTimeSales());
        final com.ib.chart.timesales.gui.TimeSalesPanel[] panel = new com.ib.chart.timesales.gui.TimeSalesPanel[1];
        for (int i = 0; i < 100 && panel[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof com.ib.chart.timesales.gui.TimeSalesPanel && w.isShowing())
                        panel[0] = (com.ib.chart.timesales.gui.TimeSalesPanel) w;
            });
        }
        assertNotNull(panel[0], "no time and sales window");
        sent[0] = "";
        SwingUtilities.invokeAndWait(() -> {
            trader.common.quote.QuotePanel quote = (trader.common.quote.QuotePanel) find(panel[0], trader.common.quote.QuotePanel.class, null);
            javax.swing.JTable line = quote.getQuoteTable();
            for (int i = 0; i < line.getColumnCount(); i++)
                if (quote.getModel().getColumn(line.convertColumnIndexToModel(i), 0) instanceof jcolumn.EditableUnderlyingColumn)
                    line.setValueAt("MSFT", 0, i);
        });
        assertTrue(sent[0].contains("55=MSFT"), "no lookup of the typed symbol: " + sent[0]);
        // the lookup's answer, then the definition the contract's request asks for
        jsecdef.SecDef definition = new jsecdef.SecDef();
        definition.setSymbol("MSFT");
        definition.setSecType(jfix.OrderType.STOCK);
        definition.setExchange("SMART");
        definition.setConid(272093);
        AppContext.getInstance().getSecDefService().onDefinition(definition);
        for (int i = 0; i < 50 && !sent[0].contains("272093"); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(100);
        }
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d" + FixMessage.SEPARATOR + "55=MSFT" + FixMessage.SEPARATOR
                + "167=STK" + FixMessage.SEPARATOR + "207=SMART" + FixMessage.SEPARATOR + "6008=272093" + FixMessage.SEPARATOR));
        for (int i = 0; i < 50 && (panel[0].getContract() == null || panel[0].getContract().getConid() != 272093); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(100);
        }
        assertEquals("MSFT", panel[0].getContract().getSymbol(), "sent " + sent[0]);
    }
}
