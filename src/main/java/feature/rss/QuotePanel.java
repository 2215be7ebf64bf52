/*
 * Keeps a set of contracts behind synchronized add, remove and snapshot methods, with an icon flag
 * set apart from the lock; a second add of an equal contract changes nothing.
 */
package feature.rss;

import java.util.HashSet;
import java.util.Set;

import jclient.Contract2;

/** The contracts a news model follows, shown with their icons when asked. */
public class QuotePanel {
    private final Set contracts = new HashSet();
    private boolean iconsShown;

    public void setIconsShown(boolean shown) {
        iconsShown = shown;
    }

    public synchronized void addContract(Contract2 contract) {
        contracts.add(contract);
    }

    public synchronized void removeContract(Contract2 contract) {
        contracts.remove(contract);
    }

    /**
     * A copy taken under the lock, so callers can iterate it while others add or remove.
     */
    public synchronized Set getContracts() {
        return new HashSet(contracts);
    }
}
