package jcolumn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jutils.Identity;

/**
 * The column lists a layout keeps: how the column chooser places columns in them and how two
 * lists are told apart.
 */
class ColumnsTest {
    private static Column column(int id) {
        return new Column(id, id, (Object) null) {
        };
    }

    private static Columns columns(int... ids) {
        Columns columns = new Columns();
        for (int id : ids) {
            columns.add(column(id));
        }
        return columns;
    }

    @Test
    void placingAColumnAddsMovesOrRemovesIt() {
        Columns columns = columns(1, 2, 3);
        Column added = column(9);

        columns.setByColumn(added, true, 1);
        assertArrayEquals(new int[] {1, 9, 2, 3}, columns.getIds());
        assertTrue(added.shown());

        columns.setByColumn(added, true, 10);
        assertArrayEquals(new int[] {1, 2, 3, 9}, columns.getIds());

        columns.setByColumn(added, false, 0);
        assertArrayEquals(new int[] {1, 2, 3}, columns.getIds());

        columns.setByIndex(2, true, 0);
        assertArrayEquals(new int[] {3, 1, 2}, columns.getIds());
        columns.setByIndex(1, false, 0);
        assertArrayEquals(new int[] {3, 1, 2}, columns.getIds());
        assertFalse(columns.isSet(1));
        assertTrue(columns.isSet(0));

        // a layout type's defaults put a column the list holds after another one (OrderColumnSet)
        columns.insert(columns.findById(3), columns.indexOf(columns.findById(2)) + 1);
        assertArrayEquals(new int[] {1, 2, 3}, columns.getIds());
        columns.insert(columns.findById(3), columns.indexOf(columns.findById(1)) + 1);
        assertArrayEquals(new int[] {1, 3, 2}, columns.getIds());
    }

    @Test
    void compareTellsAnOrderChangeFromAChangeOfColumns() {
        Columns columns = columns(1, 2, 3);

        assertEquals(Columns.DiffType.NO_DIFF, columns.compare(columns(1, 2, 3), false));
        assertEquals(Columns.DiffType.ORDER, columns.compare(columns(3, 1, 2), false));
        assertEquals(Columns.DiffType.LAYOUT, columns.compare(columns(1, 2, 4), false));
        assertEquals(Columns.DiffType.LAYOUT, columns.compare(columns(1, 2), false));

        Columns hidden = columns(1, 2, 3, 4);
        hidden.getColumn(3).setShown(false);
        assertEquals(Columns.DiffType.LAYOUT, columns.compare(hidden, false));
        assertEquals(Columns.DiffType.NO_DIFF, columns.compare(hidden, true));

        assertEquals(Columns.DiffType.LAYOUT, Columns.merge(Columns.DiffType.ORDER, Columns.DiffType.LAYOUT));
        assertEquals(Columns.DiffType.ORDER, Columns.merge(Columns.DiffType.ORDER, Columns.DiffType.NO_DIFF));
    }

    @Test
    void matchingIdsKeepsTheListedIdsInTheOrderOfTheSet() {
        Identity ids = new Identity();
        ids.add(3);
        ids.add(7);
        ids.add(1);

        assertArrayEquals(new int[] {3, 1}, columns(1, 2, 3).matchingIds(ids).toArray());
        assertEquals(0, columns().matchingIds(ids).size());
    }

    @Test
    void aLayoutGetsItsOwnCopyOfARegisteredColumn() {
        Column prototype = new Column(90001, 90002, (Object) null) {
        };
        ColumnRegistry.register(prototype);

        Column copy = ColumnRegistry.create(90001);
        assertEquals(90001, copy.getId());
        assertTrue(copy != prototype);
        copy.setShown(false);
        assertTrue(prototype.shown());

        assertEquals(90001, ColumnRegistry.createByKey(90002).getId());
        assertEquals(null, ColumnRegistry.create(90003));

        Columns columns = columns(1);
        assertTrue(columns.addColumn(90001));
        assertFalse(columns.addColumn(90001));
        assertFalse(columns.addColumn(90003));
        assertArrayEquals(new int[] {1, 90001}, columns.getIds());
    }

    @Test
    void aColumnDeletedFromTheHeaderMenuLeavesTheTableButStaysInTheLayout() {
        Layout layout = new Layout("Page");
        layout.tickerColumns().addAll(columns(1, 2, 3));
        final int[] told = new int[1];
        // a page's table model follows its layout as an observer (LayoutTableModel)
        layout.addLayoutObserver((observable, arg) -> told[0]++);

        // what the header menu's Delete item does to the page's layout (LayoutColumnListener)
        layout.placeColumn(layout.getColumn(1), jtable.layout.LayoutScope2.TICKER, 1);

        assertEquals(1, told[0]);
        assertEquals(2, layout.getColumnCount());
        assertEquals(3, layout.getColumn(1).getId());
        assertArrayEquals(new int[] {1, 2, 3}, layout.tickerColumns().getIds());
        assertFalse(layout.tickerColumns().findById(2).shown());
    }

    /** A column that renders only its own table's rows (FX side) is not offered on pages; the registry still makes it. */
    @Test
    void aColumnForItsOwnTableIsOfferedOnlyInThatTable() {
        assertFalse(OrderColumns.ALL.contains(3179));
        assertTrue(ColumnRegistry.create(3179) != null);
    }
}
