package portfolio;

public class PortfolioManager {
}
