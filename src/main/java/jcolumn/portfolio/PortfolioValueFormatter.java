package jcolumn.portfolio;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;

import jclient.Contract2;

import belvalio.PortfolioAggregation;

import jutils.StringUtils;

/**
 * Formats the position market value of a contract in base currency.
 */
class PortfolioValueFormatter 
	implements PortfolioAggregation.IPortfolioValueAccessor 
{

	/** the absolute format value */
	@Override
	public String getValue( PortfolioModel portfolio, Contract2 cd) {
		
		// A missing position, or one without a value, gives null text instead of a number.
		ContractParameter cp = portfolio.getPosition( cd.key());


		// Uses the same rate and multiplier formula as PositionValueColumn.positionValue, but
		// reads the market value from the portfolio model.
		double posValue = (cp != null
				&& cp.hasValue())
		
				? cd.details().rate() == Double.MAX_VALUE
				
						? Double.MAX_VALUE
						
						// value in base currency is computed by the conversion rate
						: cd.details().rate()
							* cp.marketValue()
							* cd.multiplier()
							
				: Double.MAX_VALUE;


		// The sentinel becomes null so no text is shown.
		return posValue == Double.MAX_VALUE
				? null
				: StringUtils.formatValue( posValue);

	}

};
