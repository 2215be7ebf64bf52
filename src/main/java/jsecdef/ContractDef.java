package jsecdef;

import jmarketrules.MarketRule;

/**
 * A contract definition: the security, its key, the market rule its prices keep to and its raw
 * strike before the rule converts it.
 */
public class ContractDef extends SecDefinition {
    private String key;
    private MarketRule marketRule;
    private int marketRuleId;
    private double rawStrike = Double.MAX_VALUE;
    private boolean optionable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public MarketRule getMarketRule() {
        return marketRule;
    }

    public void setMarketRule(MarketRule marketRule) {
        this.marketRule = marketRule;
    }

    public int getMarketRuleId() {
        return marketRuleId;
    }

    public double getRawStrike() {
        return rawStrike;
    }

    /** Options are listed on the contract. */
    public boolean isOptionable() {
        return optionable;
    }
}
