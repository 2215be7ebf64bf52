/*
 * A currency as a value. Two instances with the same code are equal and hash alike, and parse
 * trims the code before wrapping it.
 */
package com.ib.jolt.ref.interest;

/**
 * A currency by its code, for example USD.
 */
public class Currency {

    public static boolean flag;

    public static final Currency DEFAULT = new Currency("USD");

    private final String code;

    public Currency(String code) {
        this.code = code;
    }

    public static Currency parse(String code) {
        // A null code throws NullPointerException from trim.
        return new Currency(code.trim());
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Currency && code.equals(((Currency) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
