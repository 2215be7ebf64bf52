/*
 * Portfolio value accessor that formats, through ContractText.formatValue, the aggregate value
 * that PortfolioAggregation computes for the contract.
 */
package jcolumn;

import app.portfolio.PortfolioModel;
import jclient.Contract2;

import belvalio.PortfolioAggregation;

import trader.common.ContractText;

class PortfolioValueAccessor implements PortfolioAggregation.IPortfolioValueAccessor {

	@Override
	public String getValue(PortfolioModel portfolioModel, Contract2 contract2) {
		return ContractText.formatValue(PortfolioAggregation.getAggregateValue(portfolioModel, contract2));
	}

}
