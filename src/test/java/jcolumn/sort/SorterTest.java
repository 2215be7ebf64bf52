package jcolumn.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class SorterTest {
    private static final Comparator NATURAL = new Comparator() {
        public int compare(Object a, Object b) {
            return ((Comparable) a).compareTo(b);
        }
    };

    private static final Sortable BY_VALUE = new Sortable() {
        public Comparator getComparator(SortContext context) {
            return NATURAL;
        }
    };

    @Test
    void clicksOnTheSortedSourceReverseAndANewSourceStartsAscending() {
        Sorter sorter = new Sorter(null).newSorter(null, BY_VALUE);
        assertTrue(sorter.isSorted(BY_VALUE));
        assertFalse(sorter.isSorted(Sortable.UNSORTED));

        sorter.sortClicked(true, false);
        assertFalse(sorter.isAscending());
        sorter.sortClicked(true, false);
        assertTrue(sorter.isAscending());

        sorter.sortClicked(true, false);
        sorter.sortClicked(false, true);
        assertTrue(sorter.isAscending());
    }

    @Test
    void sortsRowsInTheDirectionAndKeepsThemWithoutAComparator() {
        List rows = new ArrayList(Arrays.asList(new Integer[] {3, 1, 2}));
        Sorter sorter = new Sorter(NATURAL);
        sorter.sort(rows);
        assertEquals(Arrays.asList(new Integer[] {1, 2, 3}), rows);

        sorter.setAscending(false);
        sorter.sort(rows);
        assertEquals(Arrays.asList(new Integer[] {3, 2, 1}), rows);

        List unsorted = new ArrayList(Arrays.asList(new Integer[] {2, 3, 1}));
        new Sorter(null).newSorter(null, Sortable.UNSORTED).sort(unsorted);
        assertEquals(Arrays.asList(new Integer[] {2, 3, 1}), unsorted);
    }
}
