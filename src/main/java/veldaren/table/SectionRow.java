package veldaren.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;

import jcolumn.Layout;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.jtsrow.RowView;
import jtable.row.BaseRowTable;
import jtable.row.RowContainer;

/**
 * The title row of a section of a page: it shows its title in the row's own colours.
 */
public class SectionRow extends RowContext {
	private static int observerIds;

	private Color m_rowBackground;
	private Color m_rowForeground;

	public SectionRow(RowContainer table, int observerId, String title, Color backgroundColor) {
		super(table instanceof BaseRowTable ? (BaseRowTable) table : null);
		m_rowBackground = backgroundColor;
		accept(title);
	}

	/** A new id for the next section row's observer. */
	public static synchronized int nextObserverId() {
		return ++observerIds;
	}

	public void setRowBackground(Color color) {
		m_rowBackground = color;
	}

	public void setRowForeground(Color color) {
		m_rowForeground = color;
	}

	/** Gives a cell of the row the row's colours, where they are set. */
	protected void applyCellStyle(Component component) {
		if (m_rowBackground != null)
			component.setBackground(m_rowBackground);
		if (m_rowForeground != null)
			component.setForeground(m_rowForeground);
	}

	/** The section's title, which the row's Underlying cell shows (RowContext.getUnderlyingText). */
	@Override
	public String getTitle() {
		return getText();
	}

	/** A section row heads the rows under it. */
	@Override
	public boolean isGroupHeader() {
		return true;
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	/** The title row type of a page (7). */
	@Override
	public int getRowType() {
		return ROW_TYPE_7;
	}

	/** The title is all the row shows; there is nothing to update or clear. */
	@Override
	public void update() {
	}

	@Override
	public void clearValues() {
	}

	@Override
	public IColumn createColumn(Layout layout, int pos) {
		return layout.getColumn(pos);
	}

	/**
	 * The renderer of the row's cell in the column: the column's own for the table's model.
	 */
	public TableCellRenderer getCellRenderer(RowView table, IColumn column) {
		return column.getRenderer(table instanceof ColumnTableModel ? (ColumnTableModel) table : null);
	}

	/**
	 * Whether the row's cell in the column is selected in a table that shows the model.
	 */
	protected boolean isSelectedCell(RowView view, IColumn column) {
		JTable table = tableOf(view);
		if (table == null || !(table.getModel() instanceof ColumnTableModel))
			return false;
		ColumnTableModel model = (ColumnTableModel) table.getModel();
		int row = model.getRowIndex(this);
		if (row < 0)
			return false;
		for (int col = 0; col < model.getColumnCount(); col++) {
			if (model.getColumnAt(col, row) == column) {
				int viewRow = table.convertRowIndexToView(row);
				int viewColumn = table.convertColumnIndexToView(col);
				return viewRow >= 0 && viewColumn >= 0 && table.isCellSelected(viewRow, viewColumn);
			}
		}
		return false;
	}

	/**
	 * The font of the row's cell: the component's, else the table model's.
	 */
	protected Font getCellFont(Component component) {
		if (component != null)
			return component.getFont();
		return getTableRow() != null ? getTableRow().getFont() : null;
	}

	/** The table among the model's listeners that shows the model; null when none does. */
	private static JTable tableOf(RowView view) {
		TableModelListener[] listeners = view.getTableModelListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] instanceof JTable && ((JTable) listeners[i]).getModel() == view)
				return (JTable) listeners[i];
		}
		return null;
	}
}
