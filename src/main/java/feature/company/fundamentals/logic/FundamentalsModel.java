package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.List;

/** The data of the fundamentals window; its panels listen to its changes. */
public class FundamentalsModel {
    private final List listeners = new ArrayList();

    public synchronized void addListener(FundamentalsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(FundamentalsListener listener) {
        listeners.remove(listener);
    }
}
