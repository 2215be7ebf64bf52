/*
 * A layout table model that can mirror the column order, used for one side of a book. It notifies
 * the shared UpdateNotifier whenever its data changes.
 */
package lannovio;

import jcolumn.Layout;

import jtable.layout.LayoutTableModel;
import jtable.layout.TableProfile;

import jutils.UpdateNotifier;

import trader.common.data.table.RowKey;

public class ReversibleTableLayout extends LayoutTableModel {

	private boolean reversed;

	public boolean isReversed() {
		return reversed;
	}

	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	public ReversibleTableLayout(Layout layout, TableProfile profile, boolean keyCheck,
			boolean reversed) {
		super(layout, profile, keyCheck);
		this.reversed = reversed;

	}

	public ReversibleTableLayout(Layout layout, TableProfile profile, RowKey key,
			boolean keyCheck, boolean reversed) {
		super(layout, profile, key, keyCheck);

		this.reversed = reversed;
	}

	/**
	 * Mirrors the column index when this model is reversed and its source
	 * allows reversal.
	 */
	@Override
	protected int reverseIndex(int unreversedIndex) {
		if (BookWindow.updatesPaused)
			return reversed ? 1 : 0;

		// When reversed and the source allows it, index i maps to count - 1 - i; with five
		// columns, 0 becomes 4 and 3 becomes 1.
		if (reversed && getSource().isReversible())
			return getColumnCount() - 1 - unreversedIndex;

		return unreversedIndex;
	}

	@Override
	public void fireTableDataChanged() {
		super.fireTableDataChanged();

		// The shared notifier fires after the table's own listeners have been told of the change.
		UpdateNotifier.INSTANCE.notifyChanged();
	}
}
