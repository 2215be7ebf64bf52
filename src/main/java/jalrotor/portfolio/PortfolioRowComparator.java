/*
 * Orders portfolio rows for the table through a chain of tests, returning at the first that
 * decides. Rows with different parents are first replaced by their parents; equal positions then
 * compare by lending-tag group and equal keys by account. Next the model's sort mode may order by
 * kind or by page order, and otherwise the sort column picks name, value, code, description or one
 * of four numeric fields. The page order list is fixed at construction, while mode, column and
 * direction are read from the model on every comparison.
 */
package jalrotor.portfolio;

import java.util.Comparator;
import java.util.List;

import feature.market.ScaledMarket;

import jfix.OrderType;

import jutils.StringUtils;

class PortfolioRowComparator implements Comparator {
	final PortfolioTableModel controller;

	private List pageOrder;

	private PortfolioRowComparator(PortfolioTableModel model, List pageOrder) {
		this.controller = model;
		this.pageOrder = pageOrder;
	}

	/**
	 * With checks on, a null on either side makes the pair compare equal.
	 */
	public int compareRows(PortfolioRow pr1, PortfolioRow pr2) {
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		PortfolioRow row = pr1;
		if(!checksDisabled) {
			if(row == null)
				return 0;
			row = pr2;
		}
		if(!checksDisabled) {
			if(row == null)
				return 0;
			row = pr1.getParent();
		}
		PortfolioRow parent1 = row;
		PortfolioRow parent2 = pr2.getParent();
		PortfolioRow first = parent1;
		if(!checksDisabled) {
			// rows of different groups are compared through their parents
			if(first != parent2) {
				// Example: a child of header H against H itself becomes H against H, which reaches
				// compareByGroup; siblings of one parent are compared directly.
				pr1 = parent1 != null ? parent1 : pr1;
				pr2 = parent2 != null ? parent2 : pr2;
			}
			first = pr1;
		}
		// Equal positions go to compareByGroup: untagged rows before tagged ones, and tagged rows
		// by group name.
		int value = first.getItem().equals(pr2.getItem()) ? 1 : 0;
		if(!checksDisabled) {
			if(value != 0)
				return compareByGroup(pr1, pr2);
			value = StringUtils.isEqual(BuildFlags.INSTANCE.keyOf(pr1), BuildFlags.INSTANCE.keyOf(pr2)) ? 1 : 0;
		}
		if(!checksDisabled) {
			if(value != 0)
				return pr1.getItem().getAccount().compareTo(pr2.getItem().getAccount());
			// Sort mode 1 orders by kind, with the sign of compareWith reversed and rows lacking a
			// kind placed last; mode 2 tries page order.
			value = PortfolioTableModel.getSortMode(this.controller);
		}
		int expected = 1;
		if(!checksDisabled) {
			if(value == expected) {
				OrderType kind1 = pr1.getKind();
				OrderType kind2 = pr2.getKind();
				if(kind1 == null)
					return kind2 == null ? 0 : 1;
				if(kind2 == null)
					return -1;
				return -kind1.compareWith(kind2);
			}
			value = PortfolioTableModel.getSortMode(this.controller);
			expected = 2;
		}
		if(!checksDisabled) {
			// Ranks are looked up as strings, so rank 42 is found with indexOf("42"); equal ranks
			// skip straight to the column sort.
			if(value == expected && this.pageOrder != null && pr1.getRank() != pr2.getRank()) {
				int p1 = pageOrder.indexOf(String.valueOf(pr1.getRank()));
				int p2 = pageOrder.indexOf(String.valueOf(pr2.getRank()));
				// rows missing from the page order go last
				if(p1 == -1)
					p1 = Integer.MAX_VALUE;
				if(p2 == -1)
					p2 = Integer.MAX_VALUE;
				// Two ranks both missing from the page both become MAX_VALUE and fall through to
				// the column sort.
				if(p1 != p2)
					return p1 > p2 ? 1 : -1;
			}
			value = PortfolioTableModel.getSortColumn(this.controller);
			expected = 1;
		}
		if(!checksDisabled) {
			if(value == expected) {
				// Two contract-based rows with owners compare by symbol, expiry and right joined
				// as one string, and by strike when those strings match.
				if(pr1.getKind() != null && pr2.getKind() != null && pr1.getKind().isContractBased()
						&& pr2.getKind().isContractBased() && pr1.getOwner() != null && pr2.getOwner() != null) {
					String s1 = pr1.getOwner().getSymbol() + pr1.getOwner().getExpiry() + pr1.getOwner().getRight();
					String s2 = pr2.getOwner().getSymbol() + pr2.getOwner().getExpiry() + pr2.getOwner().getRight();
					if(s1.equals(s2)) {
						int compare = Double.compare(pr1.getOwner().getStrike(), pr2.getOwner().getStrike());
						return PortfolioTableModel.isAscending(this.controller) ? compare : -compare;
					}
					return PortfolioTableModel.isAscending(this.controller) ? s1.compareTo(s2) : s2.compareTo(s1);
				}
				String s1 = pr1.getDisplayName();
				String s2 = pr2.getDisplayName();
				// Empty names sort after non-empty ones in either direction.
				if(StringUtils.isEmpty(s1))
					return StringUtils.isEmpty(s2) ? 0 : 1;
				if(StringUtils.isEmpty(s2))
					return -1;
				return PortfolioTableModel.isAscending(this.controller) ? s1.compareTo(s2) : s2.compareTo(s1);
			}
			value = PortfolioTableModel.getSortColumn(this.controller);
			expected = 2;
		}
		if(!checksDisabled) {
			if(value == expected) {
				// For a scaled market the position value goes through ScaledMarket.scale before
				// the comparison.
				double d1 = pr1.getOwner() != null && pr1.getOwner().getMarket().getType().isScaled()
						? ((ScaledMarket) pr1.getOwner().getMarket()).scale(pr1.getValue()) : pr1.getValue();
				double d2 = pr2.getOwner() != null && pr2.getOwner().getMarket().getType().isScaled()
						? ((ScaledMarket) pr2.getOwner().getMarket()).scale(pr2.getValue()) : pr2.getValue();
				// Example, ascending: d1 = 5 and d2 = 3 give 1, placing pr1 after pr2; descending
				// gives -1.
				if(d1 == d2)
					return 0;
				if(PortfolioTableModel.isAscending(this.controller))
					return d2 < d1 ? 1 : -1;
				return d2 > d1 ? 1 : -1;
			}
			value = PortfolioTableModel.getSortColumn(this.controller);
			expected = 3;
		}
		if(!checksDisabled) {
			if(value == expected) {
				String s1 = pr1.getCode();
				String s2 = pr2.getCode();
				return PortfolioTableModel.isAscending(this.controller) ? s1.compareTo(s2) : s2.compareTo(s1);
			}
			value = PortfolioTableModel.getSortColumn(this.controller);
			expected = 10;
		}
		if(!checksDisabled) {
			if(value == expected) {
				String s1 = StringUtils.normalize(pr1.getDescription());
				String s2 = StringUtils.normalize(pr2.getDescription());
				return PortfolioTableModel.isAscending(this.controller) ? s1.compareTo(s2) : s2.compareTo(s1);
			}
			value = PortfolioTableModel.getSortColumn(this.controller);
			expected = 4;
		}
		double d1;
		double d2;
		// Columns 4 to 7 compare market price, mark price, cost basis and market value, sharing
		// the direction logic below; any other column returns 1.
		if(!checksDisabled && value == expected) {
			d1 = pr1.getItem().getMarketPrice();
			d2 = pr2.getItem().getMarketPrice();
		} else if(!checksDisabled && PortfolioTableModel.getSortColumn(this.controller) == 5) {
			d1 = pr1.getItem().getMarkPrice();
			d2 = pr2.getItem().getMarkPrice();
		} else if(!checksDisabled && PortfolioTableModel.getSortColumn(this.controller) == 6) {
			d1 = pr1.getCostBasis();
			d2 = pr2.getCostBasis();
		} else if(checksDisabled || PortfolioTableModel.getSortColumn(this.controller) == 7) {
			d1 = pr1.getMarketValue();
			d2 = pr2.getMarketValue();
			if(checksDisabled)
				return 1;
		} else {
			return 1;
		}
		if(d1 == d2)
			return 0;
		if(PortfolioTableModel.isAscending(this.controller))
			return d2 < d1 ? 1 : -1;
		return d2 > d1 ? 1 : -1;
	}

	private int compareByGroup(PortfolioRow pr1, PortfolioRow pr2) {
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		if(checksDisabled)
			return pr1.hasTag() ? 1 : 0;
		if(pr1.hasTag())
			return pr2.hasTag() ? pr1.getGroupName().compareTo(pr2.getGroupName()) : 1;
		return pr2.hasTag() ? -1 : 0;
	}

	/**
	 * Raw comparator: both arguments must be PortfolioRow or the cast throws ClassCastException.
	 */
	public int compare(Object r1, Object r2) {
		return compareRows((PortfolioRow)r1, (PortfolioRow)r2);
	}

	/**
	 * Package-visible way into the private constructor; the marker argument is not used.
	 */
	PortfolioRowComparator(PortfolioTableModel model, List pageOrder, ConstructorMarker marker) {
		this(model, pageOrder);
	}
}
