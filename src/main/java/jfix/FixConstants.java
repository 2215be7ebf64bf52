package jfix;

public class FixConstants {
    /** The exchange of an order the server routes itself. */
    public static final String AUTO_ROUTE = "SMART";
}
