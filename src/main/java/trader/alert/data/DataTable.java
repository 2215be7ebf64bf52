/*
 * Keeps a list of named values as rows of a two-column table, name then value, with an inner model
 * that reads the list directly. applyItem is the only way rows change, and it fires the matching
 * model event so the table repaints just that row.
 */
package trader.alert.data;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import trader.common.tag.TagConstants;

/** The values the alert watches, one row a name: applyItem puts an item's value in its row, or adds the row. */
public class DataTable extends JTable {
    private static final long serialVersionUID = 1L;

    private final List<DataItem> items = new ArrayList<DataItem>();
    private final Model model = new Model();

    public DataTable() {
        setModel(model);
    }

    public void applyItem(DataItem item) {
        for (int i = 0; i < items.size(); i++) {
            // Names are compared with equals, so an item whose name is already shown replaces that
            // row instead of adding a second one.
            if (items.get(i).getName().equals(item.getName())) {
                items.set(i, item);
                model.fireTableRowsUpdated(i, i);
                return;
            }
        }
        items.add(item);
        // The new row is the last index: adding a third item inserts row 2.
        model.fireTableRowsInserted(items.size() - 1, items.size() - 1);
    }

    private class Model extends AbstractTableModel {
        private static final long serialVersionUID = 1L;

        public int getRowCount() {
            return items.size();
        }

        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? TagConstants.NAME.text() : TagConstants.VALUE.text();
        }

        public Object getValueAt(int row, int column) {
            DataItem item = items.get(row);
            return column == 0 ? item.getName() : item.getValue();
        }
    }
}
