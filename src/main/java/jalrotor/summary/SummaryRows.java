package jalrotor.summary;

import jalrotor.AccountRow;

import java.util.Comparator;

import jtable.basic.TableData;

import jutils.StringUtils;

/**
 * The rows of a summary table: top-level summaries in the order of the model's sorter, each
 * expanded one followed by its children.
 */
public class SummaryRows extends TableData {
    private SummaryTableModel model;

    public SummaryRows(SummaryTableModel model) {
        this.model = model;
    }

    /** Ties the rows to the model whose sorter orders them. */
    public void attach(SummaryTableModel model) {
        this.model = model;
    }

    public SummaryRows getRows() {
        return this;
    }

    /** The summary showing the market value row of an id; null when none does. */
    public SummaryNode findById(int id) {
        for (int i = 0; i < size(); i++) {
            SummaryNode node = (SummaryNode) get(i);
            if (node.getMarketValue() != null && node.getMarketValue().getId() == id) {
                return node;
            }
        }
        return null;
    }

    /** The top-level summary of the rows' account spec; null when none is there. */
    public SummaryNode findByOrder(AccountRow[] rows) {
        for (int i = 0; i < size(); i++) {
            SummaryNode node = (SummaryNode) get(i);
            if (node.getParent() == null && StringUtils.safeEquals(node.getAccountSpec(), rows[0].getSpec())) {
                return node;
            }
        }
        return null;
    }

    /** The top-level summary that holds children and matches the combo rows' spec; null when none. */
    public SummaryNode findComboParent(AccountRow[] rows) {
        for (int i = 0; i < size(); i++) {
            SummaryNode node = (SummaryNode) get(i);
            if (node.getParent() == null && !node.isRoot() && node.matchesSpec(rows)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Adds a top-level summary before the first top-level one that the model's sorter puts after
     * it, or last; returns its row.
     */
    public int addSummary(SummaryNode node) {
        Comparator comparator = (model == null || model.getSorter() == null) ? null : model.getSorter().getComparator();
        if (comparator != null) {
            for (int i = 0; i < size(); i++) {
                SummaryNode row = (SummaryNode) get(i);
                if (row.getParent() == null && comparator.compare(node, row) < 0) {
                    return insertAndGetIndex(i, node);
                }
            }
        }
        return addAndGetIndex(node);
    }

    /** Inserts a summary at a row, or last when the row is past the end; returns its row. */
    public int insertSummary(SummaryNode node, int index) {
        return insertAndGetIndex(Math.min(index, size()), node);
    }
}
