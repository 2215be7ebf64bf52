package app.portfolio;

/**
 * The portfolios the analytics work on, by role and by name: the real (main) portfolio and the
 * check-risk copy of it that the portfolio manager keeps.
 */
public class PortfolioRegistry {
    private static final PortfolioRegistry instance = new PortfolioRegistry();

    public static PortfolioRegistry getInstance() {
        return instance;
    }

    /** The broker's portfolio of the session. */
    public PortfolioModel getRealPortfolio() {
        return PortfolioManager.getInstance().getPortfolio();
    }

    /** The check-risk copy of the real portfolio; null while the CheckRisk feature is off. */
    public PortfolioModel getCheckPortfolio() {
        return PortfolioManager.getInstance().getClonedPortfolio();
    }

    /** The registered portfolio of that name; null when none has it. */
    public PortfolioModel getByName(String name) {
        PortfolioModel real = getRealPortfolio();
        if (real != null && real.getName().equals(name)) {
            return real;
        }
        PortfolioModel check = getCheckPortfolio();
        return check != null && check.getName().equals(name) ? check : null;
    }

    /**
     * The portfolios are built again (after a change of the clone setting): the check-risk copy
     * is dropped, and the next one is copied from the real portfolio as it is now.
     */
    public void refresh() {
        PortfolioManager.getInstance().closeCheckRisk();
    }

    /** The key of the registered portfolio of that name; null when none has it. */
    public ContractKey findKey(String name) {
        return getByName(name) == null ? null : new ContractKey(name);
    }
}
