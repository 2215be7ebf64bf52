/*
 * Drives a real main frame on the event thread: it opens a page with the loaded trading layout,
 * deletes the second header column through the header popup, then drags the new second column one
 * place right. The release is posted with invokeLater because it may open a modal
 * ColumnSelectionDialog. The test thread then polls, answering any such dialog through its Enter
 * action, until the name at index 2 equals the one read at index 1 after the delete. A finally
 * block disposes the dialogs and the frame whether or not the move settled.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.CustomTable;
import jclient.popup.ColumnMenuItem;
import jclient.popup.TickerPopupMenu;

import jtable.layout.ColumnSelectionDialog;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page column dragged in the header after another column was deleted moves to the place it was dropped at. */
class HiddenColumnMoveTest {

    /**
     * Joins every column name with a trailing comma, so columns A and B give "A,B,"; the result
     * only serves as the failure message.
     */
    private static String headers(CustomTable table) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.getColumnCount(); i++)
            sb.append(table.getColumnName(i)).append(',');
        return sb.toString();
    }

    @Test
    void aColumnDraggedAfterADeleteMovesToWhereItWasDropped() throws Exception {
        // A new temporary directory serves as both the user directory and the settings directory
        // of the context.
        final String dir = Files.createTempDirectory("hiddenmove").toString() + File.separator;
        new File(dir).deleteOnExit();
        // seen[0] is the name at index 1 after the delete, seen[1] the name at index 2 after the
        // drag, and seen[2] the full header list; the array carries them out of the event-thread
        // lambdas.
        final String[] seen = new String[3];
        try {
            SwingUtilities.invokeAndWait(() -> {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                // The page is added to the main frame, whose account info table every later step
                // reads.
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // The frame is sized, shown and validated so the header is laid out and
                // getHeaderRect returns real bounds for the synthetic mouse events.
                AppContext.getMainFrame().setSize(1000, 400);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                JTableHeader header = table.getTableHeader();
                // the header menu's Delete on the second column (Exchange) hides it in the layout
                Rectangle r = header.getHeaderRect(1);
                // A right-button press and release 5 pixels inside the second header cell, both
                // flagged as popup triggers, open the header popup.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                // Only the first visible ColumnMenuItem is clicked; clearSelectedPath then closes
                // the popup so it is not left open over the drag.
                for (Component c : ((TickerPopupMenu) table.configurePopupAdapter()).getPopupMenu().getComponents())
                    if (c instanceof ColumnMenuItem && c.isVisible()) {
                        ((AbstractButton) c).doClick();
                        break;
                    }
                MenuSelectionManager.defaultManager().clearSelectedPath();
            });
            // A separate event-thread task runs after the events queued by the delete, so the name
            // read at index 1 reflects the delete.
            SwingUtilities.invokeAndWait(() -> {
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                seen[0] = table.getColumnName(1);
                // the user drags the second header cell one place right and lets go
                JTableHeader header = table.getTableHeader();
                Rectangle cell = header.getHeaderRect(1);
                // The press, setDraggedColumn and moveColumn(1, 2) reproduce what a header drag
                // does; the press is at the cell's middle (x + width/2) and the release at x +
                // width*3/2, the middle of the next cell when both have the same width.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + cell.width / 2, 5, 1, false, MouseEvent.BUTTON1));
                header.setDraggedColumn(table.getColumnModel().getColumn(1));
                table.getColumnModel().moveColumn(1, 2);
                // later: the release may ask which of the place's columns moves, in a modal dialog
                SwingUtilities.invokeLater(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        cell.x + cell.width * 3 / 2, 5, 1, false, MouseEvent.BUTTON1)));
            });
            // Up to 400 rounds with 50 ms sleeps, about 20 seconds, stopping once the dragged
            // column's name is at index 2.
            for (int i = 0; i < 400; i++) {
                SwingUtilities.invokeAndWait(() -> {
                    CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                    seen[1] = table.getColumnName(2);
                    seen[2] = headers(table);
                    for (Window w : Window.getWindows())
                        if (w instanceof ColumnSelectionDialog && w.isShowing()) {
                            // its default choice moves both columns
                            JRootPane root = ((ColumnSelectionDialog) w).getRootPane();
                            // The Enter binding of the dialog's root pane is looked up and its
                            // action run directly; with no binding the dialog is disposed so the
                            // poll is not stuck behind it.
                            Object key = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
                            Action action = key == null ? null : root.getActionMap().get(key);
                            if (action != null)
                                action.actionPerformed(new ActionEvent(w, ActionEvent.ACTION_PERFORMED, "both"));
                            else
                                w.dispose();
                        }
                });
                if (seen[0].equals(seen[1]))
                    break;
                Thread.sleep(50);
            }
        } finally {
            // Any displayable ColumnSelectionDialog and the main frame are disposed on the event
            // thread so no window outlives the test.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof ColumnSelectionDialog && w.isDisplayable())
                        w.dispose();
                if (AppContext.getMainFrame() != null)
                    AppContext.getMainFrame().dispose();
            });
        }
        // After the delete Description is second, and after the drag it must sit at index 2;
        // seen[2] is the third argument only as the failure message.
        assertEquals("Description", seen[0]);
        assertEquals("Description", seen[1], seen[2]);
    }
}
