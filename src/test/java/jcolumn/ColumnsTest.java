package jcolumn;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
}
