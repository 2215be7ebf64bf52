package pelbetec;

import java.awt.event.MouseEvent;

/**
 * A mouse click on a table cell: the column and the kind of row clicked.
 */
public class HotkeyMouseEvent extends HotkeyEvent {
    private final int columnId;
    private final int rowType;

    public HotkeyMouseEvent(MouseEvent event, int columnId, int rowType) {
        super(event);
        this.columnId = columnId;
        this.rowType = rowType;
    }
}
