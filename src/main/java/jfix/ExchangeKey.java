/*
 * A value key of an exchange and a type string, comparable and hashable with either part null,
 * whose toString joins them as "exchange/type".
 */
package jfix;

/** An exchange and a security type, as the key of the option account map. */
public class ExchangeKey {
    public final String exchange;
    public final String type;

    public ExchangeKey(String exchange, String type) {
        this.exchange = exchange;
        this.type = type;
    }

    /**
     * Two keys are equal when both parts match, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExchangeKey)) {
            return false;
        }
        ExchangeKey k = (ExchangeKey) o;
        return eq(exchange, k.exchange) && eq(type, k.type);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // A null part counts as 0, so keys that are equal always hash alike.
        return (exchange == null ? 0 : exchange.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        return exchange + "/" + type;
    }
}
