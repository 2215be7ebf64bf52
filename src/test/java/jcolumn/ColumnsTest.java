package jcolumn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The columns pages offer. */
class ColumnsTest {

    /** A column that renders only its own table's rows (FX side) is not offered on pages; the registry still makes it. */
    @Test
    void aColumnForItsOwnTableIsOfferedOnlyInThatTable() {
        assertFalse(OrderColumns.ALL.contains(3179));
        assertTrue(ColumnRegistry.create(3179) != null);
    }

    /** A layout type's read-only column set gives its columns by index. */
    @Test
    void aLayoutTypesColumnsAreReadByIndex() {
        Columns orders = feature.blotter.BlotterLayoutTypes.ORDERS_LAYOUT.getOrderColumns();
        assertSame(orders.get(0), orders.getColumn(0));
    }
}
