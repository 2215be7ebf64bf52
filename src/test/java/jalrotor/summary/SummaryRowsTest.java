/*
 * Checks the account summary rows. SummaryComparator orders nodes for a column, a node made from
 * an AccountSummary has an empty prefix, and SummaryTableModel places child rows when a summary is
 * toggled open and when a further row is forwarded. Each node wraps a one-row array made by
 * rows(), so nodes differ only in account, model, key and value.
 */
package jalrotor.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jalrotor.AccountRow;
import jalrotor.AccountSummary;
import jalrotor.def.AccountSpec;

import org.junit.jupiter.api.Test;

class SummaryRowsTest {

    private static AccountRow[] rows(String account, String model, String key, String value) {
        // Currency is always USD and the remaining fields are zero or null.
        return new AccountRow[] { new AccountRow(new AccountSpec(account, model), key, "USD", 0, value, null, 0) };
    }

    @Test
    void numericColumnsOrderByValueWithTextAfterNumbersAndChildrenWithTheirParent() {
        // Both flags are false here; the unsorted comparator below shows that setting the last
        // flag true makes differing values compare equal.
        SummaryColumn column = new SummaryColumn("NetLiquidation", "NetLiquidation", false, false);
        SummaryComparator comparator = new SummaryComparator(column);
        SummaryNode small = new SummaryNode(rows("U1", null, "NetLiquidation", "9"));
        SummaryNode large = new SummaryNode(rows("U2", null, "NetLiquidation", "10"));
        SummaryNode unknown = new SummaryNode(rows("U3", null, "NetLiquidation", "n/a"));

        // as numbers 9 comes before 10, though as text it would not
        assertTrue(comparator.compare(small, large) < 0);
        assertTrue(comparator.compare(large, small) > 0);
        // "n/a" is not a number, so it sorts after the numeric 10.
        assertTrue(comparator.compare(unknown, large) > 0);
        // Equal values from different accounts compare as 0, so the account name breaks no ties.
        assertEquals(0, comparator.compare(small, new SummaryNode(rows("U4", null, "NetLiquidation", "9"))));

        // A child made with large as its parent compares equal to large and above small even
        // though its own value 1 is below 9, so a child takes its parent's place in the order.
        SummaryNode child = new SummaryNode(rows("U2", "Growth", "NetLiquidation", "1"), large);
        assertEquals(0, comparator.compare(child, large));
        assertTrue(comparator.compare(child, small) > 0);

        SummaryComparator byName = new SummaryComparator(new SummaryColumn("AccountType", "AccountType", true, false));
        SummaryNode b = new SummaryNode(rows("U1", null, "AccountType", "b"));
        SummaryNode a = new SummaryNode(rows("U2", null, "AccountType", "a"));
        // With the third flag true, values compare as text: "a" before "b".
        assertTrue(byName.compare(a, b) < 0);

        SummaryComparator unsorted = new SummaryComparator(new SummaryColumn("NetLiquidation", "NetLiquidation", false, true));
        assertEquals(0, unsorted.compare(small, large));
    }

    @Test
    void aMarketValueRowHasNoTreeGlyph() {
        SummaryNode marketValue = new SummaryNode(new AccountSummary(new AccountSpec("U1", null), "USD"));
        assertEquals("", marketValue.getPrefix());
    }

    @Test
    void expandingASummaryBelowTheFirstRowShowsItsChildrenRightUnderIt() {
        SummaryTableModel model = new SummaryTableModel(null, SummaryLayout.createDefault().createColumns(), false);
        SummaryNode first = new SummaryNode(rows("U1", null, "NetLiquidation", "9"));
        SummaryNode second = new SummaryNode(rows("All", "Growth", "NetLiquidation", "10"));
        SummaryNode child = new SummaryNode(rows("U2", "Growth", "NetLiquidation", "1"), second);
        second.addChild(child);
        // The expanding summary sits at index 1, below another row, so the check covers children
        // placed below a row that is not the first.
        model.getSummaries().insertSummary(first, 0);
        model.getSummaries().insertSummary(second, 1);

        // Toggling second opens its one child: the row count goes from 2 to 3, and the child sits
        // at index 2, directly after its parent.
        model.toggleSummary(second);

        assertEquals(3, model.getRowCount());
        assertEquals(second, model.getSummary(1));
        assertEquals(child, model.getSummary(2));

        // a further account of the expanded model comes in below the children it has
        SummaryTableModel.forwardTrades(model, rows("U3", "Growth", "NetLiquidation", "2"));
        // The forwarded U3 row for model Growth brings the count to 4 and lands at index 3, after
        // the child already shown.
        assertEquals(4, model.getRowCount());
        assertEquals(child, model.getSummary(2));
        assertEquals("U3", model.getSummary(3).getAccountName());
    }
}
