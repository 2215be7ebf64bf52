package app.portfolio;

public class PortfolioSync {
}
