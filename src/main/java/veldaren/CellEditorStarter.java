/*
 * Runnable that, when run, finds a row again by its value and a column by its id, then starts
 * editing that cell with a synthetic left-button press. It can also open the popup of a combo-box
 * editor. It works on the table's current state at run time, not at construction, so it gives up
 * quietly if the row or column is gone or the column has moved.
 */
package veldaren;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;
import jtable.row.BaseRowTable;

class CellEditorStarter implements Runnable {
	final ColumnTableModel owner;
	final Object value;
	final int row;
	final int viewColumn;
	final RowContext table;
	final int modelColumn;
	final boolean showPopup;

	CellEditorStarter(ColumnTableModel owner, Object value, int row, int viewColumn, RowContext table, int modelColumn, boolean showPopup) {
		this.owner = owner;
		this.value = value;
		this.row = row;
		this.viewColumn = viewColumn;
		this.table = table;
		this.modelColumn = modelColumn;
		this.showPopup = showPopup;
	}
	
	public void run() {
		// Row lookup is by value, so a row that moved since construction is found at its new
		// index; a negative result means it was removed.
		int modelRow = owner.indexOfValue(value);
		// The owner must also be a BaseRowTable, otherwise the cast throws; the column id is
		// mapped through the current column order.
		int modelCol = ((BaseRowTable)owner).getLayout().getColumnOrder().indexOfId(modelColumn);
		if (modelRow < 0) {
			return;
		}
		if (modelCol < 0) {
			return;
		}
		// Editing starts only if the column still sits at the view position recorded at
		// construction.
		if (modelCol == viewColumn) {
			Rectangle cellRect = table.getCellRect(modelRow, modelCol, false);
			// The press lands 5 pixels right of and below the cell's top-left corner, as a single
			// click.
			MouseEvent trigger = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, cellRect.x + 5, cellRect.y + 5, 1, false,
					MouseEvent.BUTTON1);
			table.editCellAt(modelRow, viewColumn, trigger);
			if (!showPopup) {
				return;
			}
			// editCellAt may decline to start an editor, so the popup is only attempted when
			// editing actually began.
			if (!table.isEditing()) {
				return;
			}
			Component editor = table.getEditorComponent();
			if (!(editor instanceof JComboBox)) {
				return;
			}
			((JComboBox) table.getEditorComponent()).showPopup();
		}
	}
}
