package jclient;

import java.util.ArrayList;
import java.util.List;

/** The contracts whose charts the order entry follows, kept as each is subscribed. */
public class OrderEntryCharts {
    private final List contracts = new ArrayList();

    public synchronized void subscribe(Contract2 contract) {
        if (contract != null && !contracts.contains(contract)) {
            contracts.add(contract);
        }
    }
}
