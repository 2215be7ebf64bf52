package belvalio;

public interface PortfolioAggregation {
    public static interface IPortfolioValueAccessor {
    }

    public static interface IPortfolioAction {
    }
}
