package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import trader.common.data.table.PlaceholderRow;

/**
 * The Trailing Key column's sort: rows without a key (no order) come after the others, and two
 * such rows are equal, in either order, as a sort needs.
 */
class TrailingKeyComparatorTest {

    @Test
    void twoRowsWithoutAKeyAreEqual() {
        TrailingKeyComparator comparator = new TrailingKeyComparator(null);
        assertEquals(0, comparator.compare(new PlaceholderRow(), new PlaceholderRow()));
    }
}
