package portfolio;

public class PortfolioTableSelectionModel {
}
