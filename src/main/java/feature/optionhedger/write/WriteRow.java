/*
 * Holds one symbol's row inside a HedgeRow group: the share quantity, the options already written,
 * and two derived counts, target and excess, set by recalculate from the group's shares per
 * option. Selection is allowed only while HedgeRow.isNegative(target) holds, so setState,
 * toggleSelected and deselect depend on recalculate having run; target starts at 0. Rows compare
 * by symbol, ignoring case.
 */
package feature.optionhedger.write;

import feature.optionhedger.HedgeItem;
import feature.optionhedger.RowKey;
import feature.optionhedger.UnderlyingOrAccount;
import feature.selector.TristateCheckBox;

import jalrotor.def.AccountSpec;

public class WriteRow implements WriteRowSource, Comparable, HedgeItem {

	private final String symbol;
	private final int quantity;
	private final HedgeRow holder;
	/**
	 * Grows through addWritten and is subtracted in option units from the target in recalculate.
	 */
	private int written;
	private int target;
	private int excess;
	/**
	 * New rows start selected. setState, toggleSelected and deselect force NOT_SELECTED whenever the
	 * group says the current target cannot be written.
	 */
	private TristateCheckBox.State state = TristateCheckBox.State.SELECTED;

	public AccountSpec getAccount() {
		return AccountSpec.of(this.symbol);
	}

	@Override
	public int getWritten() {
		return this.written;
	}

	@Override
	public HedgeRow getGroup() {
		return holder;
	}

	public boolean isWritable() {
		return true;
	}

	@Override
	public int getQuantity() {
		return this.quantity;
	}

	@Override
	public TristateCheckBox.State getState() {
		return this.state;
	}

	@Override
	public int getExcess() {
		return this.excess;
	}

	@Override
	public RowKey createNode() {
		return new RowKey(this.symbol, UnderlyingOrAccount.ExpansionState.CHILD_ROW);
	}

	public String getDescription() {
		return "";
	}

	public void addWritten(int size) {
		this.written += size;
	}

	public void clear() {
	}

	private HedgeGroup getContext() {
		return this.holder.getHedgeGroup();
	}

	public WriteRow(HedgeRow holder, String symbol, int quantity) {
		this.holder = holder;
		this.symbol = symbol;
		this.quantity = quantity;
	}

	static final int truncate(double pos) {
		return HedgeRow.roundTowardZero(pos);
	}

	/**
	 * With reversed false, it flips between SELECTED and NOT_SELECTED; with reversed true, it
	 * keeps the current state. The result applies only while the target qualifies, and the group
	 * then recomputes its selection.
	 */
	public void toggleSelected() {
		TristateCheckBox.State state = this.state;
		if (!WriteOptionsPanel.reversed) {
			state = this.state == TristateCheckBox.State.SELECTED ? TristateCheckBox.State.NOT_SELECTED
					: TristateCheckBox.State.SELECTED;
		}

		this.state = HedgeRow.isNegative(this.target) ? state : TristateCheckBox.State.NOT_SELECTED;
		holder.recomputeSelection();
	}

	/**
	 * Unlike toggleSelected, this does not notify the group.
	 */
	public void setState(TristateCheckBox.State state) {
		this.state = HedgeRow.isNegative(this.target) ? state : TristateCheckBox.State.NOT_SELECTED;
	}

	/**
	 * coeff is -1 for buy holders and 1 otherwise. The target is quantity*coeff/sharesPerOption -
	 * written, rounded; for example, a buy holder with 300 shares, 100 per option and -1 written
	 * gives -3 - (-1) = -2 before rounding. With reversed false, a positive target is clamped to
	 * 0.
	 */
	public void recalculate() {
		boolean reversed = WriteOptionsPanel.reversed;
		double coeff = holder.isBuy() ? -1.0 : 1.0;
		target = truncate(quantity * coeff / getContext().getSharesPerOption() - written);

		if (!reversed) {
			if (target > 0) {
				target = 0;
			}
			// With reversed false, a buy holder keeps a non-negative excess (a negative one
			// becomes 0), while other holders end with a zero or negative excess.
			excess = truncate(quantity - written * coeff * getContext().getSharesPerOption());
			if (!reversed) {
				if (holder.isBuy()) {
					if (reversed)
						excess = 0;
					else {
						if (!reversed) {
							if (excess < 0) {
								excess = 0;
							}
						}
					}
				}

				if (!reversed) {
					if (holder.isBuy()) {
						return;
					}
				}
				if (!reversed) {
					// A zero or negative excess is kept. A positive one falls through and is reset to 0.
					if (excess <= 0) {
						return;
					}
				}
			}
		} else if (target <= 0) {
			return;
		}
		excess = 0;
	}

	@Override
	public String toString() {
		return symbol + "=" + quantity + "/" + written + "/" + target + "/" + excess;
	}

	@Override
	public int compareTo(Object other) {
		return compareSymbol((WriteRow) other);
	}

	public int compareSymbol(WriteRow other) {
		return this.symbol.compareToIgnoreCase(other.symbol);
	}

	public int getTargetValue() {
		return this.target;
	}

	/**
	 * With reversed false, a row whose target still qualifies keeps its state and only
	 * disqualified rows are forced off; with reversed true, every row is forced to NOT_SELECTED.
	 */
	void deselect() {
		if (!WriteOptionsPanel.reversed) {
			if (HedgeRow.isNegative(this.target))
				return;
		}
		this.state = TristateCheckBox.State.NOT_SELECTED;
	}

	boolean isAllowed() {
		return HedgeRow.isNegative(this.target);
	}
}
