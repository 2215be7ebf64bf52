package jtable.row;

import java.util.ArrayList;
import java.util.List;

import jtable.layout.RowSource;

/**
 * Rows held as a tree: a row may itself be a tree of rows.
 */
public class TreeRowModel extends RowSource {
    public TreeRowModel() {
    }

    public TreeRowModel(List rows) {
        super(rows);
    }

    /**
     * The top rows; with deep, each nested tree is replaced by all of its rows, in order.
     */
    public List getRows(boolean deep) {
        if (!deep) {
            return getRows();
        }
        List all = new ArrayList();
        for (Object row : getRows()) {
            if (row instanceof TreeRowModel) {
                all.addAll(((TreeRowModel) row).getRows(true));
            } else {
                all.add(row);
            }
        }
        return all;
    }

    /** A tree keeps each row above the rows nested in it. */
    public boolean isReversible() {
        return false;
    }
}
