/*
 * Starts the client twice against the same temporary settings directory. The first start resizes
 * the second page column to 137 by the header, saves the settings and closes the window; the
 * second start reads the preferred width the restored column opens at, which must be 137.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page column resized by its header keeps its width through saved settings and the next start. */
class PageColumnWidthTest {

    /**
     * Both starts share this setup, so the second finds the settings the first saved in dir.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    @Test
    void aColumnResizedByTheHeaderComesBackAtItsWidthAfterSavingAndRestarting() throws Exception {
        final String dir = Files.createTempDirectory("pagewidth").toString() + File.separator;
        final int[] seen = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                first.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
                JTableHeader header = table.getTableHeader();
                // the user drags the second column's edge and lets go
                TableColumn column = table.getColumnModel().getColumn(1);
                // Marking the column as the one being resized before setting its width makes the
                // release that follows end a header resize of that column.
                header.setResizingColumn(column);
                column.setWidth(137);
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 10, 5, 1, false));
                // Writes to the directory startIn set, which the second start reads.
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                startIn(dir);
                // The preferred width is what the restored column opens at.
                seen[0] = AppContext.getMainFrame().getAccountInfo().getTable().getColumnModel().getColumn(1).getPreferredWidth();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(137, seen[0]);
    }
}
