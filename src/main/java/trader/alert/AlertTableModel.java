package trader.alert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import trader.alert.data.AlertData;
import trader.common.tag.TagConstants;
import trader.common.tag.Tags;

/** The alerts of a map as table rows: each alert's name and whether it is active. */
public class AlertTableModel extends AbstractTableModel {
    private final Map alerts;

    public AlertTableModel(Map alerts) {
        this.alerts = alerts;
    }

    /** The column names, in column order. */
    public static List columnNames() {
        return Arrays.asList(new String[] { Tags.NAME_COLUMN.getText(), narrowColumnName() });
    }

    /** The name of the narrow column, the alert's state. */
    public static String narrowColumnName() {
        return TagConstants.ACTIVE_TAG.getText();
    }

    private List rows() {
        return new ArrayList(alerts.values());
    }

    public int getRowCount() {
        return alerts.size();
    }

    public int getColumnCount() {
        return columnNames().size();
    }

    @Override
    public String getColumnName(int column) {
        return (String) columnNames().get(column);
    }

    public Object getValueAt(int row, int column) {
        Object value = rows().get(row);
        if (!(value instanceof AlertData)) {
            return column == 0 ? String.valueOf(value) : "";
        }
        AlertData alert = (AlertData) value;
        if (column == 0) {
            return alert.getDescription();
        }
        return (alert.isActive() ? TagConstants.ACTIVE_TAG : TagConstants.INACTIVE_TAG).getText();
    }
}
