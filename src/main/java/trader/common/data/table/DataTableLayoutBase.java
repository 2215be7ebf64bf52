package trader.common.data.table;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

/**
 * A table's column model built from a layout for a mode: rebuildColumns empties it and fills it
 * again with the columns createColumns makes, each column's model index being its position.
 */
public class DataTableLayoutBase extends DataTableColumnModel implements TableDataHandler {
	private Layout layout;
	private final Object mode;

	public DataTableLayoutBase(Layout layout, Object mode) {
		this.layout = layout;
		this.mode = mode;
		if (layout != null)
			layout.addLayoutObserver(layoutObserver);
	}

	public Object getMode() {
		return mode;
	}

	public Layout getLayout() {
		return layout;
	}

	/** Stores the layout and rebuilds the columns from it. */
	public void setLayout(Layout layout) {
		if (this.layout != null)
			this.layout.removeLayoutObserver(layoutObserver);
		this.layout = layout;
		if (layout != null)
			layout.addLayoutObserver(layoutObserver);
		rebuildColumns();
	}

	public void applyLayout() {
		rebuildColumns();
	}

	/** The layout's shown columns, in its order, each at the index its rows' cells read (Layout.getColumn); subclasses pick and order them for their mode. */
	protected ColumnList createColumns(AppContext client, Layout layout) {
		ColumnList columns = new ColumnList();
		Columns all = layout.getColumnOrder();
		for (int i = 0; i < all.size(); i++) {
			columns.add(createColumn(client, all.getColumn(i), layout));
		}
		return columns;
	}

	/** One table column of a layout column. */
	protected DataColumn createColumn(AppContext client, Column column, Layout layout) {
		return new DataColumn(client, column, layout);
	}

	public void rebuildColumns() {
		setColumnList(layout == null ? null : createColumns(AppContext.getInstance(), layout));
	}

	/** Lets go of the layout: its columns leave the model. */
	public void release() {
		if (layout != null)
			layout.removeLayoutObserver(layoutObserver);
		layout = null;
		rebuildColumns();
	}

	/**
	 * Moves the column to the table position in the layout, whose change rebuilds the columns;
	 * false when it already stands there.
	 */
	public boolean moveColumn(DataTableColumn column, int index, Layout layout) {
		int from = column.getModelIndex();
		if (from < 0 || from == index || layout == null)
			return false;
		layout.moveColumn(from, index);
		return true;
	}

	/** A change of the layout (a column deleted, moved or hidden) rebuilds the columns. */
	private final java.util.Observer layoutObserver = (o, arg) -> rebuildColumns();
}
