/*
 * Saves a chart whose chart trader has a dragged divider and a chosen tab, reopens it from the
 * file and compares. The test builds a fresh context with a recording session and one row, replays
 * the captured message to the logon handler, and opens a chart with the ticker menu's new-chart
 * action. It then ticks Chart_Trader, Save_chart and Open_chart under the window config and
 * presses them in that order through press. press answers any file chooser or OK dialog until they
 * stop appearing. traderShown waits for a chart window whose ResizableSplitPane has been laid out,
 * and the reopened window's divider location and ActivityView tab must match the values set.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import chart.settings.ChartAction;
import chart.settings.ChartToolbarItem;

import com.ib.chart.gui.ResizableSplitPane;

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

import trader.common.activity.ActivityView;
import trader.tab.TabIndexStrategy;

/** Save_chart keeps the chart trader's height as the user dragged it and the tab the user picked, and the chart opened from the file shows them so. */
class ChartTraderDividerSaveTest {
    /**
     * Holds the fields of the last message the overriding sendMessage received.
     */
    private String sent = "";

    /**
     * Disposes every displayable window; it is also called at the start of the test, so windows
     * left from before do not match its searches.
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
     * Depth-first search for the first component of the given type. When text is non-null the
     * match is cast to AbstractButton to compare its text, so text may only be passed with a
     * button type.
     */
    private static java.awt.Component find(java.awt.Container c, Class type, String text) {
        for (java.awt.Component x : c.getComponents()) {
            java.awt.Component f = type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())) ? x
                    : x instanceof java.awt.Container ? find((java.awt.Container) x, type, text) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    /** Presses the toolbar's button of the action; a file chooser it opens takes the file, a dialog is answered OK. */
    private static void press(final ChartWindow window, final ChartAction action, final File file) throws Exception {
        // invokeLater, because the button may open a modal dialog or file chooser that the loop
        // below must answer.
        SwingUtilities.invokeLater(() -> ((com.ib.chart.gui.ChartToolBar) find(window, com.ib.chart.gui.ChartToolBar.class, null))
                .getButton(action).getButton().doClick());
        // Counts showing dialogs across all passes. A dialog still showing on a later pass is
        // counted again.
        final int[] answered = new int[1];
        // seen is the count at the end of the previous pass, and quiet grows while the count stays
        // the same. After a dialog is handled on pass 1, ten passes without one end the loop. If
        // no dialog ever shows, seen stays 0 and press waits all 200 passes, about 20 s.
        for (int i = 0, quiet = 0, seen = 0; i < 200 && (seen == 0 || quiet < 10); i++, quiet = answered[0] == seen ? quiet + 1 : 0, seen = answered[0]) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        answered[0]++;
                        // A dialog holding a file chooser gets the file and is approved. Otherwise
                        // its OK button is clicked, and a dialog with neither is counted but left
                        // open.
                        JFileChooser chooser = (JFileChooser) find(w, JFileChooser.class, null);
                        if (chooser != null) {
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        } else if (find(w, AbstractButton.class, "OK") != null)
                            ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
                    }
            });
        }
    }

    /** The shown chart window other than the one given, with its chart trader's split pane laid out; null when none comes within 20 s. */
    private static ChartWindow traderShown(final ChartWindow other) throws Exception {
        // Polls every 100 ms for up to 20 s. If several windows match in one pass, the last in
        // getWindows order is kept.
        final ChartWindow[] found = new ChartWindow[1];
        for (long end = System.currentTimeMillis() + 20000; found[0] == null && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                // A height above zero means the split pane has been laid out. Excluding other
                // tells the reopened chart apart from the original; passing null accepts any chart
                // window.
                for (Window w : Window.getWindows())
                    if (w instanceof ChartWindow && w != other && w.isShowing() && find(w, ResizableSplitPane.class, null) != null
                            && find(w, ResizableSplitPane.class, null).getHeight() > 0)
                        found[0] = (ChartWindow) w;
            });
        }
        return found[0];
    }

    @Test
    void saveChartKeepsTheChartTradersDraggedHeightAndTab() throws Exception {
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        // The override stores the fields and returns true without calling the superclass.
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
        // Read on the test thread after the setup task has finished, so sent holds the last
        // message from that setup.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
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
        final ChartWindow[] window = new ChartWindow[1];
        // Unlike press, this loop stops at the first showing chart window, answering any OK dialog
        // met on the way.
        for (long end = System.currentTimeMillis() + 20000; window[0] == null && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && find(w, AbstractButton.class, "OK") != null)
                        ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
                    if (w instanceof ChartWindow && w.isShowing())
                        window[0] = (ChartWindow) w;
                }
            });
        }
        assertNotNull(window[0], "no chart window");
        // the toolbar items ticked under Configure toolbar
        SwingUtilities.invokeAndWait(() -> {
            // Only these three items are ticked; the rest keep their state. Applying the config
            // puts their buttons on the bar, where press finds them with getButton.
            for (Object item : window[0].getWindowConfig().getToolbarItems()) {
                ChartAction action = ((ChartToolbarItem) item).getAction();
                if (action == ChartActions.CHART_TRADER || action == ChartActions.SAVE_CHART || action == ChartActions.OPEN_CHART)
                    ((ChartToolbarItem) item).setSelected(true);
            }
            window[0].applyWindowConfig();
        });
        // No file is passed, since this press is not expected to show a file chooser.
        press(window[0], ChartActions.CHART_TRADER, null);
        assertNotNull(traderShown(null), "Chart_Trader shows no chart trader");
        // the divider dragged up: the chart trader is taller than its fitted height
        SwingUtilities.invokeAndWait(() -> ((JSplitPane) find(window[0], ResizableSplitPane.class, null)).setDividerLocation(150));
        // and the Log tab picked
        SwingUtilities.invokeAndWait(() -> ((ActivityView) find(window[0], ActivityView.class, null)).setSelectedIndex(1));
        // Saved as ibm in a new temporary directory and opened with DEF_EXTENSION appended, so the
        // save must add that extension to the name.
        File file = new File(java.nio.file.Files.createTempDirectory("def").toFile(), "ibm");
        press(window[0], ChartActions.SAVE_CHART, file);
        press(window[0], ChartActions.OPEN_CHART, new File(file.getPath() + jclient.ChartSupport.DEF_EXTENSION));
        final ChartWindow opened = traderShown(window[0]);
        assertNotNull(opened, "OpenChart shows no chart with its chart trader");
        // laid out at its first paint
        final int[] divider = new int[1];
        // The divider is polled until it reads 150 or 20 s pass. The divider array is then reused
        // to carry the selected tab index.
        for (long end = System.currentTimeMillis() + 20000; divider[0] != 150 && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> divider[0] = ((JSplitPane) find(opened, ResizableSplitPane.class, null)).getDividerLocation());
        }
        assertEquals(150, divider[0], "the opened chart's chart trader is not where it was dragged");
        SwingUtilities.invokeAndWait(() -> divider[0] = ((ActivityView) find(opened, ActivityView.class, null)).getSelectedIndex());
        assertEquals(1, divider[0], "the opened chart's chart trader does not show the tab it was saved on");
    }
}
