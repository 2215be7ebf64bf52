/*
 * Gives a contract's average cost as text. It looks up the contract's position by its position
 * key, adjusts the average price for the contract, and passes the result to the average-cost
 * formatter.
 */
package jcolumn;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;
import jclient.Contract2;

import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

class AvgCostValueAccessor implements IPortfolioValueAccessor {

	@Override
	public String getValue(PortfolioModel portfolioModel, Contract2 contract2) {
		ContractParameter cp = portfolioModel.getPosition(contract2.getPositionKey());
		// Stays Double.MAX_VALUE when no position exists for the key, and that value still goes to
		// the formatter.
		double avgCost = Double.MAX_VALUE;
		if (cp != null)
			avgCost = AbstractPositionColumn.adjustPrice(cp.getAvgPrice(), contract2);
		return AvgCostColumn.formatAvgCost(contract2, avgCost);
	}

}
