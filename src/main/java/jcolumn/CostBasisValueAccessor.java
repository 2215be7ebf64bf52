package jcolumn;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;
import jclient.Contract2;
import jutils.StringUtils;

import belvalio.PortfolioAggregation;

public class CostBasisValueAccessor implements PortfolioAggregation.IPortfolioValueAccessor {

	/**
	 * Average price x multiplier x quantity of the contract's position in this one portfolio, as
	 * CostBasisColumn computes it for its row; no position or no valid average price gives null.
	 */
	@Override
	public String getValue(PortfolioModel portfolioModel, Contract2 contract2) {
		ContractParameter cp = portfolioModel.getPosition(contract2.getPositionKey());
		if (cp == null || !ContractParameter.isValidNumber(cp.getAvgPrice()))
			return null;
		return StringUtils.formatShort(cp.getAvgPrice() * contract2.multiplier() * cp.getPosition());
	}
}
