package jalrotor.portfolio;

import jtable.basic.ExtendedTableHeader;

/**
 * The portfolio table's header; its cells are drawn by the table's HeaderRenderer.
 */
class PortfolioTableHeader extends ExtendedTableHeader {

	PortfolioTableHeader(PortfolioTable table) {
		super(table);
	}
}
