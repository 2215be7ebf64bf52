package app.portfolio;

public class PortfolioRegistry {
}
