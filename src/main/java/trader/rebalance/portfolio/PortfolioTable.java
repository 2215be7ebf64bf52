/*
 * A plain JTable subclass; PortfolioService gives it the positions model.
 */
package trader.rebalance.portfolio;

import javax.swing.JTable;

public class PortfolioTable extends JTable {
}
