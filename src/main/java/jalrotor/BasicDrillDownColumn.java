package jalrotor;

import java.awt.Component;

import javax.swing.JLabel;

import jcolumn.IdentifierColumn;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

/**
 * Narrow column without a header where a row's drill-down is opened; layouts find it again by its
 * id. Its cells show no value of their own.
 */
public class BasicDrillDownColumn extends NonEditableColumn implements IdentifierColumn {
    private final int id;

    public BasicDrillDownColumn() {
        this(-1);
    }

    public BasicDrillDownColumn(int id) {
        this.id = id;
    }

    public int getKey() {
        return id;
    }

    public String getHeaderText() {
        return "";
    }

    public void onRenderCell(ColumnTableModel table, Object row, Component c, boolean isSelected, boolean hasFocus) {
        if (c instanceof JLabel) {
            ((JLabel) c).setText("");
        }
    }
}
