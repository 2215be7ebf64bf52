package jcolumn;

import belvalio.PortfolioAggregation;

public class CostBasisValueAccessor implements PortfolioAggregation.IPortfolioValueAccessor {
}
