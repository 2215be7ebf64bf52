package lannovio;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Contract2;

/**
 * The group of a market depth window: the name its window and settings are kept under, whether
 * its contract toolbar takes input, and the book windows that show the group's contract. It is
 * also the window's contract model: a contract set on it goes to each of its windows that shows
 * another one.
 */
public class DepthGroup {
    private final String groupKey;
    private boolean groupSettings = true;
    private final List listeners = new CopyOnWriteArrayList();
    private Contract2 contract;

    public DepthGroup(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public boolean getGroupSettings() {
        return groupSettings;
    }

    public void addListener(BookWindowHost host) {
        if (!listeners.contains(host))
            listeners.add(host);
    }

    public void removeListener(BookWindowHost host) {
        listeners.remove(host);
    }

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        if (contract == this.contract)
            return;
        this.contract = contract;
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            BookWindowHost host = (BookWindowHost) i.next();
            if (host.getEntry() != contract)
                host.setEntry(contract);
        }
    }
}
