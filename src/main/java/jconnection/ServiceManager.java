package jconnection;

public class ServiceManager {

    /**
     * Whether a service connection beside the session is up. The session of this build opens none (its
     * login's connection carries the trading session only), so the services stay inactive.
     */
    public boolean isActive() {
        return false;
    }
}
