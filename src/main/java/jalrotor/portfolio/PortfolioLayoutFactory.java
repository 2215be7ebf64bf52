package jalrotor.portfolio;

public class PortfolioLayoutFactory {
}
