/*
 * Opens one chart window from a page row the same way the other chart tests do, then works on its
 * internal chart frames. The second frame's title bar gets a synthetic press, drag and release,
 * which must move the frame and set the window's saved layout to 3. The window is then resized,
 * and once its desktop has grown, the frame must keep its dragged bounds rather than be tiled
 * again. Finally the window is saved to a temporary file and opened again through
 * PortfolioManager, and the new window's second frame must have the same bounds. Each read of
 * Swing state is done inside invokeAndWait so that it runs on the event thread.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import belvalio.MainContent;
import belvalio.ShowOrderType;
import belvalio.chart.TwsChartSettings;

import com.ib.chart.gui.ChartInternalFrame;
import com.ib.chart.settings.gui.PortfolioManager;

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

/** A chart dragged by hand in a window of two: the window tiles custom, keeps it where it was put, and a saved window opens with it there. */
class ChartCustomTileTest {

    /**
     * Runs after each test and also at the start of openChart, so each chart search sees only
     * windows of the current test.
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
     * Depth-first search for the first button whose text equals text exactly; text must not be
     * null. A matching button is returned without searching its children.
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

    /** New_chart on a page row for IBM, OK in the chart's settings dialog; the window that shows. */
    private ChartWindow openChart() throws Exception {
        closeWindows();
        // The recording session keeps the last outgoing fields, and the reply below is built from
        // them.
        final ChartWindowOpenTest.RecordingSession session = new ChartWindowOpenTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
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
        // Swaps the recorded 35=U field for 35=d, appends two fields, and hands the result to the
        // logon handler as an inbound answer.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // Queued rather than waited for, since execute returns only after the modal settings
        // dialog closes; the poll below is what clicks its OK.
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new pelbetec.NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] window = new ChartWindow[1];
        // Polls every 100 ms for up to 20 s, clicking OK in showing dialogs and taking a showing
        // ChartWindow.
        for (long end = System.currentTimeMillis() + 20000; window[0] == null && System.currentTimeMillis() < end;) {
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
        return window[0];
    }

    /**
     * Reads the bounds of the chart frame at index frame on the event thread and passes them out
     * through a one-element array; index 1 is the second chart.
     */
    private static Rectangle bounds(final ChartWindow window, final int frame) throws Exception {
        final Rectangle[] r = new Rectangle[1];
        SwingUtilities.invokeAndWait(() -> r[0] = window.getChartFrames().getFrame(frame).getBounds());
        return r[0];
    }

    @Test
    void aChartDraggedByHandStaysThereAndASavedWindowOpensWithIt() throws Exception {
        final ChartWindow window = openChart();
        SwingUtilities.invokeAndWait(() -> {
            try {
                // Applies a clone of the window's own settings back to it, so the frames are laid
                // out by applySettings; the bounds read next are the tiled position the drag must
                // change.
                window.applySettings((TwsChartSettings) window.getChartSettings().clone());
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        });
        final Rectangle tiled = bounds(window, 1);
        // the second chart's title bar dragged 295 left and 43 down, then released
        final ChartInternalFrame frame = window.getChartFrames().getFrame(1);
        // Events go to the north pane of the frame's basic UI, its title bar, so the frame's own
        // move handling reacts to them.
        final JComponent title = ((BasicInternalFrameUI) frame.getUI()).getNorthPane();
        SwingUtilities.invokeAndWait(() -> {
            // Press at (350, 8) and drag to (55, 51), both in title-bar coordinates: 55 − 350 =
            // −295 across and 51 − 8 = 43 down.
            title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 350, 8, 1, false, MouseEvent.BUTTON1));
            title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 55, 51, 1, false, MouseEvent.BUTTON1));
        });
        // The release goes in a later event-thread task, so anything the press and drag queued has
        // run first.
        SwingUtilities.invokeAndWait(() -> title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_RELEASED, 0, 0, 55, 51, 1, false, MouseEvent.BUTTON1)));
        final Rectangle dragged = bounds(window, 1);
        assertNotEquals(tiled, dragged, "the drag did not move the chart");
        // 3 is the layout value that the assertion message calls custom.
        assertEquals(3, window.getSavedLayout(), "the window does not tile custom after the drag");
        SwingUtilities.invokeAndWait(() -> window.setSize(900, 700));
        final java.awt.Component desktop = SwingUtilities.getAncestorOfClass(javax.swing.JDesktopPane.class, frame);
        // setSize only starts the resize. This waits, in 50 ms steps and for 20 s at most, until
        // the desktop pane is at least 850 wide.
        for (long end = System.currentTimeMillis() + 20000; desktop.getWidth() < 850 && System.currentTimeMillis() < end;)
            Thread.sleep(50);
        // An empty task flushes the events queued ahead of it, so any re-tiling set off by the
        // resize has run before the bounds are compared.
        SwingUtilities.invokeAndWait(() -> {});
        assertEquals(dragged, bounds(window, 1), "the window tiled the dragged chart again");
        final File file = new File(java.nio.file.Files.createTempDirectory("def").toFile(), "ibm.def");
        SwingUtilities.invokeAndWait(() -> {
            // The file name is set before onSaveChart so that the save writes to the temporary
            // file, which selectTemplate then opens.
            window.getChartWindowSetting().setFileName(file.getPath());
            window.onSaveChart();
            // OpenChart's file chosen
            new PortfolioManager(AppContext.getInstance(), window, null).selectTemplate(file.getPath(), true);
        });
        // Any other showing ChartWindow counts as the opened one; if several show, the last in
        // Window.getWindows order is taken.
        final ChartWindow[] opened = new ChartWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof ChartWindow && w != window && w.isShowing())
                    opened[0] = (ChartWindow) w;
        });
        assertNotNull(opened[0], "the saved chart did not open");
        assertEquals(dragged, bounds(opened[0], 1), "the opened window does not show the chart where it was put");
    }
}
