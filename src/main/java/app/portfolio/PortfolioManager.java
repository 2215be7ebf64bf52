package app.portfolio;

import java.util.Iterator;

import feature.selector.FeatureCatalog;

import jclient.AppContext;

/**
 * The session's portfolios for the analytics windows: the main portfolio, and the check-risk copy
 * of it whose positions the user edits to see how the risk would change.
 */
public class PortfolioManager {
    private static final PortfolioManager instance = new PortfolioManager();

    private static final String CHECK_RISK_NAME = "Check Risk";

    private ManagedAccount clonedPortfolio;

    public static PortfolioManager getInstance() {
        return instance;
    }

    /** The session's main portfolio. */
    public PortfolioModel getPortfolio() {
        return AppContext.getInstance().portfolios().main();
    }

    /**
     * The check-risk copy of the main portfolio. It is made on the first call while the CheckRisk
     * feature is enabled; without the feature and before that, there is none (null).
     */
    public synchronized ManagedAccount getClonedPortfolio() {
        if (clonedPortfolio == null
                && AppContext.getInstance().getFeatureManager().isEnabled(FeatureCatalog.CheckRiskFeature)) {
            PortfolioModel source = getPortfolio();
            ManagedAccount copy = new ManagedAccount(CHECK_RISK_NAME, source.getAccount());
            for (Iterator i = source.positionIterator(); i.hasNext();) {
                copy.addPosition(((Position) i.next()).copyPosition());
            }
            clonedPortfolio = copy;
        }
        return clonedPortfolio;
    }

    /** The check-risk window closed: its copy is dropped, and the next one starts from the main portfolio again. */
    public synchronized void closeCheckRisk() {
        clonedPortfolio = null;
    }

    /**
     * Gives the positions of the edited portfolio the new quantity and cost in the check-risk copy;
     * a position the copy does not hold yet is added to it.
     */
    public void editPosition(PortfolioModel portfolio, ManagedAccount cloned, float quantity, float cost) {
        for (Iterator i = portfolio.getPositionList().iterator(); i.hasNext();) {
            Position edited = (Position) i.next();
            String account = edited.getAccount() == null ? null : edited.getAccount().getAcctOrGroup();
            Position position = cloned.getPositionForAccount(edited.getConid(), account);
            boolean added = position == null;
            if (added) {
                position = edited.copyPosition();
            }
            position.setPosition(quantity);
            position.setAvgCost(cost);
            if (added) {
                cloned.addPosition(position);
            } else {
                cloned.modifyPosition(position);
            }
        }
    }

    /** The managed accounts registered as their portfolios load, by name. */
    private final java.util.Map registered = new java.util.concurrent.ConcurrentHashMap();

    public void register(ManagedAccount account, AccountName name) {
        registered.put(name.toString(), account);
    }

    /** The managed account registered under the name; null for none. */
    public ManagedAccount getRegistered(String name) {
        return (ManagedAccount) registered.get(name);
    }
}
