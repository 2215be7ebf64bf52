package feature.blotter;

import jsecdef.SecurityDefinition;

/**
 * A leg line of the blotter's order dialog; a price entered for it brings the dialog's net price
 * up to date.
 */
public class LegRow extends ViewEntry {
	final OrderBlotterDialog owner;

	LegRow(OrderBlotterDialog owner, SecurityDefinition leg, String description, String side, double price, LegTableAccess access) {
		super(leg, description, side, price);
		this.owner = owner;
	}

	public void setPrice(double price) {
		super.setPrice(price);
		OrderBlotterDialog.refreshTotals(owner);
	}
}
