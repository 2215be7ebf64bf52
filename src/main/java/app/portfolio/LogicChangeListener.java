package app.portfolio;

import javax.swing.event.ChangeEvent;

import portfolio.PortfolioChangeEvent;

/**
 * The catalog of the multi-account portfolios: it hears the position changes of the combined
 * portfolio and keeps the portfolio of each position's account in step, holding the same
 * position.
 */
public class LogicChangeListener implements PositionListener {
    private final MultiAccountPortfolios owner;

    public LogicChangeListener(MultiAccountPortfolios owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        if (!(e instanceof PortfolioChangeEvent) || !((PortfolioChangeEvent) e).hasPosition()) {
            return;
        }
        Position position = ((PortfolioChangeEvent) e).getPosition();
        if (position.getAccount() == null) {
            return;
        }
        AccountPortfolio portfolio = owner.getAccountById(position.getAccountId());
        if (portfolio == null) {
            return;
        }
        Position held = portfolio.getPositionForAccount(position.getConId(), position.getAccountId());
        if (held == position) {
            portfolio.modifyPosition(position);
        } else if (held == null) {
            portfolio.addPosition(position);
        }
    }
}
