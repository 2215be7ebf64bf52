/*
 * Starts the client with settings in a temporary directory, opens a page with the default trading
 * layout and drags the second header column one place right by hand-made mouse events. The label
 * read from the layout's ticker column 1 before the drag must then be both the layout's ticker
 * column 2 and the table's header at column 2. Results go out through an array because the work
 * runs on the event thread.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page column dragged to another place in the header moves there in the page's layout. */
class PageColumnMoveTest {

    @Test
    void aColumnDraggedInThePageHeaderMovesInItsLayout() throws Exception {
        final String dir = Files.createTempDirectory("pagemove").toString() + File.separator;
        // Holds the moved label, the layout's label at 2 after the drop, and the table's header
        // value at 2.
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                Layout layout = table.columnLayout();
                Column moved = (Column) layout.tickerColumns().get(1);
                seen[0] = moved.getLabel();
                // the user presses the second header cell, drags it one place right and lets go
                JTableHeader header = table.getTableHeader();
                // The header is given the columns' total width and a height of 20, so
                // getHeaderRect yields a cell the events at y 5 fall inside.
                header.setSize(table.getColumnModel().getTotalColumnWidth(), 20);
                Rectangle cell = header.getHeaderRect(1);
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                        cell.x + cell.width / 2, 5, 1, false, MouseEvent.BUTTON1));
                // The press alone moves nothing: marking the dragged column and moving it from 1
                // to 2 in the column model does what the mouse motion of a drag would, so the
                // release ends a drag.
                header.setDraggedColumn(table.getColumnModel().getColumn(1));
                table.getColumnModel().moveColumn(1, 2);
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        cell.x + cell.width * 3 / 2, 5, 1, false, MouseEvent.BUTTON1));
                seen[1] = ((Column) layout.tickerColumns().get(2)).getLabel();
                seen[2] = table.getColumnModel().getColumn(2).getHeaderValue();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(seen[0], seen[1]);
        assertEquals(seen[0], String.valueOf(seen[2]));
        new File(dir).deleteOnExit();
    }
}
