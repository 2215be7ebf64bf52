/*
 * Opens the market scanner in a logged-in context whose settings live in a fresh temporary
 * directory, and widens result column 1 by dragging the right edge of its header 60 pixels. It
 * then saves the settings, opens a second context on the same directory and reads the width again.
 * width holds the start width, the width after the drag and the width after the restart, all read
 * on the event thread.
 */
package jtable.layout;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

import scanner.ScannerTab;

/** A Scanner page's result column widened by dragging its header edge keeps its width after Save settings and a new start. */
class ScannerColumnWidthSaveTest {

    /**
     * Sets up a logged-in context on dir, runs ShowMarketScannerAction against the main frame and
     * returns the table of the selected ScannerTab. It is called twice on one dir, so the second
     * call reads what the first saved. Checked exceptions are wrapped so that the method needs no
     * throws clause inside the Runnable.
     */
    private static JTable scannerIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        try {
            new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Fixed bounds, visibility and validate give the header real cell sizes before its
        // rectangles are read.
        AppContext.getMainFrame().setBounds(0, 0, 1000, 600);
        AppContext.getMainFrame().setVisible(true);
        AppContext.getMainFrame().validate();
        return ((ScannerTab) AppContext.getMainFrame().getSelectedItem()).getHeaderPanel().tableModel().getTable();
    }

    @Test
    void aResizedResultColumnComesBackWithTheSavedSettings() throws Exception {
        final String dir = Files.createTempDirectory("scanwidth").toString() + File.separator;
        final int[] width = new int[3];
        new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0L, 0, 0, 0, 0, false); // loads the event class off the event thread
        SwingUtilities.invokeAndWait(() -> {
            JTable table = scannerIn(dir);
            width[0] = table.getColumnModel().getColumn(1).getWidth();
            JTableHeader header = table.getTableHeader();
            Rectangle r = header.getHeaderRect(1);
            // x is the last pixel of column 1's header cell, on the border with the next column
            // where a drag resizes instead of moving; y is 5 pixels into the header.
            int x = r.x + r.width - 1, y = r.y + 5;
            // The pointer first moves to the edge, then is pressed, dragged 60 pixels right and
            // released there, as a real mouse would.
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_MOVED, 0L, 0, x, y, 0, false));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_DRAGGED, 0L, InputEvent.BUTTON1_DOWN_MASK, x + 60, y, 1, false, MouseEvent.BUTTON1));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0L, 0, x + 60, y, 1, false, MouseEvent.BUTTON1));
            width[1] = table.getColumnModel().getColumn(1).getWidth();
            // Settings are saved into dir and the first main frame is disposed before the second
            // context opens its own.
            AppContext.getInstance().saveSettings(null);
            AppContext.getMainFrame().dispose();
            width[2] = scannerIn(dir).getColumnModel().getColumn(1).getWidth();
            AppContext.getMainFrame().dispose();
        });
        // The checks allow slack: the drag must add at least 50 of its 60 pixels and the restart
        // must keep at least 40. A start width of 75, for example, needs 125 after the drag and
        // 115 after the restart.
        assertTrue(width[1] >= width[0] + 50, "the drag widens the column: " + width[0] + " -> " + width[1]);
        assertTrue(width[2] >= width[0] + 40, "after the restart the column keeps most of its width: " + width[2]);
    }
}
