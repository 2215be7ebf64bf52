/*
 * Base for table columns: it keeps whether the column is shown, gives empty mouse and row
 * handlers, no icon or header renderer, protected cell backgrounds, the caption as its string form
 * and header sorting through SortSupport. Cloning is shallow, so the shown flag is copied and any
 * object fields of subclasses are shared.
 */
package jtable.basic;

import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

import jcolumn.sort.SortSupport;
import jcolumn.sort.Sortable;

import jxmlable.DontObfuscate;

public abstract class ShowableColumn implements IColumn, DontObfuscate, Cloneable {
	/**
	 * Columns start shown.
	 */
	private boolean m_shown = true;

	public boolean shown() {
		return m_shown;
	}

	public void onMousePressed(ColumnTableModel model, Object config, MouseEvent e) {
	}

	public void onMouseReleased(ColumnTableModel model, Object config, MouseEvent e) {
	}

	public void onMouseClicked(ColumnTableModel model, Object config, MouseEvent e) {
	}

    public void onMouseEntered(ColumnTableModel model, Object config, MouseEvent e) {
    }

    public void onMouseExited(ColumnTableModel model, Object config, MouseEvent e) {
    }

    public void onRowPressed(RowContext context, ColumnTableModel model, Object config, MouseEvent e) {
	}

	public void onRowReleased(RowContext context, ColumnTableModel model, Object config, MouseEvent e) {
	}

	public ImageIcon getIcon() {
		return null;
	}

	public CellColoringRule getCellColoringRule(Object row) {
		return IColumn.CellColoringRule.BG_PROTECTED;
	}

	/**
	 * Popup triggers never sort; otherwise sorting needs SortSupport to allow this column in the
	 * context and to judge the event a sort click, and the column is then cast to Sortable, so a
	 * sortable column is expected to implement it.
	 */
	public void handleSortRequest(RowContext context, MouseEvent e) {
		if( e.isPopupTrigger() ) {
			return;
		}
		if( SortSupport.isSortable(context, this) ) {
			if( SortSupport.isSortClick(e, context) ) {
				SortSupport.sort((Sortable) this, context, true);
			}
		}
	}

	public TableCellRenderer getHeaderRenderer() {
		return null;
	}

	public void setShown(boolean shown) {
		m_shown = shown;
	}

	public String toString() {
		return getHeaderText();
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
