package trader.exercise.table;

import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import ji18n.Language;

import trader.exercise.ExerciseWindowController;
import trader.exercise.data.SelectionData;

/** A table of the exercise window over the rows of the window's data model; it follows the model's changes. */
abstract class ExerciseTableModel extends AbstractTableModel implements ChangeListener {
    final ExerciseWindowController controller;
    private final String[] columns;
    private List rows;

    ExerciseTableModel(ExerciseWindowController controller, String[] columns) {
        this.controller = controller;
        this.columns = columns;
        this.rows = readRows();
        controller.getDataModel().addChangeListener(this);
    }

    /** The rows this table shows, read from the data model. */
    abstract List readRows();

    /** The value of the row in the column. */
    abstract Object valueOf(SelectionData row, int column);

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    public String getColumnName(int column) {
        return Language.get(columns[column]);
    }

    public Object getValueAt(int row, int column) {
        return valueOf(getRow(row), column);
    }

    public SelectionData getRow(int row) {
        return (SelectionData) rows.get(row);
    }

    public void stateChanged(ChangeEvent e) {
        rows = readRows();
        fireTableDataChanged();
    }
}
