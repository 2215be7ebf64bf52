package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;

/** The data of the fundamentals window; its panels listen to its changes. */
public class FundamentalsModel {
    private final List listeners = new ArrayList();
    private Contract2 contract = Contract2.EMPTY;

    public synchronized void addListener(FundamentalsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(FundamentalsListener listener) {
        listeners.remove(listener);
    }

    /** The contract whose company the window shows; EMPTY while none is chosen. */
    public synchronized Contract2 getContract() {
        return contract;
    }

    /** Shows another contract's company; the listeners are told with a company-changed event. */
    public void setContract(Contract2 value) {
        synchronized (this) {
            if (value == null) {
                value = Contract2.EMPTY;
            }
            if (value == contract) {
                return;
            }
            contract = value;
        }
        // Id 1: the company changed.
        fire(new FundamentalsEvent2(1, null));
    }

    /** Tells every listener of the event, outside the lock so that a listener may remove itself. */
    private void fire(FundamentalsEvent2 event) {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((FundamentalsListener) copy[i]).onFundamentalsEvent(event);
        }
    }

    /** Whether a company is shown: a contract has been chosen. */
    public boolean hasCompany() {
        return !Contract2.isEmpty(getContract());
    }

    /** The symbol of the shown contract, for the window's title. */
    public String getSymbol() {
        return getContract().getSymbol();
    }

    /** The exchange of the shown company's contract, for the title. */
    public String getExchange() {
        return getContract().getExchange();
    }
}
