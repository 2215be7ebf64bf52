package app.portfolio;

public class PortfolioAccessor {
}
