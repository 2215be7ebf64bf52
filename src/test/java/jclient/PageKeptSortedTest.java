/*
 * Checks when a page sorted by a header click sorts its rows again. Each row's description sits in
 * a one-element array the test rewrites, and the row's contract reads it on every call, so a row
 * changes without being replaced. Four rows go in, three plain and one scanner row, and the row
 * order is read after each change and update event.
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

/** Rows a header press sorted stay sorted as they change and as rows are added (TableSortListener). */
class PageKeptSortedTest {

    /**
     * Reads description[0] on each call, so a later assignment to that element shows at once.
     */
    private static Contract2 contractOf(final String[] description) {
        return new Contract2() {
            public String getDescription(boolean withSymbol) {
                return description[0];
            }
        };
    }

    private static RowContext rowOf(final String[] description) {
        final Contract2 contract = contractOf(description);
        return new trader.common.data.table.PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
    }

    /**
     * Subclasses ScannerRow so the page holds a scanner row with the same settable description.
     */
    private static RowContext scannerRowOf(final String[] description) {
        final Contract2 contract = contractOf(description);
        return new scanner.ScannerRow(null) {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
    }

    private static String order(AccountInfo page) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < page.getRowCount(); i++)
            sb.append(page.getRow(i).getSnapshot().getDescription(true));
        return sb.toString();
    }

    private static void press(JTableHeader header, Rectangle r) {
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
            header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                    r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void rowsAHeaderPressSortedAreSortedAgainWhenSeveralChangeOrAScannerRowChanges() throws Exception {
        final String dir = Files.createTempDirectory("keptsorted").toString() + File.separator;
        final String[] seen = new String[4];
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
                // Rows start as B, C, A and the scanner row S.
                String[] b = { "B" }, c = { "C" }, a = { "A" }, s = { "S" };
                page.addRow(rowOf(b));
                page.addRow(rowOf(c));
                page.addRow(rowOf(a));
                page.addRow(scannerRowOf(s));
                AppContext.getMainFrame().setSize(600, 400);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
                // before any header press the rows keep their order whatever changes
                c[0] = "0";
                page.fireTableDataChanged();
                // With C now 0 and a full data change fired, the order still reads B0AS.
                seen[0] = order(page);
                // the Default layout's third column is Description
                press(page.getTable().getTableHeader(), page.getTable().getTableHeader().getHeaderRect(2));
                // Ascending by description gives 0, A, B, S, since the digit sorts before the
                // letters.
                seen[1] = order(page);
                // one plain row changing stays in place; several changing are sorted again
                b[0] = "Z";
                // Row 2 is now the B row; renamed Z and updated alone it keeps its place, giving
                // 0AZS.
                page.fireTableRowsUpdated(2, 2);
                seen[2] = order(page);
                a[0] = "Y";
                // With A renamed Y and rows 0 to 3 updated, the rows are sorted again: 0, S, Y, Z.
                page.fireTableRowsUpdated(0, 3);
                seen[3] = order(page);
                // one scanner row changing is sorted again
                s[0] = "ZZ";
                // Row 1 is now the scanner row; renamed ZZ and updated alone it is sorted again,
                // giving 0, Y, Z, ZZ, which reads 0YZZZ.
                page.fireTableRowsUpdated(1, 1);
                seen[0] += "," + order(page);
                AppContext.getMainFrame().dispose();
            }
        });
        // The first entry joins the unsorted readout and the last one.
        assertEquals("B0AS,0YZZZ", seen[0]);
        assertEquals("0ABS", seen[1]);
        assertEquals("0AZS", seen[2]);
        assertEquals("0SYZ", seen[3]);
        new File(dir).deleteOnExit();
    }
}
