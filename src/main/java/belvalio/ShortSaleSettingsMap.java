package belvalio;

import java.util.HashMap;

/**
 * The stored short-sale settings, one entry per key; Settings clears it on reset. Initialising it
 * after a load has nothing to complete.
 */
public class ShortSaleSettingsMap extends HashMap {

    public void initialize() {
    }
}
