package jclient;

import jutils.StringUtils;

/**
 * Stand-in for the switch between the broker's regional sites (America and the others), which this
 * program does not connect to: it keeps which one the session would use and logs each toggle.
 */
public class RegionSwitcher {
    private boolean america = true;

    public synchronized void toggle() {
        america = !america;
        StringUtils.log("Region: " + (america ? "America" : "not America") + " (no regional sites in this program)");
    }

    public synchronized boolean isAmerica() {
        return america;
    }
}
