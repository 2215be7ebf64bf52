package riskenv.ia;

public interface PortfolioAnalysisIf {
}
