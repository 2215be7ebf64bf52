package jclient;

import jmarketrules.MarketRule;

public class Alarm extends ECTriggerable {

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
        super(contract);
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

    /** Set once the alarm went off: it then shows until it is stopped, and is not checked again. */
    private boolean fired;

    /**
     * Whether the market data reaches the alarm's value: its bid (4), ask (5), last (7) or volume
     * (22), at or above the value for direction 0, below it for direction 1 (a half tick apart).
     * A value that has not come reaches nothing.
     */
    public boolean isReached(MarketData md) {
        double current = tickType == 4 ? md.getBidPrice() : tickType == 5 ? md.getAskPrice()
                : tickType == 7 ? md.getLastPrice() : tickType == 22 ? md.getVolume() : Double.NaN;
        if (!MarketData.isValid(current) || current == 0)
            return false;
        return direction == DIRECTIONS[0] ? current >= value - tolerance : current < value - tolerance;
    }

    /** Goes off once: true the first time its value is reached. */
    public boolean fire(MarketData md) {
        if (fired || !isReached(md))
            return false;
        fired = true;
        return true;
    }

    @Override
    public String toString() {
        return "Alarm " + tickType + (direction == DIRECTIONS[0] ? " >= " : " < ") + value + " " + super.toString();
    }
}
