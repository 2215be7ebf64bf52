/*
 * Sets a table's mouse cursor as the pointer moves from cell to cell. When mouse hotkeys are
 * enabled, the column exists and the row's contract is not restricted, a hotkey matching the
 * hovered cell whose action is a buy or sell picks that action's cursor. Failing that, an editable
 * cell whose editor is a DefaultCellEditor around a text component gets the text cursor, and
 * anything else resets the cursor. The last column and row seen are kept so this work runs once
 * per cell rather than on every mouse move. A separate static flag, active, is also held here.
 */
package jclient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import norveza.columns.renders.HotkeyCursors;

import jcolumn.Column;

import pelbetec.BuyAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMouseEvent;
import pelbetec.SellAction;

import jtable.layout.LayoutTableModel;

import trader.common.ui.JtsEditableTable;

class HotkeyCursorListener extends MouseMotionAdapter {
	
	private static final Cursor textCursor;
	
	static {
		textCursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
	}

	/**
	 * Keys are exact action classes and lookups use getClass(), so a subclass of BuyAction or
	 * SellAction finds no cursor here.
	 */
	private static final Map cursorsByAction;
	
	static {
		cursorsByAction = new HashMap();
		cursorsByAction.put(SellAction.class, HotkeyCursors.SELL_CURSOR);
		cursorsByAction.put(BuyAction.class, HotkeyCursors.BUY_CURSOR);
	}

	 
	private final CustomTable table;
	
	private Column column;
	private int row;
	
	private HotkeyCursorListener(CustomTable table) {
		this.table = table;
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		
		final int row = table.rowAtPoint(e.getPoint());
		final int col = table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));
		
		final RowContext rawRow = table.page().getRow(row);
		LayoutTableModel layoutModel = table.layoutModel();

		Column column = (Column) layoutModel.getColumnAt(col, row);
		// Compares by reference with the cell seen last; moving within the same cell returns early
		// and leaves the current cursor untouched.
		if (this.column != column || this.row != row) {
			// The new cell is stored before any checks, so the checks below read this.column and
			// the next move compares against this cell.
			this.column = column;
			this.row = row;
		}
		else {
			return;
		}
		
		//the hotkey cursor takes precedence
		//over the editing cursor
		Cursor newCursor = null;
		
		if (rawRow != null && AppContext.getInstance().getSettings().getHotkeySettings().isMouseHotkeysEnabled() && this.column != null) {
			
			if (!Contract2.isRestricted(rawRow.getSnapshot())) {
				
				HotkeyMouseEvent hme = CustomTable.hotkeyEventAt(table, e);
				HotkeyMouseEvent[] hotkeyEvents = table.hotkeyMgr().getMatchingEvents(hme);
				
				if (hotkeyEvents != null) {
					HotkeyAction action = null;
					for (HotkeyMouseEvent hotkeyMouseEvent : hotkeyEvents) {
						action = table.hotkeyMgr().getAction(hotkeyMouseEvent);
						if (action != null) {
							break;
						}
					}
					
					// The first matching event that has an action wins; if no event has an action,
					// or the action's class is not in the map, no hotkey cursor is chosen.
					newCursor = action == null ? null : (Cursor) cursorsByAction.get(action.getClass());
				}
			}
		}
		
		if (newCursor == null &&
				this.column != null &&
				rawRow != null &&
				this.column.isEditable(layoutModel, rawRow)) {
			
			TableCellEditor editor = this.column.getEditor(layoutModel, rawRow);
			
			// Only a DefaultCellEditor exposes its component here; any other editor type leaves
			// the cursor unset.
			DefaultCellEditor defEditor =
				editor instanceof DefaultCellEditor ? (DefaultCellEditor) editor : null;
			
			if (defEditor != null) {
				
				Component component = defEditor.getComponent();
				
				if (component instanceof JTextComponent) {
					newCursor = textCursor;
				}
			}
		}
		
		// A null cursor makes the table inherit its parent's cursor, which clears any cursor
		// chosen for the previous cell.
		table.setCursor(newCursor);
	}

	HotkeyCursorListener(CustomTable table, ky marker) {
		this(table);
	}

	/** Whether a tab shows its orders below its tickers (TickerTab sets it as the split comes and goes). */
	static boolean active;

	static void setActive(boolean showOrders) {
		active = showOrders;
	}
}
