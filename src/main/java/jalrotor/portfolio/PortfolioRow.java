/*
 * Wraps one Position as a table row, exposing its fields under table-facing getters. Alongside it
 * the row holds an owning contract, a flag, a lending tag, a marker char, a parent link with a
 * child count, and a set of linked rows. With checks on, the constructor takes the owner straight
 * from the position's contract; otherwise, for a position that is not symbol based, it asks the
 * model for the contract through a PositionDataListener that sets the owner later. setParent
 * maintains each parent's childCount, which isHeader reads.
 */
package jalrotor.portfolio;

import app.portfolio.Position;

import java.util.HashSet;

import jclient.Contract2;
import jclient.TableRow;

import jfix.OrderType;

public class PortfolioRow implements TableRow {
	/**
	 * The kind is the position's price source; the menu and the comparator test and order rows by
	 * it.
	 */
	public OrderType getKind() {
		return this.item.getPriceSource();
	}

	public Position getItem() {
		return this.item;
	}

	public Contract2 getOwner() {
		return this.owner;
	}

	public boolean hasTag() {
		return this.tag != null;
	}

	public boolean isFlagged() {
		return this.flagged;
	}

	public feature.slb.LendingTag getTag() {
		return this.tag;
	}

	public char getMarker() {
		return this.marker;
	}

	public PortfolioRow getParent() {
		return this.parent;
	}

	public HashSet getLinked() {
		return this.linked;
	}

	/**
	 * The key comes from BuildFlags.INSTANCE for this row; the comparator orders rows with equal
	 * keys by account.
	 */
	public String getKey() {
		return BuildFlags.INSTANCE.keyOf(this);
	}

	public double getValue() {
		return this.item.getPosition();
	}

	public int getRank() {
		return this.item.getConId();
	}

	public String getCode() {
		return this.item.getCurrency();
	}

	public String getName() {
		return this.item.getPositionText();
	}

	public boolean isActive() {
		return this.item.isHedged();
	}

	boolean isPriced() {
		return this.item.isUnmanaged();
	}

	boolean isHedged() {
		return this.item.isNonZeroPosition();
	}

	double getCostBasis() {
		return this.item.getUnrealizedPnl();
	}

	double getMarketValue() {
		return this.item.getRealizedPnl();
	}

	public String getDescription() {
		return this.item.getDisplayCurrency();
	}

	public double getQuantity() {
		return this.item.getPendingCash();
	}

	public double getPrice() {
		return this.item.getMarketPrice();
	}

	public boolean isAvailable() {
		return this.item.isSymbolBased();
	}

	public boolean isLocked() {
		return this.item.getAccount().isLocked();
	}

	/**
	 * Requires a tag; compareByGroup calls it only after hasTag is true on both rows.
	 */
	public String getGroupName() {
		return this.tag.getName();
	}

	/**
	 * With checks on, a root row shows as name, dot, code: name "ABC" with code "USD" gives
	 * "ABC.USD".
	 */
	public String getDisplayName() {
		return !PortfolioTable.CHECKS_DISABLED && this.isRoot() ? this.getName() + '.' + this.getCode() : this.getName();
	}

	boolean isRoot() {
		return this.item.hasLivePrice();
	}

	boolean isInvalid() {
		return this.item.hasClosePrice();
	}

	/**
	 * With checks on, a row whose contract has not arrived yet has no owner, and the update is
	 * skipped.
	 */
	public void notifyChanged() {
		Contract2 owner = this.owner;
		if(PortfolioTable.CHECKS_DISABLED)
			this.owner.updateRow(this);
		else if(owner != null)
			this.owner.updateRow(this);
	}

	public String toString() {
		return this.item.getPositionText() + ' ' + this.item.getAccount();
	}

	public void setFlagged(boolean newFlagged) {
		this.flagged = newFlagged;
	}

	public void setItem(Position item) {
		this.item = item;
	}

	/**
	 * The old parent loses one child before the new one gains one, so setting the same parent
	 * again leaves its count unchanged.
	 */
	public void setParent(PortfolioRow newParent) {
		if (this.parent != null)
			this.parent.childCount--;
		this.parent = newParent;
		if (newParent != null)
			newParent.childCount++;
	}

	/**
	 * A header row heads other rows (they name it as their parent) and stands for no single
	 * position of its own.
	 */
	public boolean isHeader() {
		return this.childCount > 0;
	}

	/**
	 * The marker is cleared first, then set to the given char when more than one row is linked, or
	 * when a linked row's position has a marked account; an empty set leaves it zero.
	 */
	public void updateMarker(char marker) {
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		this.marker = '\000';
		HashSet<PortfolioRow> linkedRows = this.getLinked();
		if(!checksDisabled && linkedRows.size() > 1) {
			this.marker = marker;
			return;
		}
		for(PortfolioRow r : linkedRows) {
			Position position = r.getItem();
			if((checksDisabled || position != null) && position.getAccount().isMarked()) {
				this.marker = marker;
				return;
			}
			if(checksDisabled)
				break;
		}
	}

	public void setTag(feature.slb.LendingTag newTag) {
		this.tag = newTag;
	}

	/**
	 * Static accessors let PositionDataListener set and read the private owner field.
	 */
	static Contract2 setOwnerOf(PortfolioRow row, Contract2 owner) {
		row.owner = owner; return owner;
	}

	static Contract2 getOwnerOf(PortfolioRow row) {
		return row.owner;
	}

	private Position item;

	private Contract2 owner;

	private boolean flagged;

	private feature.slb.LendingTag tag;

	private char marker;

	private PortfolioRow parent;

	private int childCount;

	/**
	 * Starts empty in the constructor; callers fill it through getLinked.
	 */
	private HashSet linked;

	public PortfolioRow(Position item, PortfolioTableModel controller) {
		this.owner = null;
		this.marker = 0;
		this.linked = new HashSet();
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		this.item = item;
		if(!checksDisabled && this.item.getContract() != null) {
			this.owner = this.item.getContract();
			return;
		}
		if(!this.item.isSymbolBased()) {
			PositionDataListener listener = new PositionDataListener(this, controller);
			controller.requestContract(this.item, listener);
		}
	}
}
