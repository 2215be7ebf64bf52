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

/** The chart template dialog's Delete asks first; No keeps the template's file and its row. */
class ChartTemplateDeleteTest {

    @Test
    void deleteAsksAndNoKeepsTheTemplate() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final File folder = Files.createTempDirectory("templates").toFile();
        final File template = new File(folder, "mine.def");
        Files.write(template.toPath(), "<x/>".getBytes());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // the ticker menu's Charts > Chart_template item
                AppContext.getInstance().getChartManager().getTemplateManager().getMenuFactory()
                        .createMenuItem(trader.common.tag.TagConstants.CHART_TEMPLATE).doClick();
            }
        });
        final String[] asked = new String[1];
        final int[] rows = {-1};
        final boolean[] pressed = {false};
        for (int i = 0; i < 200 && asked[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        if (!(windows[w] instanceof JDialog) || !windows[w].isShowing())
                            continue;
                        if (((JDialog) windows[w]).getContentPane().getComponent(0) instanceof JOptionPane) {
                            asked[0] = String.valueOf(((JOptionPane) ((JDialog) windows[w]).getContentPane().getComponent(0)).getMessage());
                            windows[w].dispose();
                        } else if (windows[w] instanceof ChartTemplateDialog && !pressed[0]) {
                            pressed[0] = true;
                            JTextField path = find(windows[w], JTextField.class);
                            path.setText(folder.getPath());
                            path.postActionEvent();
                            final JTable table = find(windows[w], JTable.class);
                            final java.awt.Rectangle cell = table.getCellRect(0, 3, true);
                            // the Delete button of the template's row, pressed and released
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    for (int id = java.awt.event.MouseEvent.MOUSE_PRESSED; id <= java.awt.event.MouseEvent.MOUSE_RELEASED; id++)
                                        table.dispatchEvent(new java.awt.event.MouseEvent(table, id, 0, 0, cell.x + 2, cell.y + 2, 1, false,
                                                java.awt.event.MouseEvent.BUTTON1));
                                }
                            });
                        } else if (windows[w] instanceof ChartTemplateDialog) {
                            rows[0] = find(windows[w], JTable.class).getRowCount();
                        }
                    }
                }
            });
        }
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int w = 0; w < windows.length; w++) {
                    if (windows[w] instanceof ChartTemplateDialog && windows[w].isShowing())
                        rows[0] = find(windows[w], JTable.class).getRowCount();
                    if (windows[w].isDisplayable())
                        windows[w].dispose();
                }
            }
        });
        assertTrue(asked[0] != null && asked[0].startsWith("Delete_Template_conf"), "asked " + asked[0]);
        assertTrue(template.exists(), "the template's file went without a yes");
        assertEquals(1, rows[0]);
    }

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
