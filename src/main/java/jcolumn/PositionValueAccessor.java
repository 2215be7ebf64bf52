package jcolumn;

import belvalio.PortfolioAggregation;

public class PositionValueAccessor implements PortfolioAggregation.IPortfolioValueAccessor {
}
