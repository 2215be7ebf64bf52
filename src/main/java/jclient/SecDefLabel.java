/*
 * Display wrapper for a security definition: its text is the symbol, the order type description of
 * the definition and the exchange, each separated by a space.
 */
package jclient;

class SecDefLabel {
    private final jsecdef.SecurityDefinition definition;

    private SecDefLabel(jsecdef.SecurityDefinition definition) {
        this.definition = definition;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String symbol = definition.getSymbol();
        sb.append(symbol).append(" ");
        definition.getCurrency();
        // The definition is cast to jfix.Instrument, so a definition that is not one throws
        // ClassCastException here.
        sb.append(jfix.OrderType.describe((jfix.Instrument)definition)).append(" ");
        String exchange = definition.getExchange();
        sb.append(exchange);
        return sb.toString();
    }

    static jsecdef.SecurityDefinition getDefinition(SecDefLabel label) {
        return label.definition;
    }

    /**
     * Delegates to the private constructor; only the definition is stored.
     */
    SecDefLabel(jsecdef.SecurityDefinition definition, jh marker) {
        this(definition);
    }
}
