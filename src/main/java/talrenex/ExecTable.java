package talrenex;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

public interface ExecTable {

    /** The shown column under the mouse; null off the columns (the row menu's column items then hide). */
    ColumnInfo getColumnInfo(MouseEvent event);

    /** The table's header, where the row menu also opens. */
    JTableHeader getTableHeader();

    /** Opens or closes the group of the row under the mouse. */
    void toggleGroup(MouseEvent event);

    /** Shows the row menu when the event is the platform's popup trigger. */
    void handlePopupTrigger(MouseEvent event);

    /** A double click opens or closes the group of the row clicked. */
    static void handleDoubleClick(ExecTable table, MouseEvent event) {
        table.toggleGroup(event);
    }

    /** A click on a row's +/- marker (the blank column, 0) opens or closes its group. */
    static void handleSingleClick(ExecTable table, MouseEvent event) {
        ColumnInfo column = table.getColumnInfo(event);
        if (column != null && column.getColId() == 0) {
            table.toggleGroup(event);
        }
    }
}
