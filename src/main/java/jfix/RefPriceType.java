package jfix;

import ji18n.Language;

/** The price an option's volatility is computed from, as the volatility settings offer it. */
public class RefPriceType {
    public static final RefPriceType MIDPOINT = new RefPriceType(0, "Midpoint");
    public static final RefPriceType LAST = new RefPriceType(1, "Last");
    public static final RefPriceType[] VALUES = { MIDPOINT, LAST };

    private final int value;
    private final String key;

    private RefPriceType(int value, String key) {
        this.value = value;
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Language.translate(key);
    }
}
