package jfix;

/**
 * How the price that triggers a conditional order is read: the FIX value of the trigger method
 * attribute and its label.
 */
public class FixTriggerMethod extends TwsEnum {
    public static final FixTriggerMethod DEFAULT = new FixTriggerMethod(0, "DEFAULT");
    public static final FixTriggerMethod DOUBLE_BID_ASK = new FixTriggerMethod(1, "Double_Bid_Ask");
    public static final FixTriggerMethod LAST = new FixTriggerMethod(2, "Last");
    public static final FixTriggerMethod DOUBLE_LAST = new FixTriggerMethod(3, "Double_Last");
    public static final FixTriggerMethod BID_ASK = new FixTriggerMethod(4, "Bid_Ask");

    private static final FixTriggerMethod[] ALL = {DEFAULT, DOUBLE_BID_ASK, LAST, DOUBLE_LAST, BID_ASK};

    private final String name;

    protected FixTriggerMethod(int value, String name) {
        super(value, name);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The trigger methods an order of the security type may take; every type takes each of them. */
    public static FixTriggerMethod[] valuesFor(OrderType secType) {
        return ALL.clone();
    }

    public Object readResolve() {
        return findByValue(ALL, DEFAULT, getValue());
    }

    @Override
    public String toString() {
        return name;
    }
}
