package jsecdef;

import java.util.ArrayList;
import java.util.List;

import jfix.OrderType;

/**
 * A security definition as a definition request returns it: the security, the contract it
 * relates to (its underlying), its components and the prices of related contracts.
 */
public class SecDef extends ContractDef {
    private String name;
    private int underlyingConid;
    private int relatedConid;
    private double price = Double.MAX_VALUE;
    private List<SecDefComponent> components;
    private final List<PriceVarianceEntry> priceVarianceEntries = new ArrayList<PriceVarianceEntry>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OrderType type() {
        return getSecType();
    }

    public int getUnderlyingConid() {
        return underlyingConid;
    }

    public void setUnderlyingConid(int underlyingConid) {
        this.underlyingConid = underlyingConid;
    }

    public int getRelatedConid() {
        return relatedConid;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /** The components of a composite security; null for a single one. */
    public List<SecDefComponent> getComponents() {
        return components;
    }

    public List<PriceVarianceEntry> getPriceVarianceEntries() {
        return priceVarianceEntries;
    }

    /**
     * The value this definition shows in a column of a strategy's leg rows: its strike for the
     * strike column; null for a column it holds no value of. The main-row and ATW flags do not
     * change a leg's own values.
     */
    public Object getColumnValue(ColumnIdEnum columnId, boolean isMainRow, boolean isATW) {
        switch (columnId) {
            case STRIKE:
                return Double.valueOf(getStrike());
            default:
                return null;
        }
    }

    /**
     * The definition a security definition answer (35=d) carries, in the tags its request and the
     * contract requests write: 6008 contract id, 55 symbol, 167 security type, 207 exchange, 15
     * currency, 200 expiry, 202 strike, 201 right (1 a call, 0 a put), 231 multiplier, 309 underlying
     * contract id, 6035 local symbol, 6004 primary exchange, 6005 exchange list (separated by commas),
     * and the id of the request it answers (320).
     */
    public static SecDef fromFix(jfix.FixReader fields) {
        SecDef definition = new SecDef();
        definition.setConid(fields.getInt(6008));
        definition.setSymbol(fields.get(55));
        definition.setSecType(OrderType.parse(fields.get(167), false));
        definition.setExchange(jfix.FixUtil.decodeExchange(fields.get(207)));
        definition.setCurrency(fields.get(15));
        definition.setExpiry(fields.get(200));
        if (fields.containsKey(202)) {
            definition.setStrike(Double.parseDouble(fields.get(202)));
        }
        if ("1".equals(fields.get(201)) || "0".equals(fields.get(201))) {
            definition.setRight(fields.get(201).charAt(0));
        }
        definition.setMultiplier(fields.get(231));
        definition.setUnderlyingConid(fields.getInt(309));
        definition.setLocalSymbol(fields.get(6035));
        definition.setPrimaryExchange(jfix.FixUtil.decodeExchange(fields.get(6004)));
        definition.setValidExchanges(fields.containsKey(6005) ? fields.get(6005) : "");
        definition.requestId = fields.get(320);
        // the contract's price rule: its smallest price step (969)
        if (fields.containsKey(969)) {
            definition.setMarketRule(new jmarketrules.MarketRule(0, new double[] { 0 }, new double[] { fields.getDouble(969) }));
        }
        return definition;
    }

    private String requestId;

    /** The id (320) of the request the answer that carried this definition names; null for none. */
    public String getRequestId() {
        return requestId;
    }
}
