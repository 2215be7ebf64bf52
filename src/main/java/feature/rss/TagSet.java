package feature.rss;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;

/** The contracts one news view asks news for, and whether it asks at all. */
public class TagSet {
    private final List contracts = new ArrayList();
    private boolean enabled = true;

    public synchronized void add(Contract2 contract) {
        if (!contracts.contains(contract))
            contracts.add(contract);
    }

    public synchronized void remove(Contract2 contract) {
        contracts.remove(contract);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the view asks news for the contract. */
    public synchronized boolean matches(Contract2 contract) {
        return contracts.contains(contract);
    }

    /** The contracts the view asks news for. */
    public synchronized List getContracts() {
        return new ArrayList(contracts);
    }
}
