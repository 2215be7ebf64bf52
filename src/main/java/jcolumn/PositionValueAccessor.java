package jcolumn;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;
import app.portfolio.Position;
import jclient.Contract2;

import belvalio.PortfolioAggregation;

public class PositionValueAccessor implements PortfolioAggregation.IPortfolioValueAccessor {

	@Override
	public String getValue(PortfolioModel portfolioModel, Contract2 contract2) {
		ContractParameter cp = portfolioModel.getPosition(contract2.getPositionKey());
		// No position for this key in this portfolio: the tooltip row stays empty.
		if (cp == null)
			return null;
		return Position.formatPosition(contract2, cp.getPosition());
	}
}
