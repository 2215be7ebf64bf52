package app.portfolio;

public class PortfolioAnalysisTask {
}
