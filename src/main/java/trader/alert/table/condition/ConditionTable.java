package trader.alert.table.condition;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import trader.alert.data.ChangeHandler;
import trader.alert.data.Condition;
import trader.alert.data.ConditionNames;
import trader.common.tag.TagConstants;

/**
 * The conditions of an alert being edited, one row each: its text and whether it holds now. The
 * column widths are kept for the session by scrapeSettings and put back by applySettings.
 */
public class ConditionTable extends JTable implements ChangeHandler {
    private static final Map widths = new HashMap();

    private final ConditionState state;
    private final Model model = new Model();

    public ConditionTable(ConditionState state) {
        this.state = state;
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        state.addChangeHandler(this);
    }

    public ConditionState getState() {
        return state;
    }

    /** The condition of the selected row; null when none is selected. */
    public Condition getSelectedCondition() {
        int row = getSelectedRow();
        return row >= 0 && row < state.size() ? state.get(row) : null;
    }

    public void stateChanged(ConditionState changed) {
        model.fireTableDataChanged();
    }

    public void scrapeSettings() {
        saveWidths(this, getClass().getName());
    }

    public void applySettings() {
        restoreWidths(this, getClass().getName());
    }

    /** Keeps the widths of the table's columns under the key. */
    public static void saveWidths(JTable table, String key) {
        TableColumnModel columns = table.getColumnModel();
        int[] w = new int[columns.getColumnCount()];
        for (int i = 0; i < w.length; i++) {
            w[i] = columns.getColumn(i).getWidth();
        }
        synchronized (widths) {
            widths.put(key, w);
        }
    }

    /** Gives the table's columns the widths kept under the key, where there are as many. */
    public static void restoreWidths(JTable table, String key) {
        int[] w;
        synchronized (widths) {
            w = (int[]) widths.get(key);
        }
        TableColumnModel columns = table.getColumnModel();
        if (w == null || w.length != columns.getColumnCount()) {
            return;
        }
        for (int i = 0; i < w.length; i++) {
            columns.getColumn(i).setPreferredWidth(w[i]);
        }
    }

    private class Model extends AbstractTableModel {
        private static final long serialVersionUID = 1L;

        public int getRowCount() {
            return state.size();
        }

        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? TagConstants.CONDITION.text() : TagConstants.STATUS.text();
        }

        @Override
        public Class getColumnClass(int column) {
            return column == 0 ? String.class : Boolean.class;
        }

        public Object getValueAt(int row, int column) {
            Condition condition = state.get(row);
            return column == 0 ? ConditionNames.describe(condition) : Boolean.valueOf(condition.isMet());
        }
    }
}
