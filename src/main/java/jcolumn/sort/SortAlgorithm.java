package jcolumn.sort;

import jtable.basic.RowTableModel;

/**
 * How the rows of a model are put in order; a subclass (the quote matrix's) does the ordering.
 */
public class SortAlgorithm {
    private final RowTableModel m_model;

    public SortAlgorithm(RowTableModel model) {
        m_model = model;
    }

    public RowTableModel getModel() {
        return m_model;
    }
}
