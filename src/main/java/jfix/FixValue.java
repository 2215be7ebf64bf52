package jfix;

import java.util.Currency;
import java.util.Locale;

/** The currencies a list offers by code; NONE stands for a code that is not one of them. */
public enum FixValue {
    NONE, USD, EUR, GBP, JPY, CHF, CAD, AUD, NZD, HKD, SGD, SEK, NOK, DKK, CNH, KRW, MXN, ZAR, INR, ILS, CZK, HUF, PLN, RUB;

    /** The value of a code in any case; NONE when unknown, or when strict and the code is not exact. */
    public static FixValue parse(String code, boolean strict) {
        if (code == null) {
            return NONE;
        }
        for (FixValue v : values()) {
            if (v != NONE && (strict ? v.name().equals(code) : v.name().equalsIgnoreCase(code.trim()))) {
                return v;
            }
        }
        return NONE;
    }

    /** The name of the currency, such as "US Dollar". */
    public String displayName() {
        if (this == NONE) {
            return "";
        }
        try {
            return Currency.getInstance(name()).getDisplayName(Locale.US);
        } catch (IllegalArgumentException e) {
            return name();
        }
    }
}
