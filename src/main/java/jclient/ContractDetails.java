package jclient;

import jsecdef.SettlementMethod;

public class ContractDetails {

    private String category;
    private String companyName;
    private String industry;
    private String productType;
    private String sector;
    private SettlementMethod settlementMethod;
    private boolean cashSettled;

    public String getCategory() {
        return category;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getProductType() {
        return productType;
    }

    public String getSector() {
        return sector;
    }

    public SettlementMethod getSettlementMethod() {
        return settlementMethod;
    }

    public boolean isCashSettled() {
        return cashSettled;
    }

    /** Units per contract, as the server sends them; 1 until it does. */
    private double multiplier = 1;

    public double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    /** The ids (Integer) of the contracts the details name as related; null while they name none. */
    private java.util.List relatedIds;

    public java.util.List getRelatedIds() {
        return relatedIds;
    }

    /** The price rule of the contract the details describe (prices of its executions are formatted by it). */
    private jmarketrules.MarketRule marketRule;

    public jmarketrules.MarketRule getMarketRule() {
        return marketRule;
    }

    private String tradingExchange;

    /** The exchange the contract trades on, as the details name it; null until they do. */
    public String getTradingExchange() {
        return tradingExchange;
    }

    private jutils.DateCalendar completedTime;

    /** When the order these details belong to completed (filled or cancelled); null while it has not. */
    public jutils.DateCalendar getCompletedTime() {
        return completedTime;
    }
    /** The contract the details describe; null for details made on their own. */
    private Contract2 contract;

    public ContractDetails() {
    }

    public ContractDetails(Contract2 contract) {
        this.contract = contract;
    }

    /** The symbol of the contract's underlying; null when the details belong to no contract. */
    public String getUnderlyingSymbol() {
        return contract == null ? null : contract.getUnderlyingSymbol();
    }

    /** The contract's local symbol (its name at the exchange); null when the details belong to no contract. */
    public String getLocalSymbol() {
        return contract == null ? null : contract.getLocalSymbol();
    }

    /** Whether the contract's sizes are shown through its size format, as the server sends it. */
    private boolean usesSizeFormat;

    public boolean usesSizeFormat() {
        return usesSizeFormat;
    }

    /** The id of the contract these details link to (the one whose schedule applies); Integer.MAX_VALUE for none. */
    private int linkedConid = Integer.MAX_VALUE;

    public int getLinkedConid() {
        return linkedConid;
    }

    /** Whether the contract is a combination of legs. */
    public boolean isCombined() {
        return contract != null && contract.isCombo();
    }

    /** Whether the contract is restricted (the server's permissions set it on the contract). */
    public boolean isRestricted() {
        return contract != null && contract.isRestricted();
    }

    /** Whether trading in the contract is halted, as its market data last said. */
    public boolean isHalted() {
        return contract != null && contract.getMarketData() != null && contract.getMarketData().isHalted();
    }

    /** Whether the contract trades in regular trading hours apart from its other hours, as the server sends it. */
    private boolean supportsRth;
    /** Whether the contract's data is shown for regular trading hours only, as the server sends it. */
    private boolean requiresRth;

    public boolean supportsRth() {
        return supportsRth;
    }

    public boolean requiresRth() {
        return requiresRth;
    }

    /** The id of the contract the details describe; 0 when they belong to no contract. */
    public int getConid() {
        return contract == null ? 0 : contract.getConid();
    }

    /** The size rules the contract's sizes are written by; whole units when the details belong to no contract. */
    public Contract2.SizeRules getSizeRule() {
        return contract == null ? new Contract2.SizeRules(false) : contract.getSecurityInfo().getSizeRules();
    }

    /** Whether the contract's price cells show its status in place of a price, as the server sends it. */
    private boolean showsStatus;

    public boolean showsStatus() {
        return showsStatus;
    }

    /** The contract's description; null when the details belong to no contract. */
    public String getDescription() {
        return contract == null ? null : contract.getDescription();
    }

    /** No details have come for the contract: no category, company, industry, product type or sector. */
    public boolean isEmpty() {
        return category == null && companyName == null && industry == null && productType == null && sector == null;
    }

    /** The leg a combination on the contract's position starts from: the contract's underlying; 0 when not known. */
    public int getLegId() {
        return contract == null ? 0 : contract.getUnderlyingConid();
    }

    /** Whether the contract is disabled (no orders or values are taken for it). */
    public boolean isDisabled() {
        return contract != null && contract.isDisabled();
    }

    /** What a combo's prices are multiplied by to show them; 1 until the details say otherwise. */
    private double priceMultiplier = 1;

    public double getPriceMultiplier() {
        return priceMultiplier;
    }

    /** A combo's ratio, for a contract that has one (Contract2.hasRatio). */
    private double ratio = 1;

    public double getRatio() {
        return ratio;
    }
}
