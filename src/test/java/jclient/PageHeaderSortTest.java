/*
 * Checks that clicking a page header column sorts the page's rows by it and that a second click
 * reverses the sort. Rows whose contract gives a set description go in as B, C and A, the main
 * window is shown so the header has laid-out cells, and the rows' descriptions are read in view
 * order after each click.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

class PageHeaderSortTest {

    /**
     * A row whose snapshot is a contract that answers this description whether or not the symbol
     * is asked for.
     */
    private static RowContext rowOf(final String description) {
        final Contract2 contract = new Contract2() {
            public String getDescription(boolean withSymbol) {
                return description;
            }
        };
        return new trader.common.data.table.PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
    }

    /**
     * Joins the rows' descriptions in the page's row order, so the rows as added read "BCA".
     */
    private static String order(AccountInfo page) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < page.getRowCount(); i++)
            sb.append(page.getRow(i).getSnapshot().getDescription(true));
        return sb.toString();
    }

    /**
     * A press followed by a release with button 1, 5 pixels inside the rectangle, which together
     * make one click on that header cell.
     */
    private static void press(JTableHeader header, Rectangle r) {
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
            header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                    r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void aHeaderPressSortsThePageByThatColumnAndASecondPressReversesIt() throws Exception {
        final String dir = Files.createTempDirectory("pagesort").toString() + File.separator;
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page.addRow(rowOf("B"));
                page.addRow(rowOf("C"));
                page.addRow(rowOf("A"));
                // Sizing, showing and validating the window lays the header out, so getHeaderRect
                // below gives the cell's real place.
                AppContext.getMainFrame().setSize(600, 400);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
                CustomTable table = page.getTable();
                JTableHeader header = table.getTableHeader();
                // the Default layout's third column is Description (after Underlying and Exchange)
                Rectangle r = header.getHeaderRect(2);
                // The first click sorts ascending to ABC and the second, on the same cell,
                // descending to CBA.
                press(header, r);
                seen[0] = order(page);
                press(header, r);
                seen[1] = order(page);
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("ABC", seen[0]);
        assertEquals("CBA", seen[1]);
        new File(dir).deleteOnExit();
    }
}
