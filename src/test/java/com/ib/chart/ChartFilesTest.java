/*
 * Checks the chart toolbar's file actions end to end on a live chart window. openChart builds a
 * fresh client context with a page row, answers the row's recorded request, opens a chart and
 * clicks OK until the window shows. It then ticks the wanted toolbar items and applies the window
 * configuration so that their buttons can be found. press clicks one of those buttons later on the
 * event thread and keeps answering dialogs, either choosing the given file in a file chooser or
 * clicking OK, until they stop appearing. Each test then checks the length of the written file and
 * what the window opened from it shows.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import trader.tab.TabIndexStrategy;

/** The chart toolbar's files: Save_chart writes the window's charts as a chart file, Save_image the chart as a picture, and OpenChartImage shows a picture in the image viewer. */
class ChartFilesTest {
    /**
     * Last fields the session sent; the inbound reply in openChart is built from it.
     */
    private String sent = "";

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                // a window disposed before (still listed until collected) is not closed again
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * Depth-first search for the first component of the type, comparing its text only when text is
     * given. A non-null text needs a button type, since the match is cast to AbstractButton.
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

    /** Presses the toolbar's button of the action, answering the dialogs it opens: OK, or the file chooser with the file. */
    private static void press(final ChartWindow window, final ChartAction action, final File file) throws Exception {
        // Queued with invokeLater so that a modal dialog opened by the button cannot block the
        // test thread, which has to answer it.
        SwingUtilities.invokeLater(() -> ((com.ib.chart.gui.ChartToolBar) find(window, com.ib.chart.gui.ChartToolBar.class, null))
                .getButton(action).getButton().doClick());
        final int[] answered = new int[1];
        // until a second passes with no dialog after the last one answered (20 s at most)
        for (int i = 0, quiet = 0, seen = 0; i < 200 && (seen == 0 || quiet < 10); i++, quiet = answered[0] == seen ? quiet + 1 : 0, seen = answered[0]) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        answered[0]++;
                        // A file chooser inside the dialog gets the file and is approved. Other
                        // dialogs get OK if they have one; a dialog with neither is counted but
                        // left open.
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

    /** New_chart on a page row for IBM, OK in the chart's settings dialog; the window that shows, with the toolbar items of the actions ticked, as under Configure toolbar. */
    private ChartWindow openChart(final ChartAction... actions) throws Exception {
        // windows other test classes left showing are not this test's
        closeWindows();
        final AppContext context = AppContextTest.freshContext();
        // Sends nothing; sendMessage records the outgoing fields in sent and reports success.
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
        // Replaces the recorded 35=U field by 35=d, appends two fields, and feeds the result to
        // the logon handler as an inbound answer.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // Queued rather than waited for, because execute returns only once the modal settings
        // dialog closes, and the poll below must close it.
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new pelbetec.NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] window = new ChartWindow[1];
        // Up to 200 polls, 100 ms apart, clicking OK and taking a showing ChartWindow.
        for (int i = 0; i < 200 && window[0] == null; i++) {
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
        SwingUtilities.invokeAndWait(() -> {
            // Items whose action is in actions are ticked and none are unticked; applyWindowConfig
            // then applies them to the window, so that press can find the buttons through
            // getButton.
            for (Object item : window[0].getWindowConfig().getToolbarItems())
                if (java.util.Arrays.asList(actions).contains(((ChartToolbarItem) item).getAction()))
                    ((ChartToolbarItem) item).setSelected(true);
            window[0].applyWindowConfig();
        });
        return window[0];
    }

    @Test
    void saveImageWritesTheChartAndOpenChartImageShowsItInTheImageViewer() throws Exception {
        ChartWindow window = openChart(ChartActions.SAVE_IMAGE, ChartActions.OPEN_CHART_IMAGE);
        File image = new File(java.nio.file.Files.createTempDirectory("img").toFile(), "ibm.png");
        press(window, ChartActions.SAVE_IMAGE, image);
        // File.length gives 0 for a missing file, so this fails both when nothing was written and
        // when the file is empty.
        assertTrue(image.length() > 0, "Save_image wrote no picture");
        press(window, ChartActions.OPEN_CHART_IMAGE, image);
        final String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // The title of the viewer's internal frame is compared with the path, so the picture
            // must be shown under exactly the file chosen.
            for (Window w : Window.getWindows())
                if (w instanceof com.ib.chart.gui.ImageViewerFrame && w.isShowing())
                    shown[0] = ((com.ib.chart.gui.ImageInternalFrame) find(w, com.ib.chart.gui.ImageInternalFrame.class, null)).getTitle();
        });
        assertTrue(image.getPath().equals(shown[0]), "the image viewer does not show the picture: " + shown[0]);
    }

    @Test
    void saveChartWritesTheWindowsChartsAndOpenChartOpensThemInAWindow() throws Exception {
        final ChartWindow window = openChart(ChartActions.SAVE_CHART, ChartActions.OPEN_CHART);
        // The name has no extension. Save_chart is expected to add DEF_EXTENSION, and the file
        // checked and opened below is the name with that extension.
        File file = new File(java.nio.file.Files.createTempDirectory("def").toFile(), "ibm");
        press(window, ChartActions.SAVE_CHART, file);
        final File saved = new File(file.getPath() + jclient.ChartSupport.DEF_EXTENSION);
        assertTrue(saved.length() > 0, "Save_chart wrote no chart file");
        press(window, ChartActions.OPEN_CHART, saved);
        // Collects, for each other showing chart window, its active chart's title followed by its
        // file name. The expected two-entry list therefore means that exactly one such window
        // opened, charting the row's underlying from the saved file.
        final java.util.List titles = new java.util.ArrayList();
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof ChartWindow && w != window && w.isShowing()) {
                    titles.add(((ChartWindow) w).getActiveChart().getSettings().getTitle());
                    titles.add(((ChartWindow) w).getChartWindowSetting().getFileName());
                }
        });
        assertEquals(java.util.Arrays.asList("IBM", saved.getPath()), titles, "OpenChart did not open the saved chart");
    }
}
