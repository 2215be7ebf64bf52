package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jutils.QuantityField;

public class HistogramData {

    private Double[] prices;
    private boolean ready;
    private final Map volumes = new HashMap();
    private final List listeners = new ArrayList();

    public Double[] getPrices() {
        return prices;
    }

    public boolean isReady() {
        return ready;
    }

    /** The volume traded at the price in the period; 0 where none was. */
    public long getVolume(double price) {
        Long volume = (Long) volumes.get(Double.valueOf(price));
        return volume == null ? 0 : volume.longValue();
    }

    /** The listener hears each price whose volume changes, and null when the data starts over. */
    public synchronized void addListener(QuantityField listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(QuantityField listener) {
        listeners.remove(listener);
    }
}
