package jalrotor.portfolio;

public class PortfolioModelListener {
}
