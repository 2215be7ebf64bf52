package jfix;

/** The option account codes of the option account map, one character each. */
public class ExchangeCodes {
    /** Stands for every code. */
    public static final String ALL = "ALL";

    public static String codeOf(char c) {
        return String.valueOf(c);
    }
}
