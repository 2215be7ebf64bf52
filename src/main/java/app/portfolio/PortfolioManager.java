package app.portfolio;

public class PortfolioManager {
}
