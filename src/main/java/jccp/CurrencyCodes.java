package jccp;

import java.util.Currency;

/** ISO 4217 currency codes. */
public class CurrencyCodes {
    /** True for a three-letter code that names a currency, such as "USD". */
    public static boolean isCurrency(String code) {
        if (code == null || code.length() != 3) {
            return false;
        }
        try {
            Currency.getInstance(code.toUpperCase());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
