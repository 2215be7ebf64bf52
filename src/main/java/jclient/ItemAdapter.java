/*
 * Shows a row's cell state by reading the row index, the active flag and the highlight setting
 * from its RowSource's column, and the decimal count from the instrument.
 */
package jclient;

import veldaren.CellState;
import jutils.StringUtils;

class ItemAdapter implements CellState {
	final Instrument2 item;
	final RowSource owner;

	ItemAdapter(
		final RowSource owner,
		final Instrument2 item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	public int getIndex() {
		int result = owner.index;

		return result;
	}

	public boolean isActive() {
		boolean result = owner.column
			.isActive();

		return result;
	}

	/**
	 * The cell counts as highlighted when StringUtils.isSet accepts the column settings' highlight
	 * value.
	 */
	public boolean isHighlighted() {
		boolean result = StringUtils
			.isSet(owner
				.column
				.getSettings()
				.getHighlight());

		return result;
	}

	public int getDecimals() {
		int result = item
			.getDecimals();

		return result;
	}
}
