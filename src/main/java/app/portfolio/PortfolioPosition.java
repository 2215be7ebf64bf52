package app.portfolio;

public class PortfolioPosition {
}
