package jfix;

import java.util.List;

import jibtypes.ContractTypeInfo;
import jmarketrules.MarketRule;
import jsecdef.SecDefAttributes;
import jsecdef.SecDefInfo;
import jsecdef.SecDefOptions;
import jsecdef.SecDefSummary;
import jsecdef.SecurityDefinition;

/**
 * A contract's definition (a contract itself, or a definition the server sent) as the schedule
 * requests describe it: its key, exchange, the exchanges it trades on and its market. What the
 * definition does not carry is null, zero or false.
 */
public class DefinitionDescriptor implements ContractDescriptor {
    private final SecurityDefinition definition;

    public DefinitionDescriptor(SecurityDefinition definition) {
        this.definition = definition;
    }

    /** The contract's exchange list; a contract the session knows no list of trades on its exchange. */
    public String getValidExchanges() {
        String list = definition instanceof jclient.Contract2 ? ((jclient.Contract2) definition).getExchangeList() : null;
        return list != null && list.length() > 0 ? list : jutils.StringUtils.nullToEmpty(definition.getExchange());
    }

    /** The market the contract is listed on: its primary exchange; empty when it names none. */
    public String getMarketName() {
        return jutils.StringUtils.nullToEmpty(definition.getPrimaryExchange());
    }

    /** The key a native schedule is shared under: the exchange (a smart request looks its list's exchanges up by it). */
    public String getKey() { return getExchange(); }

    public String getSymbol() { return definition.getSymbol(); }
    public double getStrike() { return definition.getStrike(); }
    public String getExpiry() { return definition.getExpiry(); }
    public String getMaturity() { return null; }
    public char getRight() { return definition.getRight(); }
    public OrderType getOrderType() { return definition.getSecType(); }
    public String getExchange() { return definition.getExchange(); }
    public String getCurrency() { return definition.getCurrency(); }
    public String getLocalSymbol() { return definition.getLocalSymbol(); }
    public String getTradingClass() { return null; }
    public String getMultiplier() { return definition.getMultiplier(); }
    public String getPrimaryExchange() { return definition.getPrimaryExchange(); }
    public String getDescription() { return null; }
    public int getConid() { return definition.getConid(); }
    public int getUnderlyingConid() { return 0; }
    public MarketRule getMarketRule() { return null; }
    public String getCompanyName() { return null; }
    public String getIndustry() { return null; }
    public String getCategory() { return null; }
    public String getSubcategory() { return null; }
    public SecDefInfo getSecDefInfo() { return null; }
    public SecDefAttributes getSecDefAttributes() { return null; }
    public String getTimeZone() { return null; }
    public String getTradingHours() { return null; }
    public String getLiquidHours() { return null; }
    public ContractTypeInfo getContractTypeInfo() { return null; }
    public OrderType getUnderlyingOrderType() { return null; }
    public String getUnderlyingExchange() { return null; }
    public String getContractMonth() { return null; }
    public String getLongName() { return null; }
    public String getUnderlyingSymbol() { return null; }
    public String getDisplayName() { return null; }
    public String getIsin() { return null; }
    public String getCusip() { return definition.getCusip(); }
    public String getSecIdType() { return null; }
    public String getSecId() { return null; }
    public String getComboDescription() { return null; }
    public String getNotes() { return null; }
    public boolean isCombo() { return false; }
    public String getEvRule() { return null; }
    public SecDefSummary getSecDefSummary() { return null; }
    public SecDefOptions getSecDefOptions() { return null; }
    public List getComboLegs() { return null; }
    public boolean isDerivative() { return false; }
}
