/*
 * Builds a logged-in AppContext whose user and settings folder is a temporary directory, registers
 * a page with the page manager, and adds three rows whose contracts describe themselves as B, C
 * and A. It then sorts the page's table twice by the layout's Description column through
 * SortSupport.sort. The first call is expected to leave the rows as CBA. The second, made while
 * the page is already sorted by that column, is expected to give ABC. All Swing work runs in one
 * invokeAndWait, and the results reach the test thread through an array.
 */
package jcolumn.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/**
 * A sort that names its direction (the quote matrix's group sort, the portfolio's re-sort) passes
 * "descending" and orders a page's rows that way, also when the page is already sorted by the column.
 */
class PageSortDirectionTest {

    /**
     * Each row's snapshot contract answers getDescription with the given letter whatever
     * withSymbol is, so the Description column sorts on that letter alone.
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
     * Joins the descriptions in the table's current row order, so one-letter descriptions turn an
     * ordering into a short string such as "CBA".
     */
    private static String order(AccountInfo page) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < page.getRowCount(); i++)
            sb.append(page.getRow(i).getSnapshot().getDescription(true));
        return sb.toString();
    }

    @Test
    void theGivenDirectionOrdersThePageRows() throws Exception {
        final String dir = Files.createTempDirectory("pagesortdir").toString() + File.separator;
        // The Runnable cannot assign the test's locals, so the two orderings are copied into this
        // array for the assertions after invokeAndWait returns.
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
                // the Default layout's third column is Description (after Underlying and Exchange)
                Sortable description = (Sortable) page.getLayout().getColumn(2);
                SortSupport.sort(description, page.getTable(), false, true);
                seen[0] = order(page);
                SortSupport.sort(description, page.getTable(), false, false, false);
                seen[1] = order(page);
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("CBA", seen[0]);
        assertEquals("ABC", seen[1]);
        // deleteOnExit removes the folder at exit only if it is empty by then.
        new File(dir).deleteOnExit();
    }
}
