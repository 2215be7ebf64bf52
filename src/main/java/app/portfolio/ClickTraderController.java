package app.portfolio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.ib.jolt.ref.contract.ContractID;

import jutils.StringUtils;

/**
 * The check of a portfolio's contracts before its risk scan: once the contracts are resolved, the
 * theoretical prices, the contract details and the dividends of the contracts are checked (in bulk
 * mode all three at once, otherwise prices first and then details), and the scan starts when the
 * checks are in. The scan runs once.
 */
public class ClickTraderController {
    /** The contracts of the portfolio's positions. */
    private final Set contractSet = new HashSet();
    /** The contracts whose prices are checked: the positions', their underlyings' and components'. */
    private final Set conIds = new HashSet();
    /** The resolved contracts whose dividends are checked. */
    private final List contracts = new ArrayList();
    private final boolean bulkMode;
    private final Runnable scan;
    private TheoreticalPriceChecker priceChecker;
    private ContractChecker contractChecker;
    private DividendChecker dividendChecker;
    private boolean ready;
    private boolean scanStarted;

    public ClickTraderController(Collection positionConids, boolean bulkMode, Runnable scan) {
        for (java.util.Iterator i = positionConids.iterator(); i.hasNext(); ) {
            contractSet.add(new ContractID(((Integer) i.next()).intValue()));
        }
        this.bulkMode = bulkMode;
        this.scan = scan;
    }

    public Set getContractSet() {
        return contractSet;
    }

    public Set getConIds() {
        return conIds;
    }

    public List getContracts() {
        return contracts;
    }

    public boolean isBulkMode() {
        return bulkMode;
    }

    /** Set once a reply of a check has come in. */
    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    public TheoreticalPriceChecker getPriceChecker() {
        return priceChecker;
    }

    public void setPriceChecker(TheoreticalPriceChecker checker) {
        priceChecker = checker;
    }

    public ContractChecker getContractChecker() {
        return contractChecker;
    }

    public void setContractChecker(ContractChecker checker) {
        contractChecker = checker;
    }

    public DividendChecker getDividendChecker() {
        return dividendChecker;
    }

    public void setDividendChecker(DividendChecker checker) {
        dividendChecker = checker;
    }

    /** The contracts are resolved; the checks follow. */
    public void onEcQueryDone() {
        StringUtils.info(contractSet.size() + " contracts resolved for the risk check");
    }

    /** The batch query of the portfolio's contracts is answered. */
    public void onBatchQueryDone() {
        setReady(true);
        StringUtils.info("Risk check batch query done for " + contractSet.size() + " contracts");
    }

    /** The batch query failed: no scan can follow. */
    public void onBatchQueryFailed() {
        setReady(true);
        StringUtils.warning("Risk check batch query failed for " + contractSet.size() + " contracts");
    }

    /** The checks are in: the scan starts, the first time only. */
    public void startScan() {
        synchronized (this) {
            if (scanStarted) {
                return;
            }
            scanStarted = true;
        }
        scan.run();
    }

    /** The session's contracts, where the resolved ones are held. */
    public jclient.ContractCache getContractCache() {
        return jclient.AppContext.getInstance().getContractCache();
    }
}
