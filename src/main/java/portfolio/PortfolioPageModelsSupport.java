package portfolio;

public class PortfolioPageModelsSupport {
    public static class InvestPanelState {
    }
}
