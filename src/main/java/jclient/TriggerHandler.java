package jclient;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Shows the contracts whose alarms went off: in each on phase their market data is highlighted
 * (the quote rows paint it), in each off phase not, so their rows blink. A cancelled trigger takes
 * every highlight away; the ones still triggered set theirs again at their next phase.
 */
public class TriggerHandler {

    private final Set highlighted = new HashSet();

    public synchronized void triggered(Contract2 contract, boolean on) {
        MarketData md = contract == null ? null : contract.getMarketData();
        if (md == null)
            return;
        md.setHighlighted(on);
        if (on)
            highlighted.add(md);
        else
            highlighted.remove(md);
    }

    public synchronized void cancelled() {
        for (Iterator it = highlighted.iterator(); it.hasNext();) {
            MarketData md = (MarketData) it.next();
            md.setHighlighted(false);
            md.refresh();
        }
        highlighted.clear();
    }
}
