package jclient;

import jmarketrules.MarketRule;

public class Alarm {

    /** The directions an alarm watches: 0 fires at or above its value, 1 below it. */
    public static final int[] DIRECTIONS = { 0, 1 };

    private int direction;
    private boolean soundEnabled;
    private int tickType;
    private double value;
    private Contract2 contract;
    private double tolerance;

    public Alarm() {
    }

    /**
     * An alarm on one tick type of the contract (4 bid, 5 ask, 7 last, 22 volume); the tolerance
     * is half a price increment.
     */
    public Alarm(int tickType, int direction, double value, boolean soundEnabled, Contract2 contract,
            double tolerance) {
        this.tickType = tickType;
        this.direction = direction;
        this.value = value;
        this.soundEnabled = soundEnabled;
        this.contract = contract;
        this.tolerance = tolerance;
    }

    public int getDirection() {
        return direction;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /** The value as the rules show it; the dialog reads each field back with them. */
    public String formatValue(MarketRule rules, Contract2 contract) {
        return rules != null ? rules.formatValue(value, contract) : String.valueOf(value);
    }
}
