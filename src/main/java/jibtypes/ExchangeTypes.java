package jibtypes;

/** Kinds of exchanges. */
public class ExchangeTypes {
    /** Routing destinations are served by the tick service, which groups their routes. */
    public static boolean isTickService(String exchange) {
        return "SMART".equals(exchange) || "BEST".equals(exchange);
    }
}
