/*
 * A table UI that turns a mouse press on a cell into a HotkeyMouseEvent. The event carries the
 * clicked column's id and a row type, and is built only when both the column and the row resolve.
 * The press is first routed through a ScanOwner listener created for this UI. Static bridges give
 * other package classes the protected table and the private event builder. A hotkeysEnabled switch
 * is stored for that path, and setExpanded adds a repaint to the inherited flag.
 */
package veldaren.table;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.MouseInputListener;

import jclient.RowContext;

import jcolumn.Column;

import pelbetec.HotkeyMouseEvent;

import jtable.row.RowTable;

import trader.common.data.table.NativeRow;

public class HotkeyTableUI extends TableCellUI {

	@Override
	protected MouseInputListener createMouseInputListener() {
		return new ScanOwner(this);
	}
	
	/**
	 * Gets the view row from glueVariable and the model column from the view column under the
	 * point. It returns null when the row model has no Column there, or when bypassFlag is clear
	 * and no row context exists.
	 */
	private HotkeyMouseEvent createHotkeyEvent(MouseEvent e, RowTable glueVariable) {
		final boolean byPass = StyledTextCell.bypassFlag;
		int row = glueVariable.rowAtPoint(e.getPoint());
		int col = glueVariable.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));
		RowContext rowContext = glueVariable.rowModel().getRow(row);
		Column glueConstraint = (Column)glueVariable.rowModel().getColumn(col, row);
		if (glueConstraint != null) {
			if (!byPass && rowContext == null) {
				return null;
			}
			// With bypassFlag clear, a NativeRow row becomes type 3 and any other row uses its own
			// getRowType. With the flag set, the type is 1 for a NativeRow and 0 otherwise.
			int rowType = rowContext instanceof NativeRow ? 1 : 0;
			if (!byPass) {
				if (rowType != 0) {
					rowType = 3;
				} else {
					rowType = rowContext.getRowType();
				}
			}
			return new HotkeyMouseEvent(e, glueConstraint.getId(), rowType);
		}
		return null;
	}

	/**
	 * Static bridges that let other classes in the package read the table field and call the
	 * private createHotkeyEvent.
	 */
	static JTable getTable(HotkeyTableUI h) {
		return h.table;
	}

	static HotkeyMouseEvent createHotkeyEventFor(HotkeyTableUI h, MouseEvent e, RowTable glueVariable) {
		return h.createHotkeyEvent(e, glueVariable);
	}

	/** Whether a press on a cell is offered to the hotkey manager; on by default. */
	private boolean hotkeysEnabled = true;

	public boolean isHotkeysEnabled() {
		return hotkeysEnabled;
	}

	public void setHotkeysEnabled(boolean enabled) {
		this.hotkeysEnabled = enabled;
	}

	/** Whether the table shows its rows grouped, each group opened (an account tree's table); it is drawn again. */
	public void setExpanded(boolean expanded) {
		super.setExpanded(expanded);
		// Skips the repaint while no table is attached to this UI.
		if (table != null)
			table.repaint();
	}
}
