package app.portfolio;

public class PortfolioFrame {
}
