package trader.quotematrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Column;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;
import trader.tab.TradingTab;

/**
 * The sort menu's group sorts keep the section rows in place: "this group" sorts only the selected
 * row's group, "all groups" each group, in the chosen direction.
 */
class QuoteMatrixSortTest {

    private static RowContext rowOf(final String description) {
        final Contract2 contract = new Contract2() {
            public String getDescription(boolean withSymbol, boolean mock) {
                return description;
            }
        };
        return new trader.common.data.table.PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }

            public boolean isPlaceholder() {
                return false;
            }
        };
    }

    private static String order(QuoteMatrixPage page) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < page.getRowCount(); i++)
            sb.append(page.getRow(i).isGroupHeader() ? "|" : page.getRow(i).getSnapshot().getDescription(true, false));
        return sb.toString();
    }

    private static void choose(QuoteMatrixTable table, Column column, SortType direction, SortType groups) {
        SortMenuItem item = new SortMenuItem(direction, groups);
        item.refresh(table, column);
        item.doClick();
    }

    @Test
    void groupSortsKeepSectionRowsAndThisGroupSortsOnlyTheSelectedGroup() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new QuoteMatrixWindowFactory().createWindow();
            QuoteMatrixPage page = (QuoteMatrixPage) ((QuoteMatrixTab) window[0].getTabable(0)).getPageAt(0);
            while (page.getRowCount() > 0)
                page.deleteRow(0);
            page.insertRows(0, "G1", false);
            page.addRow(rowOf("B"));
            page.addRow(rowOf("A"));
            page.insertRows(3, "G2", false);
            page.addRow(rowOf("D"));
            page.addRow(rowOf("C"));
            QuoteMatrixTable table = (QuoteMatrixTable) page.getTable();
            Column contract = (Column) page.getLayout().getColumn(0);
            table.setRowSelectionInterval(5, 5);
            choose(table, contract, SortType.ASCENDING, SortType.THIS_GROUP);
            seen[0] = order(page);
            choose(table, contract, SortType.DESCENDING, SortType.ALL_GROUP);
            seen[1] = order(page);
            // a right press on the matrix makes its popup menu, which the sort menu is set up from
            assertNotNull(table.configurePopupAdapter());
        });
        try {
            assertEquals("|BA|CD", seen[0]);
            assertEquals("|BA|DC", seen[1]);
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
            UIManager.setLookAndFeel(before);
        }
    }
}
