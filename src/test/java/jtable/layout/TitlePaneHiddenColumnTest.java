/*
 * Starts a logged-in context with settings in a temporary directory and adds a trading page. On
 * the page's table it deletes the second column through the header menu, then drags the third
 * shown column one place right. The release is posted for later because it opens a
 * ColumnSelectionDialog that would block the task. The test thread polls for that dialog, collects
 * the text of its visible text panes, disposes it, and in finally disposes any dialog left and the
 * main frame.
 */
package jtable.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.MenuSelectionManager;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.CustomTable;
import jclient.popup.ColumnMenuItem;
import jclient.popup.TickerPopupMenu;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The column-move dialog names the columns the table shows at the dragged place after a column was deleted. */
class TitlePaneHiddenColumnTest {

    /**
     * Appends the trimmed text of every visible JTextPane in c and its descendants, depth-first,
     * each followed by '|'; getText can throw BadLocationException, hence throws Exception.
     */
    private static void collectPanes(Component c, StringBuilder sb) throws Exception {
        if (c instanceof JTextPane && c.isVisible())
            sb.append(((JTextPane) c).getDocument().getText(0, ((JTextPane) c).getDocument().getLength()).trim()).append('|');
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                collectPanes(child, sb);
    }

    @Test
    void aDragAfterADeleteNamesTheShownColumnsOfThePlace() throws Exception {
        final String dir = Files.createTempDirectory("titlepane").toString() + File.separator;
        // deleteOnExit removes the directory at exit only if it is empty then.
        new File(dir).deleteOnExit();
        final String[] seen = new String[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                // The page is built from TradingLayoutType.loadLayout(null) and shows all orders;
                // it becomes the main frame's account info whose table is used below.
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // A fixed size and validate give the header real cell rectangles.
                AppContext.getMainFrame().setSize(1000, 400);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                JTableHeader header = table.getTableHeader();
                // the header menu's Delete on the second column (Exchange) hides it in the layout
                Rectangle r = header.getHeaderRect(1);
                // Both the press and the release carry the popup-trigger flag, since platforms
                // differ on which of the two opens a popup.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                // The first visible ColumnMenuItem is clicked, and clearSelectedPath then closes
                // menus left open.
                for (Component c : ((TickerPopupMenu) table.configurePopupAdapter()).getPopupMenu().getComponents())
                    if (c instanceof ColumnMenuItem && c.isVisible()) {
                        ((AbstractButton) c).doClick();
                        break;
                    }
                MenuSelectionManager.defaultManager().clearSelectedPath();
            });
            // A second task runs only after the events the first one queued, so the delete has
            // taken effect when the columns are read.
            SwingUtilities.invokeAndWait(() -> {
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                // After the delete the third shown column is expected to be Last_Price.
                seen[0] = table.getColumnName(2);
                // the user drags the third header cell one place right and lets go
                JTableHeader header = table.getTableHeader();
                Rectangle cell = header.getHeaderRect(2);
                // The press alone does not move anything, so the test sets the dragged column and
                // moves it in the column model itself. The release then comes at x = cell.x + 1.5
                // widths, the middle of the next cell.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + cell.width / 2, 5, 1, false, MouseEvent.BUTTON1));
                header.setDraggedColumn(table.getColumnModel().getColumn(2));
                table.getColumnModel().moveColumn(2, 3);
                // later: the release asks which of the place's columns moves, in a modal dialog
                SwingUtilities.invokeLater(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        cell.x + cell.width * 3 / 2, 5, 1, false, MouseEvent.BUTTON1)));
            });
            // Polls every 50 ms, up to 400 times (about 20 s), until a dialog has been read.
            for (int i = 0; i < 400 && seen[1] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows())
                        if (w instanceof ColumnSelectionDialog && w.isShowing()) {
                            StringBuilder sb = new StringBuilder();
                            try {
                                collectPanes(w, sb);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            seen[1] = sb.toString();
                            w.dispose();
                        }
                });
            }
        } finally {
            // Disposes any ColumnSelectionDialog still displayable, even one no longer showing,
            // and the main frame if one exists.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof ColumnSelectionDialog && w.isDisplayable())
                        w.dispose();
                if (AppContext.getMainFrame() != null)
                    AppContext.getMainFrame().dispose();
            });
        }
        // The dialog's panes must begin with the Move entries for Last_Price and then Description,
        // in that order.
        assertEquals("Last_Price", seen[0]);
        // the table shows Last_Price on ticker rows and Description (the order columns keep Exchange) on order rows there
        assertTrue(seen[1] != null && seen[1].startsWith("MoveLast_Price|MoveDescription|"), seen[1]);
    }
}
