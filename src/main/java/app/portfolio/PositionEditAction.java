/*
 * Menu action that holds an edit for one position: the target portfolio, its cloned account, and
 * the new quantity and cost as floats. The base portfolio and account go to MenuContext, while
 * applyChange ignores its own arguments and uses the stored fields. It passes the edit to
 * PortfolioManager.editPosition and then marks the analysis frame as edited.
 */
package app.portfolio;

import riskenv.risknav.PortfolioAnalysisFrameIf;

/**
 *  Edit action.
 */
class PositionEditAction extends MenuContext {
    final PortfolioModel portfolio;

    final ManagedAccount clonedPortfolio;

    final float newQuantity;

    final float newCost;

    // Analysis window containing action.
    final PortfolioAnalysisFrameIf analysisFrame;

    final PortfolioFrame parentWindow;

    PositionEditAction( PortfolioFrame parentWindow, PortfolioModel basePf, ManagedAccount baseAccount,
        PortfolioModel portfolio, ManagedAccount clonedPortfolio, float quantity, float cost,
        PortfolioAnalysisFrameIf analysisFrame)
    {
        super( parentWindow, basePf, baseAccount);
        this.parentWindow = parentWindow;

        this.portfolio = portfolio;
        this.clonedPortfolio = clonedPortfolio;
        this.newQuantity = quantity;
        this.newCost = cost;
        this.analysisFrame = analysisFrame;
    }

    /**
     *  Applies the edit to the position and marks the analysis frame as edited.
     */
    @Override
    protected void applyChange( PortfolioModel basePort, ManagedAccount baseAccount) {
        // The edit is applied before the frame is marked, so the mark follows a completed
        // editPosition call.
        PortfolioManager.getInstance().editPosition( portfolio, clonedPortfolio,
            newQuantity, newCost);
        analysisFrame.markPositionEdited();
    }
} // PositionEditAction
