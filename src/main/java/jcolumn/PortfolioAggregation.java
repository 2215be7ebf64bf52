package jcolumn;

public class PortfolioAggregation {
    public static interface IPortfolioValueAccessor {
    }
}
