/*
 * Editable Swing table over a BaseRowTable model. It exposes the selected row as a RowContext and
 * builds group selections for the selection framework from the selected rows. View indices are
 * converted to model indices before each lookup. Tooltips fall back to
 * DataTable.getValueIfColumnTooNarrow when the superclass gives none.
 */
package jtable.row;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

import jclient.RowContext;

import pelbetec.selection.FilterTable;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.WindowGroup;

import jutils.StringUtils;

import trader.common.data.table.DataTable;
import trader.common.ui.JtsEditableTable;

@SuppressWarnings("serial")
public class RowTable extends JtsEditableTable implements SelectionSource {

	/**
	 * Assumes the model is a BaseRowTable; any other model fails the cast.
	 */
	public BaseRowTable rowModel() {
		return (BaseRowTable) getModel();
	}
	
	public RowTable(BaseRowTable model, TableColumnModel columnModel) {
		super(model, columnModel);
	}

	/**
	 * Casts the selected row object to RowContext.
	 */
	public RowContext getSelectdRow() {
		return (RowContext) getSelectedRowData();
	}

	/** The row object of the selected row, null when no row is selected. */
	public Object getSelectedRowData() {
		int row = getSelectedRow();
		// The view index is converted to a model index so that sorting or filtering doesn't pick
		// the wrong row.
		return row < 0 ? null : rowModel().rowAt(convertRowIndexToModel(row));
	}

	public Selection[] getSelections(SelectionProvider provider) {
		int[] rows = getSelectedRows();
		int column = getSelectedColumn();
		if (column == -1) {
			// no selected column: fall back to the first one, if any
			column = getColumnCount();
			column = column > 0 ? 0 : -1;
		}
		// Every selected row is read through this one model column, so each row yields one
		// selection built from the cell at that column.
		int actualColumn = convertColumnIndexToModel(column);
		Selection[] selections = new Selection[rows.length];
		if (rows.length != 0) {
			// The window and its group are looked up once and shared by all selections.
			Window window = FilterTable.getWindow(this);
			WindowGroup windowGroup = FilterTable.getWindowGroup(window);
			for (int i = 0; i < rows.length; i++) {
				RowContext r = rowModel().getCell(convertRowIndexToModel(rows[i]), actualColumn);
				if (r != null) {
					selections[i] = new feature.group.GroupSelection(r.getContract(),r.getSelectionInfo(), windowGroup, window, provider);
				} else {
					StringUtils.warn("can't retrieve row [" + rows[i] + "] ["
							+ actualColumn + "], possibly selection was reset... in "
							+ this.getClass());
					// One unresolved cell drops every selection gathered so far and returns an
					// empty array rather than a partly filled one.
					selections = new Selection[0];
					break;
				}
			}
		}
		return selections;
	}
	
	@Override
	public String getToolTipText(MouseEvent event) {
		String tip = super.getToolTipText( event);
		return ( tip != null) ? tip : DataTable.getValueIfColumnTooNarrow( this, event);
	}
}
