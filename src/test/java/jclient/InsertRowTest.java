package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class InsertRowTest {

    @Test
    void insertRowGivesABlankRowToTypeASymbolIntoAndAHeaderGivesATitledRow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final AccountInfo[] page = new AccountInfo[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page[0] = AccountInfo.create("Page1", null, null, 0, null, false, null, null, null, null, null, false);
                page[0].insertRows(0, "Tech", true);
                // Edit > Insert_row asks for a row without a title
                page[0].insertRows(0, "", true);
            }
        });
        RowContext blank = page[0].getRow(0);
        assertEquals(RowContext.ROW_TYPE_6, blank.getRowType());
        assertTrue(page[0].getUnderlyingModel().accepts(blank));
        assertEquals(RowContext.ROW_TYPE_7, page[0].getRow(1).getRowType());
        // the titled row's Underlying cell shows its title
        assertEquals("Tech", new jcolumn.UnderlyingColumn().getValue(page[0].getRow(1)));

        // saved, the blank row keeps its place as "." and the titled row keeps its title
        ArTickerEntry entries = new ArTickerEntry();
        page[0].copyEntries(entries);
        assertEquals(".", entries.getEntry(0).getSymbol());
        assertEquals("Tech", entries.getEntry(1).getText());

        // read back (Load_settings, a start) into a new page, the "." comes back as the blank row;
        // a page that already has a row at its index keeps it (a quote matrix column's grid)
        final ArTickerEntry blankOnly = new ArTickerEntry();
        blankOnly.add(entries.getEntry(0));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page[1] = AccountInfo.create("Page1", null, null, 0, null, false, null, null, null, null, null, false);
                belvalio.MainContent.restoreEntries(context, page[1], entries, 0);
                belvalio.MainContent.restoreEntries(context, page[0], blankOnly, 0);
            }
        });
        assertEquals(2, page[1].getRowCount());
        assertEquals(RowContext.ROW_TYPE_6, page[1].getRow(0).getRowType());
        assertEquals(RowContext.ROW_TYPE_7, page[1].getRow(1).getRowType());
        assertEquals(2, page[0].getRowCount());
    }
}
