package pelbetec.order;

import ji18n.Language;

import pelbetec.AutoStop;

/**
 * The conditions an attached order may carry, as offered in a combo; each stands for an automatic
 * stop.
 */
public enum OrderCondition {
    NONE(AutoStop.NONE, "None"),
    STOP(AutoStop.STOP, "Stop"),
    STOP_LIMIT(AutoStop.STOP_LIMIT, "Stop_Limit");

    public static final OrderCondition[] VALUES = values();

    private final AutoStop autoStop;
    private final String key;

    private OrderCondition(AutoStop autoStop, String key) {
        this.autoStop = autoStop;
        this.key = key;
    }

    public AutoStop getAutoStop() {
        return autoStop;
    }

    /** The condition of the automatic stop; NONE for none. */
    public static OrderCondition fromAutoStop(AutoStop autoStop) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].autoStop == autoStop)
                return VALUES[i];
        }
        return NONE;
    }

    public String toString() {
        return Language.getText(key);
    }

    /** Hands the condition to the visitor's method of its kind. */
    public void dispatch(Visitor visitor) {
        switch (this) {
            case STOP:
                visitor.onStop();
                break;
            case STOP_LIMIT:
                visitor.onStopLimit();
                break;
            default:
                visitor.onNone();
                break;
        }
    }

    /** What each condition does, one method a condition. */
    public interface Visitor {
        void onNone();

        void onStop();

        void onStopLimit();
    }
}
