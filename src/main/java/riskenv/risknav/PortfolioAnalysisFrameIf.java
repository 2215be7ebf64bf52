package riskenv.risknav;

import java.awt.Rectangle;
import java.beans.PropertyVetoException;

import riskenv.ia.PortfolioAnalysisIf;

/**
 * An internal frame of the portfolio desktop that shows one portfolio analysis.
 */
public interface PortfolioAnalysisFrameIf {
    Rectangle getBounds();

    void setBounds(int x, int y, int width, int height);

    PortfolioAnalysisIf getAnalysis();

    boolean isIcon();

    void setIcon(boolean icon) throws PropertyVetoException;

    void setSelected(boolean selected) throws PropertyVetoException;

    void moveToFront();

    /** Marks the analysis as showing an edited (what-if) position. */
    void markPositionEdited();
}
