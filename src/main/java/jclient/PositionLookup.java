package jclient;

import app.portfolio.ContractParameter;

/** The session's positions by contract id, as the main portfolio holds them (PnLCalculator's fallback value). */
public class PositionLookup {
    private final AppContext context;

    public PositionLookup(AppContext context) {
        this.context = context;
    }

    /** The position of the contract id in the main portfolio; null when none is held. */
    public ContractParameter d(int conid) {
        return context.portfolios().main().getPosition(conid);
    }
}
