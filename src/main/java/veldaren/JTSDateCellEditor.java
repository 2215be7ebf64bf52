package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor for a date, a time or both, typed in the form of its pattern. An empty cell
 * starts from the default date, when one is set. The edit is committed when the focus comes back
 * to the table.
 */
public class JTSDateCellEditor extends AbstractCellEditor implements TableCellEditor {
    public static final String DATE = "yyyyMMdd";
    public static final String DATE_TIME = "yyyyMMdd HH:mm:ss";
    public static final String TIME = "HH:mm:ss";
    public static final String TIME_NO_SECONDS = "HH:mm";

    /**
     * The editing panel: a field for the text.
     */
    public static class DatePanel extends JPanel {
        final JTextField field = new JTextField();

        DatePanel() {
            super(new BorderLayout());
            add(field, BorderLayout.CENTER);
        }

        public void setDateText(String text) {
            field.setText(text == null ? "" : text);
        }

        public String getDateText() {
            return field.getText().trim();
        }
    }

    /**
     * Whether an edit is under way.
     */
    public static class DatePicker {
        private boolean active;

        public boolean isActive() {
            return active;
        }
    }

    private final String pattern;
    private final DatePanel panel = new DatePanel();
    private final DatePicker picker = new DatePicker();
    private final CellEditorFocusListener focusListener = new CellEditorFocusListener(this);
    private Date defaultDate;
    private long editStartTime;
    private JTable table;

    public JTSDateCellEditor(String pattern) {
        this.pattern = pattern;
        panel.field.setToolTipText(pattern);
    }

    public static JTSDateCellEditor newDateEditorInstance() {
        return new JTSDateCellEditor(DATE);
    }

    public static JTSDateCellEditor createDateEditorInstance() {
        return newDateEditorInstance();
    }

    public static JTSDateCellEditor newDateTimeEditorInstance() {
        return new JTSDateCellEditor(DATE_TIME);
    }

    public static JTSDateCellEditor newTimeEditorInstance() {
        return new JTSDateCellEditor(TIME);
    }

    public static JTSDateCellEditor newTimeNoSecEditorInstance() {
        return new JTSDateCellEditor(TIME_NO_SECONDS);
    }

    public static JTSDateCellEditor newVWAPTimeEditor() {
        return new JTSDateCellEditor(TIME_NO_SECONDS);
    }

    public void defaultDate(Date date) {
        this.defaultDate = date;
    }

    public DatePanel datePanel() {
        return panel;
    }

    public DatePicker getDatePicker() {
        return picker;
    }

    public long getEditStartTime() {
        return editStartTime;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (this.table != table) {
            if (this.table != null)
                this.table.removeFocusListener(focusListener);
            this.table = table;
            table.addFocusListener(focusListener);
        }
        String text = value == null ? "" : value.toString();
        if (text.length() == 0 && defaultDate != null)
            text = new SimpleDateFormat(pattern).format(defaultDate);
        panel.setDateText(text);
        editStartTime = System.currentTimeMillis();
        picker.active = true;
        return panel;
    }

    /**
     * The text typed; an empty text is no value. The column reads it.
     */
    public Object getCellEditorValue() {
        String text = panel.getDateText();
        return text.length() == 0 ? null : text;
    }

    /**
     * Ends the edit; the column's onValueSet decides what the text means.
     */
    public boolean stopCellEditing() {
        picker.active = false;
        return super.stopCellEditing();
    }

    public void cancelCellEditing() {
        picker.active = false;
        super.cancelCellEditing();
    }
}
