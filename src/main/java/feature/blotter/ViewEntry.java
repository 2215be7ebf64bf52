package feature.blotter;

import jsecdef.SecurityDefinition;

/**
 * A leg line of the blotter's order dialog: the leg's contract, description and side text, and
 * its price; Double.MAX_VALUE until one is known or entered.
 */
public class ViewEntry {
	private final SecurityDefinition leg;
	private final String description;
	private final String side;
	private double price;

	public ViewEntry(SecurityDefinition leg, String description, String side, double price) {
		this.leg = leg;
		this.description = description;
		this.side = side;
		this.price = price;
	}

	public SecurityDefinition getLeg() {
		return leg;
	}

	public String getDescription() {
		return description;
	}

	public String getSide() {
		return side;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
