package jclient;

import app.portfolio.ContractParameter;

/**
 * A contract's position values in the two portfolios an account can show: the primary (the broker's own)
 * and the away portfolio (positions held elsewhere). Either is null while no such position is known.
 */
public class PortfolioValues {
    private ContractParameter primary;
    private ContractParameter away;

    public ContractParameter getPrimary() {
        return primary;
    }

    public void setPrimary(ContractParameter primary) {
        this.primary = primary;
    }

    public ContractParameter getAway() {
        return away;
    }
}
