package jcolumn.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jtable.basic.RowTableModel;

/**
 * How the rows of a model are put in order by a comparator.
 */
public class SortAlgorithm {
    private final RowTableModel m_model;

    public SortAlgorithm() {
        this(null);
    }

    public SortAlgorithm(RowTableModel model) {
        m_model = model;
    }

    public RowTableModel getModel() {
        return m_model;
    }

    /**
     * Orders the rows in place; without a comparator they keep their order.
     */
    public void sort(List rows, Comparator comparator, boolean ascending) {
        if (rows == null || comparator == null) {
            return;
        }
        Collections.sort(rows, ascending ? comparator : Collections.reverseOrder(comparator));
    }
}
