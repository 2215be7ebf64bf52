package app.portfolio;

import javax.swing.event.ChangeListener;

/**
 * A listener to a portfolio's position changes (Portfolio.addPositionListener); it receives the
 * portfolio's PortfolioChangeEvents ahead of the portfolio's other listeners.
 */
public interface PositionListener extends ChangeListener {
}
