package jclient;

import feature.clearing.PositionInfo;
import feature.company.CompanyInfo;
import feature.description.EntryList;
import feature.market.ExtendedSizeDisplay;
import feature.market.MarketInfo;
import feature.market.SizeDisplay;
import feature.market.SizeFormatter;
import feature.pm.PMQuoteData;
import feature.pm.PmData;
import formatting.Formatter;
import generictick.GenericTickSet;
import jalrorio.ComboDefinition;
import jalrorio.ComboInfo;
import jalrorio.ComboLegs;
import jalrorio.LegList;
import jalrorio.QuoteDescriptor;
import jccp.MarketDataType;
import jfix.OrderType;
import jmarketrules.MarketRule;
import jsecdef.ListingInfo;
import jsecdef.SecDef;
import jsecdef.SecurityDef;
import jsecdef.SecurityDefinition;
import optionmodel.OptionChain;
import optionmodel.OptionModel;
import portfolio.Fundamentals;
import rallero.IMktDataRecipient;
import scanner.permission.Permission;
import solleza.xml.Events;
import trader.common.PriceHelper;
import trader.common.data.SecurityAcceptor;
import trader.option.OptionPanel;

public class Contract2 extends jfix.FixContract implements rallero.TickTarget {
    /** Placeholder contracts: no contract chosen, an empty row, a value that does not apply. */
    public static final Contract2 NONE = new Contract2();
    public static final Contract2 EMPTY = new Contract2();
    public static final Contract2 NOT_APPLICABLE = new Contract2();
    public static final Contract2 DEFAULT_CONTRACT = new Contract2();

    public Contract2() {
    }

    public Contract2(Object arg0, Object arg1, Object arg2) {
    }

    private boolean allowsCustomerFlag;
    private int contentHash;
    private String deltaLabel;
    private String gammaLabel;
    private int axisKey;
    private Contract2 base;
    private SizeDisplay bidSizeDisplay;
    private int chainSize;
    private ComboDefinition comboDefinition;
    private QuoteDescriptor comboDescriptor;
    private ComboInfo comboInfo;
    private ComboLegs comboLegs;
    private CompanyInfo companyInfo;
    private ContractData contractData = new ContractData();
    private ContractSpec contractSpec;
    private double costValue;
    private Object currentPercent;
    private IMktDataRecipient.DataSource dataSource;
    private int dbId;
    private int deepMode;
    private double deliveryValue = Double.MAX_VALUE;
    private String description;
    private ContractDetails details;
    private EntryList entryList;
    private Events events;
    private String exchangeList;
    private Object extendedData = new feature.slb.SlbData(null, null);
    private ExtendedSizeDisplay extendedSize = new feature.market.DefaultExtendedSizeDisplay(this);
    private Object flags;
    private Formatter formatter;
    private Fundamentals fundamentals;
    private GenericTickSet genericTicks = new GenericTickSet();
    private IssuerInfo issuerInfo;
    private double lastFxPrice;
    private long lastUsedTime;
    private LegList legs;
    private double marketValue;
    private String maturity;
    private String name;
    private Contract2 next;
    private OptionChain optionChain;
    private optionmodel.HoverHandler optionModel;
    private OptionPanel optionPanel;
    private PMQuoteData pMQuoteData;
    private Contract2 parent;
    private Permission permission;
    private PmData pmData;
    private PortfolioValues portfolioValues;
    private int positionKey;
    private ContractInfo info;
    private int precision;
    private double price;
    private double priceDivisor;
    private double priceFactor;
    private PriceHelper priceHelper;
    private String remark;
    private int rowIndex;
    private SecDef secDef;
    private SecurityDef securityDef;
    private SecurityDefinition securityDefinition;
    private String shortName;
    private char side;
    private SizeDisplay sizeDisplay = new feature.market.DefaultSizeDisplay(this);
    private SizeFormatter sizeFormatter = new SizeFormatter();
    private double sizeMultiplier = 1; // one unit a lot (no definition message in the code carries a size multiplier)
    private Object slbData = new feature.slb.SlbRecord(null, null);
    private String sortKey;
    private int stockConid;
    private int underlyingConid;
    private String underlyingSymbol;
    private String groupName;
    private boolean hasAllocation;
    private boolean hasCostBasis;
    private boolean hasDeepBook;
    private boolean hasDeepData;
    private boolean hasDefaultSettings;
    private boolean hasDefaults;
    private boolean hasDeltaNeutralLegs;
    private boolean hasDisplayName;
    private boolean hasExpireTime;
    private boolean hasFlags;
    private boolean hasLayoutExtension;
    private boolean hasMdButtons;
    private boolean hasNoDividends;
    private boolean hasOptionalAttributes;
    private boolean hasPrice;
    private boolean hasRatio;
    private boolean hasStatus;
    private boolean aggregated;
    private boolean comboValid;
    private boolean complete;
    private boolean composite;
    private boolean deepEnabled;
    private boolean disabled;
    private boolean domestic;
    private boolean editable;
    private boolean efp;
    private boolean efpEligible;
    private boolean empty;
    private boolean excluded;
    private boolean expired;
    private boolean extended;
    private boolean hidden;
    private boolean inactive;
    private boolean islandRouted;
    private boolean live;
    private boolean longPosition;
    private boolean placeholder;
    private boolean primary;
    private boolean readOnly;
    private boolean releasable;
    private boolean rfq;
    private boolean rfqOrder;
    private boolean rfqSent;
    private boolean rthDefault;
    private boolean shortPosition;
    private boolean single;
    private boolean slbRestricted;
    private boolean spread;
    private boolean statusActive;
    private boolean supported;
    private boolean sweeping;
    private boolean template;
    private boolean tifImmediate;
    private boolean tradedMarket;
    private boolean wrapped;
    private String issuer;
    private int key;
    private ListingInfo listing;
    private String longName;
    private MarketInfo marketInfo;
    private boolean needsRounding;
    private boolean requiresQuote;
    private int secTypeCode;
    private double consolidatedValue;
    private Object deltaNeutralCreator;
    private double value;
    private boolean supportsDvp;
    private boolean supportsFractions;
    private String thetaLabel;
    private boolean toDebugString;
    private boolean usesAlternateLayout;
    private boolean usesQuotes;
    private String vegaLabel;

    public boolean allowsCustomerFlag() {
        return allowsCustomerFlag;
    }

    public int contentHash() {
        return contentHash;
    }

    public String deltaLabel() {
        return deltaLabel;
    }

    /**
     * A short text for logs: symbol and contract id, or "null".
     */
    public static String describe(Object contract) {
        if (contract instanceof Contract2)
            return ((Contract2) contract).getSymbol() + "/" + ((Contract2) contract).getConid();
        return String.valueOf(contract);
    }

    /** The contract's description with its symbol in front, as messages to the user show it. */
    public String describe() {
        return getDescription(true);
    }

    public String gammaLabel() {
        return gammaLabel;
    }

    /** The session the contract belongs to: the program's one AppContext. */
    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public int getAxisKey() {
        return axisKey;
    }

    public Contract2 getBase() {
        return base;
    }

    public SizeDisplay getBidSizeDisplay() {
        return bidSizeDisplay;
    }

    public int getChainSize() {
        return chainSize;
    }

    public ComboDefinition getComboDefinition() {
        return comboDefinition;
    }

    public QuoteDescriptor getComboDescriptor() {
        return comboDescriptor;
    }

    public ComboInfo getComboInfo() {
        return comboInfo;
    }

    public ComboLegs getComboLegs() {
        return comboLegs;
    }

    /** The company facts of the contract; empty until the ratios or issuer replies fill them in. */
    public CompanyInfo getCompanyInfo() {
        if (companyInfo == null)
            companyInfo = new CompanyInfo(null, null, null, null);
        return companyInfo;
    }

    /** The session the contract belongs to (an order reaches its session through it as well). */
    public AppContext getContext() {
        return AppContext.getInstance();
    }

    /** The contract a row or order is for: a contract is its own; an Order answers the contract it trades. */
    public Contract2 getContract() {
        return this;
    }

    public ContractData getContractData() {
        return contractData;
    }

    /** The contract's details record (getDetails()). */
    public ContractDetails getContractDetails() {
        return getDetails();
    }

    /** The contract's id: its conid. */
    public int getContractId() {
        return getConid();
    }

    public ContractInfo getContractInfo() {
        return getInfo();
    }

    public ContractSpec getContractSpec() {
        if (contractSpec == null)
            contractSpec = new ContractSpec(this);
        return contractSpec;
    }

    public double getCostValue() {
        return costValue;
    }

    public Object getCurrentPercent() {
        return currentPercent;
    }

    public IMktDataRecipient.DataSource getDataSource() {
        return dataSource;
    }

    public int getDbId() {
        return dbId;
    }

    public int getDeepMode() {
        return deepMode;
    }

    public double getDeliveryValue() {
        return deliveryValue;
    }

    /** The contract's description, with its symbol in front (getDescription(true)). */
    public String getDescription() {
        return getDescription(true);
    }

    /** The contract's details record, made with its first use. */
    public synchronized ContractDetails getDetails() {
        if (details == null)
            details = new ContractDetails(this);
        return details;
    }

    /** The contract's name as messages and cells show it: getDisplayName(false). */
    public String getDisplayName() {
        return getDisplayName(false);
    }

    /** The entries that describe the contract as it is now: its description fields, then its description. */
    public synchronized EntryList getEntryList() {
        EntryList entries = new EntryList(this);
        ContractFieldTag[] fields = getDescriptor().getDescFields();
        for (int i = 0; i < fields.length; i++) {
            jcolumn.style.DecoratedText value = fields[i].styleDecoratedValue(this);
            if (value != null)
                entries.add(new feature.description.ValueEntry(new trader.common.tag.DescriptionTag(fields[i].toString()), value.getText()));
        }
        entries.add(new feature.description.ValueEntry(new trader.common.tag.DescriptionTag(ContractFieldTag.DETAILS.toString()),
                getDescription(false)));
        entryList = entries;
        return entryList;
    }

    public Events getEvents() {
        return events;
    }

    public String getExchangeList() {
        return exchangeList;
    }

    public Object getExtendedData() {
        return extendedData;
    }

    public ExtendedSizeDisplay getExtendedSize() {
        return extendedSize;
    }

    public Object getFlags() {
        return flags;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    /** The contract's fundamentals, made with its first use; their values stay unset until received. */
    public synchronized Fundamentals getFundamentals() {
        if (fundamentals == null)
            fundamentals = new Fundamentals();
        return fundamentals;
    }

    public GenericTickSet getGenericTicks() {
        return genericTicks;
    }

    /** The contract as an instrument: the contract itself (an order's, its contract). */
    public Contract2 getInstrument() {
        return this;
    }

    public IssuerInfo getIssuerInfo() {
        return issuerInfo;
    }

    public double getLastFxPrice() {
        return lastFxPrice;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public LegList getLegs() {
        return legs;
    }

    public String getListingExchange() {
        return getPrimaryExchange();
    }

    /** The market data of the contract: its quote, session and whether its market is open. */
    public MarketData getMarket() {
        return getMarketData();
    }

    public double getMarketValue() {
        return marketValue;
    }

    public String getMaturity() {
        return maturity;
    }

    public String getName() {
        return name;
    }

    public Contract2 getNext() {
        return next;
    }

    public OptionChain getOptionChain() {
        return optionChain;
    }

    public optionmodel.HoverHandler getOptionModel() {
        return optionModel;
    }

    public OptionPanel getOptionPanel() {
        return optionPanel;
    }

    /** The security type (getSecType): the one the definition sets. */
    public OrderType getOrderType() {
        return getSecType();
    }

    public PMQuoteData getPMQuoteData() {
        return pMQuoteData;
    }

    public Contract2 getParent() {
        return parent;
    }

    public Permission getPermission() {
        return permission;
    }

    public PmData getPmData() {
        return pmData;
    }

    public PortfolioValues getPortfolioValues() {
        return portfolioValues;
    }

    /** The position held in the contract: the quantity of its position info. */
    public double getPosition() {
        return getPositionInfo().getPosition().getQuantity();
    }

    /** The position held in the contract: its total in the default account's book (an earlier session's part from the account feed, then the fills; flat while none). */
    public PositionInfo getPositionInfo() {
        AppContext app = AppContext.getInstance();
        talrenex.ContractTrades trades = app.getPositionBooks().getPositionBook(app.getDefaultAccountSpec()).getPosition(getConid());
        // its readers take only the quantity: the contract itself is the position's instrument
        return new PositionInfo(new talrenex.Position(null, trades == null ? 0.0 : trades.getPositionTotal(), 0.0));
    }

    public int getPositionKey() {
        return positionKey;
    }

    public int getPrecision() {
        return precision;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceDivisor() {
        return priceDivisor;
    }

    public double getPriceFactor() {
        return priceFactor;
    }

    /** The contract's price helper (its multiplier and price text), made with its first use. */
    public synchronized PriceHelper getPriceHelper() {
        if (priceHelper == null)
            priceHelper = new PriceHelper(this);
        return priceHelper;
    }

    /** The security type, under the name the portfolio's positions read it by (their kind, sort and combo text). */
    public OrderType getPriceSource() {
        return getSecType();
    }

    public String getRemark() {
        return remark;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public SecDef getSecDef() {
        return secDef;
    }

    /** The security definition the contract was made from (ContractCache keeps it with the contract). */
    public void setSecDef(SecDef secDef) {
        this.secDef = secDef;
    }

    public SecurityDef getSecurityDef() {
        return securityDef;
    }

    public SecurityDefinition getSecurityDefinition() {
        return securityDefinition;
    }

    public String getShortName() {
        return shortName;
    }

    public char getSide() {
        return side;
    }

    public SizeDisplay getSizeDisplay() {
        return sizeDisplay;
    }

    /** The contract's size format: its size display. */
    public SizeDisplay getSizeFormat() {
        return getSizeDisplay();
    }

    public SizeFormatter getSizeFormatter() {
        return sizeFormatter;
    }

    public double getSizeMultiplier() {
        return sizeMultiplier;
    }

    public Object getSlbData() {
        return slbData;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getStockConid() {
        return stockConid;
    }

    public int getUnderlyingConid() {
        return underlyingConid;
    }

    public String getUnderlyingSymbol() {
        return underlyingSymbol;
    }

    public String groupName() {
        return groupName;
    }

    public boolean hasAllocation() {
        return hasAllocation;
    }

    public boolean hasCostBasis() {
        return hasCostBasis;
    }

    public boolean hasDeepBook() {
        return hasDeepBook;
    }

    public boolean hasDeepData() {
        return hasDeepData;
    }

    public boolean hasDefaultSettings() {
        return hasDefaultSettings;
    }

    public boolean hasDefaults() {
        return hasDefaults;
    }

    public boolean hasDeltaNeutralLegs() {
        return hasDeltaNeutralLegs;
    }

    public boolean hasDisplayName() {
        return hasDisplayName;
    }

    public boolean hasExpireTime() {
        return hasExpireTime;
    }

    public boolean hasFlags() {
        return hasFlags;
    }

    public boolean hasLayoutExtension() {
        return hasLayoutExtension;
    }

    public boolean hasMdButtons() {
        return hasMdButtons;
    }

    public boolean hasNoDividends() {
        return hasNoDividends;
    }

    public boolean hasOptionalAttributes() {
        return hasOptionalAttributes;
    }

    public boolean hasPrice() {
        return hasPrice;
    }

    public boolean hasPrimaryExchange() {
        return getPrimaryExchange() != null && getPrimaryExchange().length() > 0;
    }

    public boolean hasRatio() {
        return hasRatio;
    }

    public boolean hasStatus() {
        return hasStatus;
    }

    public boolean isAggregated() {
        return aggregated;
    }

    /** Whether the contract is a combo: its security type is BAG (OrderType.COMBO). */
    public boolean isCombo() {
        return getSecType() == OrderType.COMBO;
    }

    public boolean isComboValid() {
        return comboValid;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isComposite() {
        return composite;
    }

    public boolean isDeepEnabled() {
        return deepEnabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEfp() {
        return efp;
    }

    public boolean isEfpEligible() {
        return efpEligible;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isExtended() {
        return extended;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isInactive() {
        return inactive;
    }

    public boolean isIslandRouted() {
        return islandRouted;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isLongPosition() {
        return longPosition;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isReleasable() {
        return releasable;
    }

    public boolean isRfq() {
        return rfq;
    }

    public boolean isRfqOrder() {
        return rfqOrder;
    }

    public boolean isRfqSent() {
        return rfqSent;
    }

    public boolean isRthDefault() {
        return rthDefault;
    }

    public boolean isShortPosition() {
        return shortPosition;
    }

    public boolean isSingle() {
        return single;
    }

    public boolean isSlbRestricted() {
        return slbRestricted;
    }

    public boolean isSpread() {
        return spread;
    }

    public boolean isStatusActive() {
        return statusActive;
    }

    /** Whether the contract is a stock: its security type is STK. */
    public boolean isStock() {
        return getSecType() == OrderType.STOCK;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isSweeping() {
        return sweeping;
    }

    public boolean isTemplate() {
        return template;
    }

    public boolean isTifImmediate() {
        return tifImmediate;
    }

    /** Whether the contract can be traded: its security type is one that trades (an index or news item is not). */
    public boolean isTradable() {
        return getSecType() != null && getSecType().isTradable();
    }

    /** True for a contract that can be traded; no contract is not. */
    public static boolean isTradable(Contract2 contract) {
        return contract != null && contract.isTradable();
    }

    public boolean isTradedMarket() {
        return tradedMarket;
    }

    /** A contract is valid when it is none of the placeholder contracts. */
    public boolean isValid() {
        return !isInvalid(this);
    }

    public boolean isWrapped() {
        return wrapped;
    }

    public String issuer() {
        return issuer;
    }

    public int key() {
        return key;
    }

    public ListingInfo listing() {
        return listing;
    }

    public String longName() {
        return longName;
    }

    public MarketInfo marketInfo() {
        return marketInfo;
    }

    public double multiplier() {
        return getContractSize();
    }

    public boolean needsRounding() {
        return needsRounding;
    }

    public boolean requiresQuote() {
        return requiresQuote;
    }

    /** The security type: the one the definition sets (getSecType); this class keeps no second copy. */
    public OrderType secType() {
        return getSecType();
    }

    public int secTypeCode() {
        return secTypeCode;
    }

    public void setConsolidatedValue(double consolidatedValue) {
        this.consolidatedValue = consolidatedValue;
    }

    public void setDeltaNeutralCreator(Object deltaNeutralCreator) {
        this.deltaNeutralCreator = deltaNeutralCreator;
    }

    public void setOptionModel(OptionModel optionModel) {
        this.optionModel = optionModel;
    }

    public void setValue(double value) {
        this.value = value;
        applyTick(value);
    }

    public double getValue() {
        return value;
    }

    public boolean supportsDvp() {
        return supportsDvp;
    }

    public boolean supportsFractions() {
        return supportsFractions;
    }

    public String thetaLabel() {
        return thetaLabel;
    }

    public boolean toDebugString() {
        return toDebugString;
    }

    /** The security type (getSecType), as secType() gives it. */
    public OrderType type() {
        return getSecType();
    }

    public boolean usesAlternateLayout() {
        return usesAlternateLayout;
    }

    public boolean usesQuotes() {
        return usesQuotes;
    }

    public String vegaLabel() {
        return vegaLabel;
    }

    /**
     * True for no contract at all and for the EMPTY and NONE placeholders.
     */
    public static boolean isEmpty(Contract2 contract) {
        return contract == null || contract == EMPTY || contract == NONE;
    }

    public static boolean isNull(Contract2 contract) {
        return contract == null || contract == NONE;
    }

    /**
     * True when there is no contract to read values from: none, NONE or NOT_APPLICABLE.
     */
    public static boolean isMissing(Contract2 contract) {
        return contract == null || contract == NONE || contract == NOT_APPLICABLE;
    }

    /**
     * A contract is invalid when it is missing or one of the placeholder contracts.
     */
    public static boolean isInvalid(Object contract) {
        return contract == null || contract == NONE || contract == EMPTY || contract == NOT_APPLICABLE;
    }

    /** The contract's details record, made with its first use. */
    public synchronized ContractInfo getInfo() {
        if (info == null)
            info = new ContractInfo(this);
        return info;
    }

    /** The size display of the view; the contract keeps one for all its views. */
    public SizeDisplay getSizeDisplay(TopView view) {
        return sizeDisplay;
    }

    public ExtendedSizeDisplay getExtendedSizeDisplay(TopView view) {
        return extendedSize;
    }

    /** Units one contract stands for: the definition's multiplier, 1 where it names none. */
    public double getContractSize() {
        String m = getMultiplier();
        try {
            return m == null || m.trim().length() == 0 ? 1 : Double.parseDouble(m.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Whether the contract is excluded; no contract is not. */
    public static boolean isExcluded(Contract2 contract) {
        return contract != null && contract.isExcluded();
    }

    /**
     * The contract's description: the stored text, else its terms (local symbol, or expiry, strike,
     * right and exchange); with the symbol in front when asked.
     */
    public String getDescription(boolean withSymbol) {
        String text = description;
        if (text == null || text.trim().length() == 0) {
            StringBuilder sb = new StringBuilder();
            if (getLocalSymbol() != null && getLocalSymbol().length() > 0 && !getLocalSymbol().equals(getSymbol()))
                sb.append(getLocalSymbol());
            else {
                if (getExpiry() != null && getExpiry().length() > 0)
                    sb.append(getExpiry());
                if (getStrike() != 0 && getStrike() != Double.MAX_VALUE)
                    sb.append(sb.length() > 0 ? " " : "").append(getStrike());
                if (getRight() != 0)
                    sb.append(sb.length() > 0 ? " " : "").append(getRight() == '1' ? 'C' : 'P');
            }
            if (getExchange() != null && getExchange().length() > 0)
                sb.append(sb.length() > 0 ? " " : "").append(getExchange());
            text = sb.toString();
        }
        if (!withSymbol || getSymbol() == null || getSymbol().length() == 0)
            return text;
        return text.length() == 0 ? getSymbol() : getSymbol() + " " + text;
    }

    /** The contract's security details as the size checks read them. */
    public SecurityInfo getSecurityInfo() {
        return new SecurityInfo(this);
    }

    /** The security details of a contract: its size rules. */
    public static class SecurityInfo {
        private final Contract2 contract;

        public SecurityInfo(Contract2 contract) {
            this.contract = contract;
        }

        /** Sizes may hold fractions of a unit where the contract or its size display allows them. */
        public SizeRules getSizeRules() {
            ExtendedSizeDisplay display = contract.getExtendedSize();
            return new SizeRules(contract.supportsFractions() || display != null && display.isFractional());
        }
    }

    public static class SizeRules {
        private final boolean fractional;

        public SizeRules(boolean fractional) {
            this.fractional = fractional;
        }

        public boolean isFractional() {
            return fractional;
        }
    }

    private boolean restricted;

    /** Whether the user may not get data for or trade the contract; the server's permissions set it. */
    public boolean isRestricted() {
        return restricted;
    }

    /** The contract's security id: the CUSIP of its security definition; null without a definition. */
    public String getSecIdValue() {
        return securityDefinition == null ? null : securityDefinition.getCusip();
    }

    /** The routes (exchange names) a BEST-routed contract takes, as the server sends them; null until it does. */
    private java.util.List routes;

    public java.util.List getRoutes() {
        return routes;
    }

    /** Whether the contract is listed on a routing exchange (SMART, BEST...) rather than on one market. */
    public boolean isVirtual() {
        return jfix.FixUtil.isVirtualExchange(getExchange());
    }

    /** A missing contract is not restricted. */
    public static boolean isRestricted(Contract2 contract) {
        return contract != null && contract.isRestricted();
    }

    /** The contract's symbol. */
    public String symbol() {
        return getSymbol();
    }

    /** The price rule of the contract's market, which formats its prices; null until the server sends it. */
    public MarketRule priceFormat() {
        return getMarketRule();
    }

    /** Writes order sizes for this contract. */
    public OrderSizeFormat sizeFormat() {
        return new OrderSizeFormat(this);
    }

    /**
     * Compares two prices of this contract (Numbers). Prices closer than half a unit of the
     * contract's last decimal place are the same price; without a precision only rounding noise is
     * ignored.
     */
    public java.util.Comparator getPriceComparator() {
        final double tolerance = precision > 0 ? 0.5 * Math.pow(10, -precision) : 1e-9;
        return new java.util.Comparator() {
            public int compare(Object a, Object b) {
                double x = ((Number) a).doubleValue();
                double y = ((Number) b).doubleValue();
                if (Math.abs(x - y) < tolerance) {
                    return 0;
                }
                return x < y ? -1 : 1;
            }
        };
    }

    /** True for a real contract, not none or one of the EMPTY and NONE placeholders. */
    public static boolean isDefined(Contract2 contract) {
        return !isEmpty(contract);
    }

    /** True for a contract on ISLAND or routed there (as DeepRecord decides). */
    public boolean isIsland() {
        return "ISLAND".equals(getExchange()) || isIslandRouted();
    }

    /** True for a real contract whose security type takes quotes (OrderType.quoteTypes()): one market data can be asked for. */
    public boolean isSubscribable() {
        if (isInvalid(this) || getConid() <= 0 || getSecType() == null)
            return false;
        return java.util.Arrays.asList(jfix.OrderType.quoteTypes()).contains(getSecType());
    }

    /** True once the contract is resolved (a real contract with its contract id), so its market data can be read. */
    public boolean isReady() {
        return !isUnresolved(this);
    }

    private final java.util.List quoteListeners = new java.util.concurrent.CopyOnWriteArrayList();
    private final LayoutExtension extension = new LayoutExtension();

    /** The listeners told of each feed event of the contract (fireFeedEvent). */
    public void addListener(QuoteListener listener) {
        if (!quoteListeners.contains(listener))
            quoteListeners.add(listener);
    }

    public void removeListener(QuoteListener listener) {
        quoteListeners.remove(listener);
    }

    /** A window that shows the contract (its contract listener) is kept with the contract's listeners. */
    public void addListener(ContractListener listener) {
        if (!quoteListeners.contains(listener))
            quoteListeners.add(listener);
    }

    public void removeListener(ContractListener listener) {
        quoteListeners.remove(listener);
    }

    public void fireFeedEvent(FeedEvent event) {
        for (java.util.Iterator it = quoteListeners.iterator(); it.hasNext();) {
            Object listener = it.next();
            if (listener instanceof QuoteListener)
                ((QuoteListener) listener).onFeedEvent(event);
        }
    }

    /** The listener watches the contract's market data at the priority (its observers). */
    public void addQuoteListener(QuoteListener listener, int priority) {
        MarketData md = getMarketData();
        if (md != null)
            md.addObserver(listener, priority);
    }

    public void removeQuoteListener(QuoteListener listener) {
        MarketData md = getMarketData();
        if (md != null)
            md.removeObserver(listener);
    }

    /** The listener is told of the contract's feed events (addListener). */
    public void attach(QuoteListener listener) {
        addListener(listener);
    }

    /** The row watches the contract's market data at its display type (the observer's priority), which the session then subscribes. */
    public void subscribe(QuoteRow row, int displayType) {
        MarketData md = getMarketData();
        if (md != null) {
            md.addObserver(row, displayType);
            md.updateSubscription();
        }
    }

    /** The row stops watching; the subscription ends with the last observer. */
    public void unsubscribe(RowSubscriber row) {
        MarketData md = getMarketData();
        if (md != null) {
            md.removeObserver(row);
            md.updateSubscription();
        }
    }

    /** The layout extension of an extended contract (isExtended). */
    public LayoutExtension getExtension() {
        return extension;
    }

    /** The same layout extension (the yield optimizer's legs reach it under this name). */
    public LayoutExtension getLayoutExtension() {
        return extension;
    }

    /** A municipal bond. */
    public boolean isMunicipal() {
        return getType() == OrderType.MUNICIPAL_BOND;
    }

    private final OlympiadInfo olympiadInfo = new OlympiadInfo();
    private CompositeInfo compositeInfo;
    private DeepRecord linkedDeepRecord;
    private String tradingClass;

    /** The trading competition the contract is part of (NONE for an ordinary contract). */
    public OlympiadInfo getOlympiadInfo() {
        return olympiadInfo;
    }

    /** The key of a composite contract (isComposite); null for any other. */
    public CompositeInfo getCompositeInfo() {
        return compositeInfo;
    }

    /** The deep record of the contract this one's book is linked to (cleared with it); null when none. */
    public DeepRecord getLinkedDeepRecord() {
        return linkedDeepRecord;
    }

    public String getTradingClass() {
        return tradingClass;
    }

    public void setTradingClass(String tradingClass) {
        this.tradingClass = tradingClass;
    }

    /** No book can be had for a missing or expired contract. */
    public static boolean isDeepDisabled(Contract2 contract) {
        return isInvalid(contract) || contract.isExpired();
    }

    /**
     * The contract's code as books and logs name it: symbol and security type, upper case without blanks,
     * with the exchange after them when asked.
     */
    public String getNormalizedCode(boolean withExchange) {
        StringBuilder sb = new StringBuilder(jutils.StringUtils.notNull(getSymbol()).trim().toUpperCase().replace(' ', '_'));
        if (getSecType() != null)
            sb.append('.').append(getSecType().fixCode());
        if (withExchange && getExchange() != null)
            sb.append('@').append(getExchange());
        return sb.toString();
    }

    /** The key of the contract's record of one market data type: "conid@exchange:TYPE". */
    public String getRecordKey(jccp.MarketDataType type) {
        return getConid() + "@" + getExchange() + ":" + type;
    }

    /** The trading competition of a contract. */
    public static class OlympiadInfo {
        private trader.olympiad.OlympiadType type = trader.olympiad.OlympiadType.NONE;

        public trader.olympiad.OlympiadType getType() {
            return type;
        }

        public void setType(trader.olympiad.OlympiadType type) {
            this.type = type;
        }
    }

    /** What identifies a composite contract: its key. */
    public static class CompositeInfo {
        private final Object key;

        public CompositeInfo(Object key) {
            this.key = key;
        }

        public Object getKey() {
            return key;
        }
    }

    private boolean locked;
    private boolean blocked;

    /** The contract's price rules. */
    public PriceRules getPriceRules() {
        return new PriceRules(this);
    }

    /** Whether the contract is locked against changes in the tables that hold it. */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Whether the contract's market data is blocked for the user (then it is not shown). */
    public static boolean isBlocked(Contract2 contract) {
        return !isInvalid(contract) && contract.blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    private final java.util.List portfolioRows = new java.util.concurrent.CopyOnWriteArrayList();

    /** The portfolio rows shown for the contract. */
    public void addRow(jalrotor.portfolio.PortfolioRow row) {
        if (!portfolioRows.contains(row))
            portfolioRows.add(row);
    }

    /** A portfolio row of the contract changed: the contract's listeners are told, as of a feed event of its data. */
    public void updateRow(jalrotor.portfolio.PortfolioRow row) {
        addRow(row);
        fireFeedEvent(getMarketData());
    }

    /** The security type of the contract traded: a contract's own type, an order's contract's type; NONE without one. */
    public OrderType getContractType() {
        Contract2 traded = getContract();
        OrderType type = traded == null ? null : traded.getType();
        return type != null ? type : OrderType.NONE;
    }

    private final ColumnValues columnValues = new ColumnValues();

    /** The values the contract keeps for table columns. */
    public ColumnValues getColumnValues() {
        return columnValues;
    }

    /** How the contract is shown (option mode or not). */
    public ViewState getViewState() {
        return new ViewState(this);
    }

    /** The colouring changed: the windows and rows that show the contract are told, as of a feed event of its data, and paint again. */
    public void refreshColors() {
        fireFeedEvent(getMarketData());
    }

    /** A contract made on the client (a valid contract no server definition gave a conid). */
    public static boolean isSynthetic(Contract2 contract) {
        return !isInvalid(contract) && contract.getConid() <= 0;
    }

    /** A contract the option model leaves without a value: none, one the server did not define, or no option. */
    public static boolean isEligible(Contract2 contract) {
        return isInvalid(contract) || isSynthetic(contract) || !contract.isOption();
    }

    /** Whether the contract trades in the base currency of the session's portfolio. */
    public static boolean isBaseCurrency(Contract2 contract) {
        if (isInvalid(contract)) return false;
        String base = AppContext.getInstance().getPortfolio().getBaseCurrency();
        return base != null && base.equals(contract.getCurrency());
    }

    /** The contract's currency against the portfolio's base currency. */
    public CurrencyDetails details() {
        return new CurrencyDetails(this);
    }

    public static class CurrencyDetails {
        private final Contract2 contract;

        public CurrencyDetails(Contract2 contract) {
            this.contract = contract;
        }

        /** Base-currency units for one unit of the contract's currency; Double.MAX_VALUE while unknown. */
        public double rate() {
            return convert(1.0);
        }

        /** A value in the contract's currency in the base currency; Double.MAX_VALUE while no rate is known. */
        public double convert(double value) {
            return AppContext.getInstance().getPortfolio().convert(value, contract.getCurrency());
        }
    }

    /** The description a row shows: in the editor the terms alone (the symbol is edited apart), else with the symbol; a mock row always names its symbol. */
    public String getDescription(boolean inEditor, boolean mock) {
        return getDescription(mock || !inEditor);
    }

    /** The name the security type gives the contract, then its exchange. */
    public String getDisplayName(boolean colorCode) {
        jfix.OrderType type = getSecType();
        String name = type == null ? (getSymbol() == null ? "" : getSymbol()) : type.formatName(this, colorCode);
        String exchange = getExchange();
        return exchange == null || exchange.length() == 0 ? name : name + " @" + exchange;
    }

    public void setComboDefinition(ComboDefinition comboDefinition) {
        this.comboDefinition = comboDefinition;
    }

    /** What depth subscriptions of the contract are shared by (its id and exchange), and the fields that describe it. */
    public Descriptor getDescriptor() {
        return new Descriptor(this);
    }

    public static class Descriptor {
        private final Contract2 contract;

        public Descriptor(Contract2 contract) {
            this.contract = contract;
        }

        /** The description fields the contract has a value for, in ContractFieldTag's order. */
        public ContractFieldTag[] getDescFields() {
            java.util.List fields = new java.util.ArrayList();
            if (contract.getSymbol() != null)
                fields.add(ContractFieldTag.TICKER);
            if (contract.getPrimaryExchange() != null && contract.getPrimaryExchange().length() > 0)
                fields.add(ContractFieldTag.LISTING_EXCHANGE);
            if (contract.getExchange() != null && contract.getExchange().length() > 0)
                fields.add(ContractFieldTag.DIRECTED_EXCHANGE);
            if (contract.getSecType() != null)
                fields.add(ContractFieldTag.ASSET_CLASS);
            if (contract.getExpiry() != null && contract.getExpiry().length() > 0)
                fields.add(ContractFieldTag.EXPIRATION_DATE);
            if (contract.getStrike() != 0 && contract.getStrike() != Double.MAX_VALUE)
                fields.add(ContractFieldTag.STRIKE_PRICE);
            if (contract.getRight() != 0)
                fields.add(ContractFieldTag.RIGHT);
            return (ContractFieldTag[]) fields.toArray(new ContractFieldTag[fields.size()]);
        }

        public boolean equals(Object o) {
            if (!(o instanceof Descriptor))
                return false;
            Descriptor d = (Descriptor) o;
            String exchange = contract.getExchange();
            return contract.getConid() == d.contract.getConid()
                    && (exchange == null ? d.contract.getExchange() == null : exchange.equals(d.contract.getExchange()));
        }

        public int hashCode() {
            String exchange = contract.getExchange();
            return contract.getConid() * 31 + (exchange == null ? 0 : exchange.hashCode());
        }

        /** The symbol of the contract described. */
        public String getSymbol() {
            return contract.getSymbol();
        }

        /** The contract's description. */
        public String getDescription() {
            return contract.getDescription();
        }
    }

    /** How an underlying price compares with the option's strike: in the money above it for a call, below it for a put. */
    public ColorRule getColorRule() {
        return new ColorRule(getRight());
    }

    public static class ColorRule {
        private final boolean call;

        public ColorRule(char right) {
            this.call = right == '1' || right == 'C' || right == 'c';
        }

        /** Positive when the option is in the money. */
        public int compare(double underlyingPrice, double strikePrice) {
            return call ? Double.compare(underlyingPrice, strikePrice) : Double.compare(strikePrice, underlyingPrice);
        }
    }

    /** The session's one instance of the contract (held by its id), so that windows can be found by it; the contract itself when none is held. */
    public static Contract2 normalize(Contract2 contract) {
        AppContext context = AppContext.getInstance();
        if (contract == null || context == null || context.getContractCache() == null)
            return contract;
        Contract2 held = context.getContractCache().getContract(contract.getConid());
        return held != null ? held : contract;
    }

    /**
     * The order size an amount of money buys or sells: the amount over the value of one contract
     * at the side's price (the ask for side '1', else the bid; the market price when that side has
     * none). 0 while no price is known.
     */
    public int calcQuantity(char side, double amount) {
        MarketData md = getMarketData();
        double price = side == '1' ? md.getAskPrice() : md.getBidPrice();
        if (!MarketData.isValid(price) || price <= 0)
            price = md.getPriceValue();
        double unit = price * multiplier();
        if (!MarketData.isValid(price) || unit <= 0 || !MarketData.isValid(amount))
            return 0;
        return (int) Math.floor(amount / unit);
    }

    /** The registry of the generic ticks subscribers ask of the contract: its generic tick set. */
    public GenericTickSet getTickRegistry() {
        return getGenericTicks();
    }

    /** The contract's market data session: its record, which tells whether it is subscribed. */
    public MarketData getSession() {
        return getMarketData();
    }

    /** The key a saved window keeps for the combo's data: its contract, terms and legs ("conid/ratio/side/exchange" each, ';' between). */
    public belvalio.ComboDataKey getComboData() {
        StringBuilder legs = new StringBuilder();
        ComboLegs comboLegs = getComboLegs();
        for (int i = 0; comboLegs != null && i < comboLegs.size(); i++) {
            jalrorio.ComboLeg leg = comboLegs.getLeg(i);
            if (legs.length() > 0)
                legs.append(';');
            legs.append(leg.getConId()).append('/').append(leg.getRatio()).append('/').append(leg.getSide()).append('/')
                    .append(leg.getExchange() == null ? "" : leg.getExchange());
        }
        return new belvalio.ComboDataKey(getConid(), getSecType() == null ? null : getSecType().getCode(), getExpiry(),
                getStrike(), getMultiplier(), legs.toString(), getRight() == 0 ? null : String.valueOf(getRight()), getExchange());
    }

    /** The money value of one price unit of one contract: its multiplier. */
    public double getPriceMultiplier() {
        return multiplier();
    }

    /** Units in one lot (the size multiplier book sizes are scaled by); 1 where the contract sets none. */
    public int getLotSize() {
        int lot = (int) getSizeMultiplier();
        return lot > 0 ? lot : 1;
    }

    /** Runs tasks once the contract's quotes hold a price of a type (or at a timeout): its QuoteWait. */
    public QuoteWait getExecutor() {
        return new QuoteWait(this);
    }

    private final java.util.Map histograms = new java.util.HashMap();

    /**
     * The contract's price histogram for the period (by volume or by count): one per period and
     * kind, kept, so the listeners a chart adds stay on the data it later asks again. The delayed
     * policy is what a request for the data takes.
     */
    public synchronized HistogramData getHistogramData(solleza.settings.TimePeriod period, boolean usesVolume,
            jclient.record.DelayedPolicy policy) {
        Object key = java.util.Arrays.asList(new Object[] { period, Boolean.valueOf(usesVolume) });
        HistogramData data = (HistogramData) histograms.get(key);
        if (data == null) {
            data = new HistogramData();
            histograms.put(key, data);
        }
        return data;
    }

    /** The contract's price type as the book reads it: 0, prices as quoted (no security definition of this build names another). */
    public int getPriceType() {
        return 0;
    }

    /** Whether the other is the same contract: the same one, or one with the same contract id. */
    public boolean isSameAs(Contract2 other) {
        if (other == this) return true;
        return other != null && getConid() > 0 && getConid() == other.getConid();
    }

    /** The exchange the contract's orders are directed to (its exchange, as its description shows it); null when routed SMART. */
    public String getDirectedExchange() {
        String exchange = getExchange();
        return "SMART".equals(exchange) ? null : exchange;
    }

    private final OptionTickData tickData = new OptionTickData();
    private final OptionStats optionStats = new OptionStats();
    private final BondAnalytics analytics = new BondAnalytics();
    private DeepRecord deepRecord;

    /** The option statistics (volumes, open interest, implied volatility) that generic ticks bring. */
    public OptionTickData getTickData() {
        return tickData;
    }

    /** What the option statistics allow (volatility change sent, option model may fill it). */
    public OptionStats getOptionStats() {
        return optionStats;
    }

    /** The bond analytics (convexity, duration, hedge ratio, OAS, value of a basis point) sent for the contract. */
    public BondAnalytics getAnalytics() {
        return analytics;
    }

    /** The contract's quote: its market data record, which holds its one quote. */
    public MarketData getQuote() {
        return getMarketData();
    }

    /** The quote before the last bid/ask change of the contract's market data (getBid()/getAsk()); null before one. */
    public MarketData getPreviousQuote() {
        return getMarketData().previousQuote;
    }

    /** The contract's market depth record: the linked one where one is set, else its own, made with its first use. */
    public synchronized DeepRecord getDeepRecord() {
        if (getLinkedDeepRecord() != null)
            return getLinkedDeepRecord();
        if (deepRecord == null)
            deepRecord = new DeepRecord(this);
        return deepRecord;
    }

    /**
     * The key that names the contract in sets of contracts (delayed data, news selections): its
     * ContractKey. Declared as Object because an Order answers its OrderKey under this name.
     */
    public Object getKey() {
        return new ContractKey(getConid());
    }

    /** Whether the contract's market is closed (no contract counts as not closed). */
    public static boolean isClosed(Contract2 contract) {
        return contract != null && contract.getMarketData().isClosed();
    }

    /** Whether the contract has position greeks to show: the session's account holds it and its option model came. */
    public boolean hasPositionGreeks() {
        AppContext app = AppContext.getInstance();
        if (app == null || getConid() <= 0 || !(getOptionModel() instanceof optionmodel.OptionModel))
            return false;
        return app.getPositionBooks().getPositionBook(app.getDefaultAccountSpec()).getPosition(getConid()) != null;
    }

    private ScanData scanData;
    private PriceFormatter priceFormatter;

    /** The quote of the scan result the contract stands in; null outside scan results. */
    public ScanData getScanData() {
        return scanData;
    }

    /** Writes the contract's prices (its market rule) and knows their money multiplier. */
    public synchronized PriceFormatter getPriceFormatter() {
        if (priceFormatter == null)
            priceFormatter = new PriceFormatter(this);
        return priceFormatter;
    }

    private BondDetails bondDetails;

    /** The bond's terms (coupon, payments, ratings, listing); null for a contract that is no bond. */
    public BondDetails getBondDetails() {
        return bondDetails;
    }

    /** The rule the contract's VWAP is written by: its price rule. */
    public MarketRule getVwapFormat() {
        return priceFormat();
    }

    /** Whether there is no contract to read values from: none or one of the placeholders. */
    public static boolean isUnavailable(Contract2 contract) {
        return isInvalid(contract);
    }

    private SizeDisplay altBidSizeDisplay;

    /** The bid size display used where the bid's own display falls back to another one. */
    public SizeDisplay getAltBidSizeDisplay() {
        return altBidSizeDisplay != null ? altBidSizeDisplay : getBidSizeDisplay();
    }

    private Contract2 wrapper;

    /** The contract a wrapped contract stands for (its wrapper); null for one that is not wrapped. */
    public Contract2 getWrapper() {
        return wrapper;
    }

    private final java.util.List acceptors = new java.util.ArrayList();

    /** Acceptors waiting on a query that this contract answered; they stay attached until the query is complete. */
    public synchronized void addAcceptor(trader.common.data.SecurityAcceptor acceptor) {
        if (!acceptors.contains(acceptor))
            acceptors.add(acceptor);
    }

    public synchronized void removeAcceptor(trader.common.data.SecurityAcceptor acceptor) {
        acceptors.remove(acceptor);
    }

    /** Marks the contract complete: its definition is whole and it may be quoted and traded (isComplete). */
    public void complete() {
        this.complete = true;
    }

    private final java.util.List dependents = new java.util.ArrayList();

    /** References waiting on this contract (while its hierarchy is resolved); each is kept once. */
    public synchronized void addDependent(Object dependent) {
        if (!dependents.contains(dependent))
            dependents.add(dependent);
    }

    public synchronized void removeDependent(Object dependent) {
        dependents.remove(dependent);
    }

    public synchronized java.util.List getDependents() {
        return new java.util.ArrayList(dependents);
    }

    /** Finds this contract's underlying. */
    public UnderlyingResolver getUnderlyingResolver() {
        return new UnderlyingResolver(this);
    }

    private DeepRecord signalBook;

    /** The depth book a second (signal) vendor feeds for this contract beside its own; null until one is started. */
    public DeepRecord getSignalBook() {
        return signalBook;
    }

    public void setSignalBook(DeepRecord signalBook) {
        this.signalBook = signalBook;
    }

    private final java.util.List users = new java.util.ArrayList();
    private PriceData priceData;

    /** Those that use the contract now (a price request, a calculation); each is kept once. */
    public synchronized void addUser(ContractUser user) {
        if (!users.contains(user))
            users.add(user);
    }

    public synchronized void removeUser(ContractUser user) {
        users.remove(user);
    }

    /** The contract's prices, and one-shot requests for them. */
    public synchronized PriceData getPriceData() {
        if (priceData == null)
            priceData = new PriceData(this);
        return priceData;
    }

    /** Which of the contract's market data can be watched: quotes, last trade, volume. */
    public DataPermissions getPermissions() {
        return new DataPermissions(this);
    }

    /** The callback gets the contract at the end of this contract's underlying chain (this one when it has no underlying). */
    public void queryUltimateUnderlying(trader.common.data.ContractCallback callback) {
        getUnderlyingResolver().resolveUltimate(callback);
    }

    private final TickerData tickerData = new TickerData();

    /** What the warrant feed tells of the contract (its implied volatility information). */
    public TickerData getTickerData() {
        return tickerData;
    }

    /** Whether a listing is the preferred one of a symbol listed on several exchanges: the routing exchanges are. */
    public static boolean isPreferred(String symbol, String exchange) {
        return jfix.FixUtil.isPreferredExchange(exchange);
    }
    /**
     * The contract's terms as a line of text: its local symbol, or expiry, strike and right; with the
     * security type in front when asked. Symbol and exchange are left to the caller.
     */
    public String getDetails(boolean withType) {
        StringBuilder sb = new StringBuilder();
        if (withType && getSecType() != null)
            sb.append(getSecType().getName());
        if (getLocalSymbol() != null && getLocalSymbol().length() > 0 && !getLocalSymbol().equals(getSymbol()))
            sb.append(sb.length() > 0 ? " " : "").append(getLocalSymbol());
        else {
            if (getExpiry() != null && getExpiry().length() > 0)
                sb.append(sb.length() > 0 ? " " : "").append(getExpiry());
            if (getStrike() != 0 && getStrike() != Double.MAX_VALUE)
                sb.append(sb.length() > 0 ? " " : "").append(getStrike());
            if (getRight() != 0)
                sb.append(sb.length() > 0 ? " " : "").append(getRight() == '1' ? 'C' : 'P');
        }
        return sb.toString();
    }
    private EfpInfo efpInfo;

    /** The EFP information of the contract (its orders in the session's book); null when it is no EFP. */
    public synchronized EfpInfo getEfpInfo() {
        if (!isEfp())
            return null;
        if (efpInfo == null)
            efpInfo = new EfpInfo(this);
        return efpInfo;
    }
    private String label;

    /** The text a row shows for the contract in place of its quotes (a label row); null for a plain contract. */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The contract's quotes: those each view shows, and the wait for them. */
    public QuoteWait getQuotes() {
        return new QuoteWait(this);
    }

    /** The delay state of the contract's quote (isDelayed, isDelayAllowed): its market data. */
    public MarketData getDelayState() {
        return getMarketData();
    }

    /**
     * How the contract's market data of the type stands, as the diagnostics show it: "ready" once its
     * data came, "rejected" when the server refused it, "subscribed" while it is asked for, else "none".
     */
    public String getAccessLevel(jccp.MarketDataType type) {
        MarketData md = getMarketData();
        if (md.isConfirmed(type))
            return "ready";
        if (md.isRejected() && type != jccp.MarketDataType.FROZEN_TOP)
            return "rejected";
        return md.isSubscribed(type) ? "subscribed" : "none";
    }

    /** The contract's status as the diagnostics show it: expired, inactive or active, as the server marked it. */
    public String getStatus() {
        if (isExpired())
            return "expired";
        if (isInactive())
            return "inactive";
        return isStatusActive() ? "active" : "unknown";
    }

    /** A combo, spread or EFP is priced as a difference, so its bid and ask may be zero or below. */
    public boolean allowsNegativePrices() {
        return isCombo() || getSecType() == OrderType.SPREAD || isEfp();
    }

    /** The key of the book trader portfolio the contract belongs to: its symbol on its own exchange. */
    public String portfolioKey() {
        return portfolioKeyOn(getExchange());
    }

    /** The key of the portfolio of the contract's symbol on the exchange. */
    public String portfolioKeyOn(String exchange) {
        return getSymbol() + "@" + exchange;
    }

    /** The key the permission checks know the contract by: its contract id and exchange. */
    public String getContractKey() {
        return getConid() + "." + getExchange();
    }

    /** A directed exchange (one market, not a routing one such as SMART) is shown after the exchange prefix. */
    public boolean hasExchangePrefix() {
        return !isVirtual();
    }

    /** No contract, or a placeholder, shows no details of its exchange. */
    public static boolean hidesExchange(Contract2 contract) {
        return isInvalid(contract);
    }

    /** Whether the contract names its exchange. */
    public boolean hasExchangeInfo() {
        return getExchange() != null && getExchange().length() > 0;
    }

    /** The exchanges the contract trades on, as its exchange list gives them; null until the server sends it. */
    public String getExchangeDetails() {
        return getExchangeList();
    }

    /** Whether an order can take the size: its size display finds it valid. */
    public boolean acceptsSize(int size) {
        return getSizeDisplay().isValidSize(size);
    }

    /** The contract's id: its conid (a shares window's event names the contract it switches to). */
    public int getId() {
        return getConId();
    }

    /** The size of the position held in the contract, in units: long or short alike. */
    public int getSize() {
        return (int) Math.abs(getPosition());
    }

    /** A missing contract, or one the server marks as not supported, is not offered for trading. */
    public static boolean isUnsupported(Contract2 contract) {
        return contract == null || !contract.isSupported();
    }

    /** The price magnifier of the contract's market rule (prices are shown times it); 1 without a rule. */
    public int getMagnifier() {
        MarketRule rule = getMarketRule();
        return rule == null ? 1 : (int) rule.getPriceMagnifier();
    }

    /** The strike for display, as a contract descriptor gives it; blank when it is unset. */
    public String getStrikeText() {
        double strike = getStrike();
        return strike == Double.MAX_VALUE || Double.isNaN(strike) ? "" : new java.text.DecimalFormat("0.########").format(strike);
    }

    /** The contract's quote request, as the RFQ monitor shows it; null while the contract is no quote request. */
    public RfqDetails getRfqDetails() {
        return isRfq() ? new RfqDetails(this) : null;
    }

    /** A quote request on a contract: the sizes its quote stands for. */
    public static class RfqDetails {
        private final Contract2 contract;

        public RfqDetails(Contract2 contract) {
            this.contract = contract;
        }

        public RfqSizes getSizes() {
            return new RfqSizes(contract);
        }
    }

    /** The sizes of a quote request's quote: the buy side's is its bid size, the sell side's its ask size. */
    public static class RfqSizes {
        private final Contract2 contract;

        public RfqSizes(Contract2 contract) {
            this.contract = contract;
        }

        public double getBuySize() {
            return contract.getMarketData().getBidSize();
        }

        public double getSellSize() {
            return contract.getMarketData().getAskSize();
        }

        public String getBuySizeText() {
            return feature.market.SizeFormatter.format(contract.getSecurityInfo().getSizeRules(), getBuySize(), 0, true);
        }

        public String getSellSizeText() {
            return feature.market.SizeFormatter.format(contract.getSecurityInfo().getSizeRules(), getSellSize(), 0, true);
        }
    }

    /** The definition of a combination that has none of its own: keyed by its legs (getComboData()), in no store; null without legs. */
    public ComboDefinition getDefaultComboDefinition() {
        if (!isCombo() || getComboLegs() == null || getComboLegs().isEmpty())
            return null;
        return new ComboDefinition(null, getComboData());
    }

    /** A combination hedged delta neutral has the creator of its delta-neutral order (setDeltaNeutralCreator). */
    public boolean isDeltaNeutral() {
        return deltaNeutralCreator instanceof DeltaNeutralOrderCreator;
    }

    /** The creator of the delta-neutral order, with its combo delta and hedge price; null when not delta neutral. */
    public DeltaNeutralOrderCreator getDeltaNeutral() {
        return isDeltaNeutral() ? (DeltaNeutralOrderCreator) deltaNeutralCreator : null;
    }

    /** The contract as a custom one, made on the client (isSynthetic); null for one the server defined. */
    public Contract2 customContract() {
        return isSynthetic(this) ? this : null;
    }

    /**
     * Whether an auto combo can be attached to an order of the contract. Nothing in this program builds one
     * (AutoComboLmtAction and AutoComboMktAction stay disabled), so no contract supports it.
     */
    public boolean supportsAutoCombo() {
        return false;
    }

    /** The contract as a company identifier row: its conid (the fundamentals' company lists). */
    public ContractRow getIdentifier() {
        return new ContractRow(getConid());
    }

    private final DisplayOptions displayOptions = new DisplayOptions();

    /** How the contract's values are shown: with or without value arrows (the High column's text). */
    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    public static class DisplayOptions {
        private boolean arrowsEnabled;

        public boolean isArrowsEnabled() {
            return arrowsEnabled;
        }
    }

    private final PriceOptions priceOptions = new PriceOptions();

    /** How the contract's prices are shown: with or without their size (the Last column's text). */
    public PriceOptions getPriceOptions() {
        return priceOptions;
    }

    public static class PriceOptions {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** How the contract is displayed: its market data record, which says whether it is highlighted. */
    public MarketData getDisplayInfo() {
        return getMarketData();
    }

    /** The scanner location the contract trades in; no definition names one, so it has none. */
    private String locationCode;

    public String getLocationCode() {
        return locationCode;
    }

    /** Whether the contract is a composite one (isComposite); false for none. */
    public static boolean isComposite(Contract2 contract) {
        return contract != null && contract.isComposite();
    }

    /** The security types (jfix.SecType) the contract is of; none is set by a definition yet. */
    private final java.util.Set typeSet = new java.util.HashSet();

    public java.util.Set getTypeSet() {
        return typeSet;
    }

    /** The session's order defaults for the contract: those of its symbol under its security type, else of its type, else the root preset. */
    public belvalio.OrderDefault getDefaults() {
        return getAppContext().getOrderDefaults().find(getSecType(), getSymbol());
    }

    /** The contract's size rules (its security info's). */
    public SizeRules getSizeRules() {
        return getSecurityInfo().getSizeRules();
    }

    /** How the contract's sizes show: its size display. */
    public SizeDisplay getSizeSettings() {
        return getSizeDisplay();
    }

    /** Whether the contract's orders may be routed SMART: it is listed on a routing exchange, or its routes name SMART. */
    public boolean isSmartRoutable() {
        return isVirtual() || routes != null && routes.contains("SMART");
    }

    // The field of the market data the next value (setValue) goes to, as addTick named it.
    private String tickField;

    /** The next value (setValue) is the tick of the field the source names (BID, ASK, LAST, BID_SIZE ...). */
    public synchronized void addTick(UniqueId localTag, jccp.MarketDataType type, String source) {
        tickField = source;
    }

    private synchronized void applyTick(double value) {
        MarketData md = getMarketData();
        if (tickField == null || md == null)
            return;
        if ("BID".equals(tickField))
            md.setBidPrice(value);
        else if ("ASK".equals(tickField))
            md.setAskPrice(value);
        else if ("LAST".equals(tickField))
            md.setLastPrice(value);
        else if ("BID_SIZE".equals(tickField))
            md.setBidSize((int) value);
        else if ("ASK_SIZE".equals(tickField))
            md.setAskSize((int) value);
        else if ("LAST_SIZE".equals(tickField))
            md.setLastSize((int) value);
        else if ("VOLUME".equals(tickField))
            md.setVolume(value);
        else if ("HIGH".equals(tickField))
            md.setHighPrice(value);
        else if ("LOW".equals(tickField))
            md.setLowPrice(value);
        else if ("CLOSE".equals(tickField)) {
            md.setClosePrice(value);
            md.setYesterdayClose(value);
        }
        tickField = null;
    }

    /** The contract's book (its depth record). */
    public DeepRecord getDeepBook() {
        return getDeepRecord();
    }

    private MarketGroup marketGroup;

    /** The market group the contract's data is served in; null when its definition names none. */
    public MarketGroup getMarketGroup() {
        return marketGroup;
    }

    /** The kind of account the contract trades in (code 2: restricted to the firm); the plain kind unless set. */
    public AccountKind getAccountType() {
        return accountKind;
    }

    private AccountKind accountKind = AccountKind.PLAIN;

    /** Whether the contract is traded under per-account permissions (checked before a what-if). */
    public boolean isAccountSupported() {
        return accountSupported;
    }

    private boolean accountSupported;

    public static class AccountKind {
        public static final AccountKind PLAIN = new AccountKind(0);

        private final int code;

        public AccountKind(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ContractNews news = new ContractNews();

    /** The contract's news items. */
    public ContractNews getNews() {
        return news;
    }

    /** How the contract shows as an EFP. */
    public EfpDisplay getEfpDisplay() {
        return new EfpDisplay(this);
    }

    /** Writes the contract's types to the log: its security type and the types of its definition. */
    public void printIbTypes() {
        jutils.StringUtils.log("Types of " + getDescription(true) + ": " + getSecType() + " " + Sd());
    }

    /** The contract's top of book market data. */
    public MarketData getTopMktData() {
        return getMarketData();
    }

    private static final DividendModel DIVIDEND_MODEL = new DividendModel();

    /** Whether dividends apply to the contract. */
    public DividendModel dividendModel() {
        return DIVIDEND_MODEL;
    }

    /** The contract id (getConid). */
    public int conid() {
        return getConid();
    }

    /** The legs of the combination this contract was built for (InstrumentFactory.buildContract). */
    public void setComboInfo(ComboInfo comboInfo) {
        this.comboInfo = comboInfo;
    }

    private final OrderOptions orderOptions = new OrderOptions();

    /** The order options the contract's orders carry (WHATIF: they are what-if orders). */
    public OrderOptions getOrderOptions() {
        return orderOptions;
    }

    /** The contract's display record (its market data), whose refresh redraws the rows showing it. */
    public MarketData getView() {
        return getDisplayInfo();
    }

    /** When the session made the contract (its definition came). */
    private final long timestamp = System.currentTimeMillis();

    public long timestamp() {
        return timestamp;
    }

    /** The task that held the handle on the contract is done: the handle's cleanup runs (once). */
    public void release(CleanupHandle handle) {
        Runnable cleanup = handle == null ? null : handle.take();
        if (cleanup != null)
            cleanup.run();
    }

    /** Runs the task on the contract, then releases the handle (also when the task fails). */
    public Runnable withCleanup(Runnable task, CleanupHandle handle) {
        return new CleanupRunnable(this, task, handle);
    }

    /** The contract's market rule is set again from its definition. */
    public void updateMarketRule() {
        if (getSecDef() != null && getSecDef().getMarketRule() != null)
            setMarketRule(getSecDef().getMarketRule());
    }

    private jbasket.Basket basket;

    /** The basket a basket contract stands for; a new, empty one until it is given one. */
    public synchronized jbasket.Basket getBasket() {
        if (basket == null)
            basket = new jbasket.Basket();
        return basket;
    }

    public void setUnderlyingConid(int underlyingConid) {
        this.underlyingConid = underlyingConid;
    }

    public void setExchangeList(String exchangeList) {
        this.exchangeList = exchangeList;
    }
}
