package app.portfolio;

import riskenv.ia.PortfolioAnalysisIf;

/** Hands the portfolio's analysis to the risk navigator's holder, on the event thread. */
public class PortfolioAnalysisTask implements Runnable {
    final FrameRequest request;
    final PortfolioAnalysisIf analysis;

    public PortfolioAnalysisTask(FrameRequest request, PortfolioAnalysisIf analysis) {
        this.request = request;
        this.analysis = analysis;
    }

    public void run() {
        request.manager.setRiskNavHolder(analysis);
    }
}
