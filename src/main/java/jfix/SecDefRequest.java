package jfix;

/**
 * A request for the security definitions that match a symbol, a type and optionally an expiry,
 * a strike, an option class and an exchange.
 */
public class SecDefRequest extends FixRequest2 {
    private String symbol;
    private OrderType secType = OrderType.STOCK;
    private String expiry;
    private double strike = Double.MAX_VALUE;
    private String optionCode;
    private String exchange;
    private char category;
    private String currency;

    public SecDefRequest() {
        super(RequestIds.fromPrefix("SecDef"));
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public OrderType getSecType() {
        return secType;
    }

    public void setSecType(OrderType secType) {
        this.secType = secType;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public double getStrike() {
        return strike;
    }

    public void setStrike(double strike) {
        this.strike = strike;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /** The right of the options asked for: '1' a call, '0' a put (FIX 201), or 0 for both. */
    public char getCategory() {
        return category;
    }

    public void setCategory(char category) {
        this.category = category;
    }

    /** The currency of the definitions asked for (a currency pair's quote currency); null for any. */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** 320 request id, 55 symbol, 167 security type, 200 expiry, 202 strike, 201 right, 207 exchange, 15 currency. */
    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 55, symbol);
        appendField(sb, 167, secType == null ? null : secType.fixCode());
        appendField(sb, 200, expiry);
        if (strike != Double.MAX_VALUE) {
            appendField(sb, 202, String.valueOf(strike));
        }
        if (category == '1') {
            appendField(sb, 201, 1);
        } else if (category == '0') {
            appendField(sb, 201, 0);
        }
        appendField(sb, 207, FixUtil.encodeExchange(exchange));
        appendField(sb, 15, currency);
    }
}
