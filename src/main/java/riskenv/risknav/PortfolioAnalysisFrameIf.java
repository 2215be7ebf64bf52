package riskenv.risknav;

public interface PortfolioAnalysisFrameIf {
}
