/*
 * Fixed set of three display units, each with an integer code for storage and a name shown through
 * Language.
 */
package belvalio.chart;

import ji18n.Language;

/**
 * The units an indicator's values can be shown in.
 */
public class UnitOption {

    public static final UnitOption PRICE = new UnitOption(0, "Price");
    public static final UnitOption PERCENT = new UnitOption(1, "Percent");
    public static final UnitOption POINTS = new UnitOption(2, "Points");

    private static final UnitOption[] ALL = {PRICE, PERCENT, POINTS};

    private final int code;
    private final String name;

    private UnitOption(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static UnitOption[] all() {
        // Returns a clone, so callers cannot reorder or replace entries of ALL.
        return ALL.clone();
    }

    /**
     * @return the option with the code, PRICE for an unknown code
     */
    public static UnitOption forCode(int code) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].code == code) {
                return ALL[i];
            }
        }
        // Any unknown code, such as 7, falls back to PRICE.
        return PRICE;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return Language.get(name);
    }
}
