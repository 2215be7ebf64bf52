package talrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The shown columns of a trades table, for the user to put in order; each row shows the column's
 * name and the result is a column collection with the columns in their new order.
 */
public class ColumnSelectionModel extends ReorderListModel {
    private final ExecTableColumnCollection columns;
    private final Object owner;

    /** The columns of the collection; the owner is the panel that edits them. */
    public ColumnSelectionModel(ExecTableColumnCollection columns, Object owner) {
        super(idsOf(columns));
        this.columns = columns;
        this.owner = owner;
    }

    private static List idsOf(ExecTableColumnCollection columns) {
        int[] shown = columns.getDisplayColumns();
        List ids = new ArrayList();
        for (int i = 0; i < shown.length; i++) {
            ids.add(Integer.valueOf(shown[i]));
        }
        return ids;
    }

    public Object getElementAt(int index) {
        return columns.getColumnName(((Integer) items.get(index)).intValue());
    }

    public Object getResult() {
        int[] order = new int[items.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = ((Integer) items.get(i)).intValue();
        }
        ExecTableColumnCollection result = new ExecTableColumnCollection(columns.getOwner());
        result.setDisplayColumns(order);
        return result;
    }
}
