package jibtypes;

import jfix.FixUtil;

public class ExchangeRules {
    /** A routing exchange (SMART) names a contract only together with its primary exchange. */
    public static boolean needsPrimary(String exchange) {
        return FixUtil.isVirtualExchange(exchange);
    }
}
