/*
 * Opens a chart window from a page row answered as IBM, then drives its settings dialog and
 * toolbar the way a user would. inDialogs polls the showing dialogs and runs a step on each one it
 * finds. completedTrades and press queue their UI action on the event thread, and chartWindow
 * waits for the window that results. The second test ticks and unticks Show_completed_trades,
 * saves the chart, opens the saved file and checks the executions flag in the reopened window.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import chart.settings.ChartAction;
import chart.settings.ChartToolbarItem;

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

import trader.tab.TabIndexStrategy;

/** The chart settings dialog's Show_completed_trades unticked stays so in the chart that Save_chart wrote and OpenChart opens. */
class ChartCompletedTradesSaveTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes every displayable window left after each test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * Returns the first component of the type, depth-first. Text is compared only when it is not
     * null, and then through AbstractButton, so text is for button types only.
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

    /** Waits for a showing dialog of the type (or any, with null) and runs the step on it on the event thread; several, with all. */
    private static int inDialogs(final Class type, final boolean all, final java.util.function.Consumer<JDialog> step) throws Exception {
        // done counts the dialogs stepped. quiet rises with every pass, so with all the loop runs
        // at least ten passes, about 1 s, and then stops once done is above zero. Without all it
        // breaks as soon as one dialog is stepped. The limit is 200 passes, about 20 s.
        final int[] done = new int[1];
        for (int i = 0, quiet = 0; i < 200 && (done[0] == 0 || all && quiet < 10); i++, quiet++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if ((done[0] == 0 || all) && (type == null ? w instanceof JDialog : type.isInstance(w)) && w.isShowing()) {
                        step.accept((JDialog) w);
                        done[0]++;
                    }
            });
            if (done[0] > 0 && !all)
                break;
        }
        return done[0];
    }

    /** Ticks or unticks Show_completed_trades in the open chart's dialog (toolbar Chart_Parameters_Menu) and presses OK. */
    private static void completedTrades(final ChartWindow window, final boolean show) throws Exception {
        // Queued, because the parameters action opens the settings dialog that inDialogs waits
        // for.
        SwingUtilities.invokeLater(() -> ChartActions.CHART_PARAMETERS.findMethod(window.getActiveChart())
                .actionPerformed(new java.awt.event.ActionEvent(window, 0, "")));
        inDialogs(ChartSettingsDialog.class, false, d -> {
            find(d, javax.swing.JCheckBox.class, "Show_completed_trades").setSelected(show);
            find(d, javax.swing.JButton.class, "OK").doClick();
        });
    }

    /** Presses the toolbar's button of the action; its file chooser takes the file, other dialogs are answered OK. */
    private static void press(final ChartWindow window, final ChartAction action, final File file) throws Exception {
        // The toolbar button exists only when its item is selected in the window config, which the
        // save test sets up first.
        SwingUtilities.invokeLater(() -> find(window, com.ib.chart.gui.ChartToolBar.class, null).getButton(action).getButton().doClick());
        inDialogs(null, true, w -> {
            // In a dialog holding a file chooser, the file is selected and approved; any other
            // dialog with an OK button gets OK pressed.
            JFileChooser chooser = find(w, JFileChooser.class, null);
            if (chooser != null) {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            } else if (find(w, AbstractButton.class, "OK") != null)
                find(w, AbstractButton.class, "OK").doClick();
        });
    }

    /** The showing chart window other than the one given, with its chart; null when none comes within 20 s. */
    private static ChartWindow chartWindow(final ChartWindow other) throws Exception {
        // The window must already have an active chart, so a window still being built is not
        // taken. If several match in one pass, the last one wins.
        final ChartWindow[] found = new ChartWindow[1];
        for (int i = 0; i < 200 && found[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof ChartWindow && w != other && w.isShowing() && ((ChartWindow) w).getActiveChart() != null)
                        found[0] = (ChartWindow) w;
            });
        }
        return found[0];
    }

    /** A chart window opened with New_chart (OK in its dialog) on a page row answered as IBM. */
    private static ChartWindow newChart(final AppContext context) throws Exception {
        // RecordingSession keeps the last sent text in sent, which the reply at 705 is built from.
        final ChartWindowOpenTest.RecordingSession session = new ChartWindowOpenTest.RecordingSession();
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
        // Setting the underlying sent a request. This replays it with 35=d, SMART and contract id
        // 8314, so the row resolves to IBM.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // New_chart on the row, OK in its settings dialog
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new pelbetec.NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // OK in the New_chart settings dialog opens the window, and null then accepts any showing
        // chart window.
        inDialogs(ChartSettingsDialog.class, false, d -> find(d, javax.swing.JButton.class, "OK").doClick());
        return chartWindow(null);
    }

    @Test
    void aChartOpenedAfterShowExecutionsIsUntickedHidesThem() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Set before newChart, so the new chart reads the setting when it is created.
        context.getSettings().getChartConfig().setShowExecutions(false);
        final ChartWindow window = newChart(context);
        assertNotNull(window, "no chart window");
        assertEquals(false, window.getActiveChart().getExecutionManager().isShowExecutions(), "the new chart shows executions");
    }

    @Test
    void hiddenCompletedTradesStayHiddenInTheSavedChart() throws Exception {
        final ChartWindow window = newChart(AppContextTest.freshContext());
        assertNotNull(window, "no chart window");
        // Selects the Save_chart and Open_chart toolbar items and applies the config, so press can
        // find their buttons.
        SwingUtilities.invokeAndWait(() -> {
            for (Object item : window.getWindowConfig().getToolbarItems()) {
                ChartAction action = ((ChartToolbarItem) item).getAction();
                if (action == ChartActions.SAVE_CHART || action == ChartActions.OPEN_CHART)
                    ((ChartToolbarItem) item).setSelected(true);
            }
            window.applyWindowConfig();
        });
        // ticked, then unticked: the chart hides its executions
        completedTrades(window, true);
        completedTrades(window, false);
        assertEquals(false, window.getActiveChart().getExecutionManager().isShowExecutions(), "unticking left the executions shown");
        File file = new File(java.nio.file.Files.createTempDirectory("def").toFile(), "ibm");
        press(window, ChartActions.SAVE_CHART, file);
        // Save is given the name without an extension and Open gets the same name plus
        // DEF_EXTENSION, so the test relies on saving to add it.
        press(window, ChartActions.OPEN_CHART, new File(file.getPath() + jclient.ChartSupport.DEF_EXTENSION));
        // Passing the first window leaves it out, so only the window that OpenChart opened is
        // found.
        final ChartWindow opened = chartWindow(window);
        assertNotNull(opened, "OpenChart opens no chart window");
        assertEquals(false, opened.getActiveChart().getExecutionManager().isShowExecutions(), "the saved chart shows its executions again");
    }
}
