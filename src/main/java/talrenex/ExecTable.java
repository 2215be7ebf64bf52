package talrenex;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

public interface ExecTable {

    /** The shown column under the mouse; null off the columns (the row menu's column items then hide). */
    ColumnInfo getColumnInfo(MouseEvent event);

    /** The table's header, where the row menu also opens. */
    JTableHeader getTableHeader();
}
