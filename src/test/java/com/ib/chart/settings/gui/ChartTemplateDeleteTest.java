/*
 * A JUnit test that opens the chart template dialog from its menu item and points it at a
 * temporary folder holding one template file. It then presses the Delete button of that template's
 * row twice. The first confirmation is closed without an answer and the second is answered Yes.
 * The test thread polls the open windows on the event thread and reacts in a fixed order,
 * recording into shared one-slot arrays the question text, the row counts and whether the file
 * still exists. The assertions then check the question, that the unanswered close kept the file
 * and row, and that Yes removed both.
 */
package com.ib.chart.settings.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

/** The chart template dialog's Delete asks first; No keeps the template's file and its row, Yes removes both. */
class ChartTemplateDeleteTest {

    @Test
    void deleteAsksAndRemovesTheTemplateOnYesOnly() throws Exception {
        // Each run starts from a new context, so no state from other tests leaks into the template
        // manager.
        final AppContext context = AppContextTest.freshContext();
        final File folder = Files.createTempDirectory("templates").toFile();
        // The name mine.def matters: the assertion needs the confirmation text to contain "mine".
        final File template = new File(folder, "mine.def");
        Files.write(template.toPath(), "<x/>".getBytes());
        // invokeAndWait makes the app fully started and the welcome step done before the menu item
        // below is built and clicked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        // invokeLater queues the click without waiting for it to return, so this thread goes
        // straight on to polling for the windows the click opens.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // the ticker menu's Charts > Chart_template item
                AppContext.getInstance().getChartManager().getTemplateManager().getMenuFactory()
                        .createMenuItem(trader.common.tag.TagConstants.CHART_TEMPLATE).doClick();
            }
        });
        // asked holds the first and second confirmation texts, and the loop ends once the second
        // is set. rows[0] is the row count after the first answer and rows[1] the count after Yes.
        // presses counts Delete presses.
        final String[] asked = new String[2];
        final int[] rows = {-1, -1};
        final int[] presses = {0};
        final boolean[] keptAfterNo = {false};
        // Up to 200 polls 100 ms apart, about 20 seconds, before the test gives up and lets the
        // assertions fail.
        for (int i = 0; i < 200 && asked[1] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        if (!(windows[w] instanceof JDialog) || !windows[w].isShowing())
                            continue;
                        // A confirmation only shows after a Delete press, so presses[0] is 1 or 2
                        // here and presses[0] - 1 picks slot 0 or 1 of asked.
                        if (((JDialog) windows[w]).getContentPane().getComponent(0) instanceof JOptionPane) {
                            JOptionPane pane = (JOptionPane) ((JDialog) windows[w]).getContentPane().getComponent(0);
                            asked[presses[0] - 1] = String.valueOf(pane.getMessage());
                            // the first time No (the dialog closed), then Yes
                            if (presses[0] == 1)
                                windows[w].dispose();
                            else
                                pane.setValue(Integer.valueOf(JOptionPane.YES_OPTION));
                        } else if (windows[w] instanceof ChartTemplateDialog && presses[0] < 2 && (presses[0] == 0 || asked[0] != null)) {
                            // This branch runs for at most two presses. The first runs while
                            // presses is 0. The second waits until the first question has been
                            // recorded, so the row count and file check happen after the first
                            // answer. Example: presses goes 0 to 1, the path is set, Delete is
                            // pressed, then on a later poll 1 to 2 records rows[0].
                            if (presses[0]++ == 0) {
                                JTextField path = find(windows[w], JTextField.class);
                                path.setText(folder.getPath());
                                // postActionEvent fires the field's action listeners as pressing
                                // Enter would, so the dialog reads the folder typed in.
                                path.postActionEvent();
                            } else {
                                rows[0] = find(windows[w], JTable.class).getRowCount();
                                keptAfterNo[0] = template.exists();
                            }
                            // The table is searched again because the first pass has just changed
                            // the folder it lists.
                            final JTable table = find(windows[w], JTable.class);
                            // Row 0 and column 3 is the Delete button cell of the only template.
                            // The press lands 2 pixels inside the cell's top-left corner.
                            final java.awt.Rectangle cell = table.getCellRect(0, 3, true);
                            // the Delete button of the template's row, pressed and released
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    // MOUSE_PRESSED and MOUSE_RELEASED are consecutive AWT event
                                    // ids, so this loop dispatches exactly a press followed by a
                                    // release.
                                    for (int id = java.awt.event.MouseEvent.MOUSE_PRESSED; id <= java.awt.event.MouseEvent.MOUSE_RELEASED; id++)
                                        table.dispatchEvent(new java.awt.event.MouseEvent(table, id, 0, 0, cell.x + 2, cell.y + 2, 1, false,
                                                java.awt.event.MouseEvent.BUTTON1));
                                }
                            });
                        }
                    }
                }
            });
        }
        // This pause gives the Yes answer's deletion and table refresh time to finish before the
        // rows are counted.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int w = 0; w < windows.length; w++)
                    if (windows[w] instanceof ChartTemplateDialog && windows[w].isShowing())
                        rows[1] = find(windows[w], JTable.class).getRowCount();
                // the main window, the dialog's owner, goes after the rows are counted
                for (int w = 0; w < windows.length; w++) {
                    if (windows[w].isDisplayable())
                        windows[w].dispose();
                }
            }
        });
        // The message must name the template and start with the confirmation's text key.
        assertTrue(asked[0] != null && asked[0].startsWith("Delete_Template_conf") && asked[0].contains("mine"), "asked " + asked[0]);
        assertTrue(keptAfterNo[0] && rows[0] == 1, "No took the template's file or row");
        assertTrue(!template.exists() && rows[1] == 0, "Yes left the template's file or row: " + rows[1]);
    }

    /**
     * Searches depth-first, checking each child before descending into it, and returns the first
     * component of the type or null if there is none.
     */
    private static <T> T find(java.awt.Container c, Class<T> type) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            java.awt.Component x = c.getComponent(i);
            T found = type.isInstance(x) ? type.cast(x) : x instanceof java.awt.Container ? find((java.awt.Container) x, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
