package jfix;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import feature.description.EntryList;
import feature.description.ValueEntry;
import jccp.MarketDataType;
import jclient.Contract2;
import jclient.ContractFieldTag;
import jibtypes.OrderStyle;
import talrenex.ExecDetail;
import talrenex.ExecReportElement;
import trader.common.tag.TagConstants;

/**
 * The catalogue of security, order and row types that the client and the server exchange
 * (FIX tag 167 for security types). Each constant carries its code, display name and traits.
 */
public class OrderType extends OrderStyle {
    static final int DERIVATIVE = 1;
    static final int EXPIRY = 2;
    static final int STRIKE = 4;
    static final int RIGHT = 8;
    static final int EQUITY = 16;
    static final int GROUP = 32;
    static final int SIMPLE = 64;
    static final int EXCHANGELESS = 128;
    static final int CONTRACT = 256;
    static final int NO_SIZE = 512;
    static final int NOT_TRADABLE = 1024;
    static final int INFO = 2048;
    static final int QUOTE = 4096;

    private static final Map<String, OrderType> BY_CODE = new LinkedHashMap<String, OrderType>();
    private static final List<OrderType> ALL = new ArrayList<OrderType>();

    // security types
    public static final OrderType STOCK = new OrderType("STK", "Stock", CONTRACT | EQUITY | SIMPLE | QUOTE);
    public static final OrderType OPTION = new OrderType("OPT", "Option", CONTRACT | DERIVATIVE | EXPIRY | STRIKE | RIGHT | QUOTE);
    public static final OrderType FUTURE = new OrderType("FUT", "Future", CONTRACT | DERIVATIVE | EXPIRY | QUOTE);
    public static final OrderType FUTURE_OPTION = new OrderType("FOP", "Futures Option", CONTRACT | DERIVATIVE | EXPIRY | STRIKE | RIGHT | QUOTE);
    public static final OrderType CASH = new OrderType("CASH", "Forex", CONTRACT | SIMPLE | QUOTE);
    public static final OrderType BOND = new OrderType("BOND", "Bond", CONTRACT | SIMPLE | QUOTE);
    public static final OrderType BILL = new OrderType("BILL", "Bill", CONTRACT | SIMPLE);
    public static final OrderType MUNICIPAL_BOND = new OrderType("MUNI", "Municipal Bond", CONTRACT | SIMPLE);
    public static final OrderType WARRANT = new OrderType("WAR", "Warrant", CONTRACT | DERIVATIVE | EXPIRY | STRIKE | RIGHT | QUOTE);
    public static final OrderType INDEX = new OrderType("IND", "Index", CONTRACT | SIMPLE | NO_SIZE | NOT_TRADABLE | QUOTE);
    public static final OrderType COMMODITY = new OrderType("CMDTY", "Commodity", CONTRACT | SIMPLE);
    public static final OrderType MUTUAL_FUND = new OrderType("FUND", "Mutual Fund", CONTRACT | SIMPLE | EXCHANGELESS);
    public static final OrderType CFD = new OrderType("CFD", "CFD", CONTRACT | QUOTE);
    public static final OrderType COMBO = new OrderType("BAG", "Combo", CONTRACT | GROUP);
    public static final OrderType BASKET = new OrderType("BSK", "Basket", GROUP);
    public static final OrderType SPREAD = new OrderType("SPREAD", "Spread", GROUP);
    public static final OrderType NEWS = new OrderType("NEWS", "News", EXCHANGELESS | NO_SIZE | NOT_TRADABLE | INFO);
    public static final OrderType SLB = new OrderType("SLB", "Securities Lending", CONTRACT);
    public static final OrderType SECURITIES_LENDING = SLB;
    // the names the code also uses for the same security types
    public static final OrderType STK = STOCK;
    public static final OrderType FUT = FUTURE;
    public static final OrderType FUTURES = FUTURE;
    public static final OrderType WAR = WARRANT;
    public static final OrderType IND = INDEX;
    public static final OrderType BAG = COMBO;
    public static final OrderType e = OPTION;
    public static final OrderType j = COMBO;

    // order types
    public static final OrderType MARKET = new OrderType("MKT", "Market", 0);
    public static final OrderType LIMIT = new OrderType("LMT", "Limit", 0);
    public static final OrderType STOP = new OrderType("STP", "Stop", 0);
    public static final OrderType TRAIL = new OrderType("TRAIL", "Trailing", 0);
    public static final OrderType PEG = new OrderType("PEG", "Pegged", 0);
    public static final OrderType BLOCK = new OrderType("BLOCK", "Block", 0);
    public static final OrderType UNIT = new OrderType("UNIT", "Unit", 0);
    public static final OrderType SMART = new OrderType("SMART", "Smart", 0);
    public static final OrderType ROUTED = new OrderType("ROUTED", "Routed", 0);
    public static final OrderType MODIFY = new OrderType("MODIFY", "Modify", 0);
    public static final OrderType LOOKUP = new OrderType("LOOKUP", "Lookup", 0);
    public static final OrderType VARIANT = new OrderType("VARIANT", "Variant", 0);
    public static final OrderType BASE = new OrderType("BASE", "Base", 0);
    public static final OrderType REGULAR = new OrderType("REGULAR", "Regular", 0);
    public static final OrderType DEPTH = new OrderType("DEPTH", "Depth", 0);
    public static final OrderType SESSION_ONLY = new OrderType("SESSION", "Session Only", 0);
    public static final OrderType FIXED_SIZE = new OrderType("FIXED", "Fixed Size", 0);
    public static final OrderType DEFAULT_TYPE = new OrderType("DEFAULT_TYPE", "Default Type", 0);
    public static final OrderType ALT_TYPE = new OrderType("ALT_TYPE", "Alternative Type", 0);

    // kinds of rows, prices, sources and requests
    public static final OrderType NONE = new OrderType("", "", NOT_TRADABLE);
    public static final OrderType UNSET = new OrderType("UNSET", "", NOT_TRADABLE);
    public static final OrderType INVALID = new OrderType("INVALID", "Invalid", NOT_TRADABLE);
    public static final OrderType BLANK = new OrderType("BLANK", "", NOT_TRADABLE);
    public static final OrderType ANY = new OrderType("*", "Any", 0);
    public static final OrderType DEFAULT = new OrderType("DEFAULT", "Default", 0);
    public static final OrderType DEFAULT_PARENT = new OrderType("DEFAULT_PARENT", "Default Parent", 0);
    public static final OrderType DEFAULT_FILTER = new OrderType("DEFAULT_FILTER", "Default Filter", 0);
    public static final OrderType LIVE = new OrderType("LIVE", "Live", 0);
    public static final OrderType FILLED = new OrderType("FILLED", "Filled", 0);
    public static final OrderType CLOSE = new OrderType("CLOSE", "Close", 0);
    public static final OrderType UNPRICED = new OrderType("UNPRICED", "Unpriced", 0);
    public static final OrderType NON_CHARTABLE = new OrderType("NON_CHARTABLE", "Not Chartable", 0);
    public static final OrderType SCALED_PRICE = new OrderType("SCALED_PRICE", "Scaled Price", 0);
    public static final OrderType QUOTE_ONLY = new OrderType("QUOTE_ONLY", "Quote Only", NOT_TRADABLE);
    public static final OrderType COMPOSITE = new OrderType("COMPOSITE", "Composite", GROUP);
    public static final OrderType EXCLUDED = new OrderType("EXCLUDED", "Excluded", 0);
    public static final OrderType NO_ALLOCATION = new OrderType("NO_ALLOCATION", "No Allocation", 0);
    public static final OrderType STANDARD = new OrderType("STANDARD", "Standard", 0);
    public static final OrderType BASIC = new OrderType("BASIC", "Basic", 0);
    public static final OrderType REBALANCE = new OrderType("REBALANCE", "Rebalance", 0);
    public static final OrderType PRIMARY = new OrderType("PRIMARY", "Primary", 0);
    public static final OrderType SECONDARY = new OrderType("SECONDARY", "Secondary", 0);
    public static final OrderType INVERTED = new OrderType("INVERTED", "Inverted", 0);
    public static final OrderType SMART_ROUTED = new OrderType("SMART_ROUTED", "Smart Routed", 0);
    public static final OrderType ANY_EXCHANGE = new OrderType("ANYEXCH", "Any Exchange", 0);
    public static final OrderType SINGLE_PRICE = new OrderType("SINGLE_PRICE", "Single Price", 0);
    public static final OrderType FLAGGABLE = new OrderType("FLAGGABLE", "Flaggable", 0);
    public static final OrderType FRACTIONAL = new OrderType("FRACTIONAL", "Fractional", 0);
    public static final OrderType LEGGED = new OrderType("LEGGED", "Legged", 0);
    public static final OrderType NO_CURRENCY = new OrderType("NO_CURRENCY", "No Currency", 0);
    public static final OrderType TARGET_TYPE = new OrderType("TARGET", "Target", 0);
    public static final OrderType PLAIN = new OrderType("PLAIN", "Plain", 0);
    public static final OrderType STOCK_DETAILS = new OrderType("STK_DETAILS", "Stock Details", 0);

    private final String code;
    private final String name;
    private final int flags;
    private final int id;

    /** For the subclasses that describe one type in their own overrides. */
    protected OrderType() {
        this.code = null;
        this.name = null;
        this.flags = CONTRACT;
        this.id = -1;
    }

    private OrderType(String code, String name, int flags) {
        this.code = code;
        this.name = name;
        this.flags = flags;
        this.id = ALL.size();
        ALL.add(this);
        BY_CODE.put(code, this);
    }

    private boolean has(int flag) {
        return (flags & flag) != 0;
    }

    /** The type of the code, or null when no type has it. */
    public static OrderType parse(String code) {
        if (code == null) {
            return null;
        }
        OrderType type = BY_CODE.get(code.trim().toUpperCase());
        return type != null ? type : BY_CODE.get(code.trim());
    }

    /** The type of the code; an unknown code gives INVALID when strict, else NONE. */
    public static OrderType parse(String code, boolean strict) {
        OrderType type = parse(code);
        if (type != null) {
            return type;
        }
        return strict ? INVALID : NONE;
    }

    public static OrderType fromString(String code) {
        return parse(code);
    }

    public static OrderType fromString(String code, boolean strict) {
        return parse(code, strict);
    }

    /** The code of a known type name, else the name in upper case. */
    public static String formatSymbol(String typeName) {
        if (typeName == null) {
            return null;
        }
        OrderType type = parse(typeName);
        return type != null && type.code != null ? type.code : typeName.trim().toUpperCase();
    }

    /** The security types a quote can be asked for. */
    public static OrderType[] quoteTypes() {
        List<OrderType> list = new ArrayList<OrderType>();
        for (OrderType type : ALL) {
            if (type.has(QUOTE)) {
                list.add(type);
            }
        }
        return list.toArray(new OrderType[list.size()]);
    }

    public static boolean isComposite(OrderType type) {
        return type != null && type.isGroup();
    }

    public static String getSymbol(ContractDescriptor descriptor) {
        return descriptor == null ? "" : descriptor.getSymbol();
    }

    /**
     * "symbol" or, with the parent, "parent symbol"; the local symbol when there is one, and the
     * exchange as "@exchange" unless in ATS mode.
     */
    public static String formatContract(String symbol, String parentSymbol, String localSymbol, String exchange,
            boolean withParent, boolean withExchange, boolean atsMode) {
        StringBuilder sb = new StringBuilder();
        if (withParent && parentSymbol != null && parentSymbol.length() > 0 && !parentSymbol.equals(symbol)) {
            sb.append(parentSymbol).append(' ');
        }
        if (localSymbol != null && localSymbol.length() > 0) {
            sb.append(localSymbol);
        } else if (symbol != null) {
            sb.append(symbol);
        }
        if (withExchange && !atsMode && exchange != null && exchange.length() > 0) {
            sb.append(" @").append(exchange);
        }
        return sb.toString();
    }

    /** " symbol localSymbol @exchange", leaving out the parts that are empty. */
    public static String formatContractShort(String symbol, String parentSymbol, String localSymbol, String exchange) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] { parentSymbol, symbol, localSymbol }) {
            if (part != null && part.length() > 0) {
                sb.append(' ').append(part);
            }
        }
        if (exchange != null && exchange.length() > 0) {
            sb.append(" @").append(exchange);
        }
        return sb.toString();
    }

    // traits

    public boolean isDerivative() {
        return has(DERIVATIVE);
    }

    public boolean hasExpiry() {
        return has(EXPIRY);
    }

    public boolean hasStrike() {
        return has(STRIKE);
    }

    public boolean hasRight() {
        return has(RIGHT);
    }

    public boolean isOption() {
        return this == OPTION || this == FUTURE_OPTION;
    }

    public boolean isEquity() {
        return has(EQUITY);
    }

    public boolean isGroup() {
        return has(GROUP);
    }

    public boolean isCombination() {
        return has(GROUP);
    }

    public boolean isSimple() {
        return has(SIMPLE);
    }

    public boolean isExchangeless() {
        return has(EXCHANGELESS);
    }

    public boolean isContractBased() {
        return has(CONTRACT);
    }

    public boolean supportsSize() {
        return !has(NO_SIZE);
    }

    public boolean isTradable() {
        return !has(NOT_TRADABLE);
    }

    public boolean isInformational() {
        return has(INFO);
    }

    public boolean isAllowed() {
        return isTradable();
    }

    public boolean isEnabled() {
        return isTradable();
    }

    public boolean isStandalone() {
        return !has(GROUP);
    }

    /** A price made of several contracts' prices, as a group's is. */
    public boolean isCompound() {
        return isGroup();
    }

    /** A derivative is defined on an underlying contract. */
    public boolean hasUnderlying() {
        return isDerivative();
    }

    public boolean needsUnderlying() {
        return hasUnderlying();
    }

    /** The types a contract description adds expiry, strike or right to. */
    public boolean hasDetail() {
        return hasExpiry() || hasStrike() || hasRight();
    }

    /** Price alerts can be set on the tradable types that have quotes. */
    public boolean supportsAlerts() {
        return has(QUOTE) && isTradable();
    }

    /** Dividends are scheduled for equities. */
    public boolean supportsDividends(Contract2 contract) {
        return isEquity();
    }

    public boolean supports(MarketDataType type) {
        return isTradable() || has(QUOTE);
    }

    public boolean supportsMarketData(MarketDataType type) {
        return supports(type);
    }

    /** This type, or a type whose parent is the given one. */
    public boolean is(OrderType type) {
        return this == type || (getParentType() != null && getParentType() == type);
    }

    public OrderType getParentType() {
        return null;
    }

    public int compareWith(OrderType other) {
        return getSortOrder() - other.getSortOrder();
    }

    // identity, under the names the subclasses override

    public int getId() {
        return id;
    }

    public int getTypeCode() {
        return getId();
    }

    public int getTypeId() {
        return getId();
    }

    public int typeId() {
        return getId();
    }

    public int getSubTypeId() {
        return -1;
    }

    public int getSortOrder() {
        return getId();
    }

    public int sortOrder() {
        return getSortOrder();
    }

    public int getGroup() {
        return isDerivative() ? 2 : isGroup() ? 3 : 1;
    }

    public String getCode() {
        return code != null ? code : toString();
    }

    public String code() {
        return getCode();
    }

    public String fixCode() {
        return getCode();
    }

    public String getKey() {
        return getCode();
    }

    public String getName() {
        return getCode();
    }

    public String getShortName() {
        return getCode();
    }

    public String getAltName() {
        return getCode();
    }

    public String getTag() {
        return getCode();
    }

    public String getDisplayName() {
        return name != null ? name : toString();
    }

    public String displayName() {
        return getDisplayName();
    }

    public String localizedName() {
        return getDisplayName();
    }

    public String getLabel() {
        return getDisplayName();
    }

    // descriptions; the types with their own text override these

    public String getDescription(ContractDescriptor cd, boolean withParent, boolean atsMode, boolean withFixName) {
        return describeContract(cd, false, false, false);
    }

    public String describeContract(ContractDescriptor contract, boolean haveSymbol, boolean needLongDescription, boolean conidText) {
        String symbol = haveSymbol || contract == null ? null : contract.getSymbol();
        return symbol != null && symbol.length() > 0 ? symbol + " " + getDisplayName() : getDisplayName();
    }

    public String formatContract(ContractDescriptor contract, boolean first, boolean second, boolean third) {
        return describeContract(contract, false, second, third);
    }

    public String getContractLabel(ContractDescriptor cd) {
        return describeContract(cd, false, true, false);
    }

    public String tickNote(ContractDescriptor contract) {
        return null;
    }

    public String getReportDescription(ExecReportElement r, boolean withParent, boolean atsMode) {
        return getDisplayName();
    }

    public String getReportSummary(ExecReportElement agg) {
        return getDisplayName();
    }

    public String describeExecReport(ExecReportElement exec) {
        return getDisplayName();
    }

    public String describeExecReport(ExecReportElement exec, boolean forPnl, boolean optimum) {
        return getDisplayName();
    }

    public String formatExecution(ExecReportElement execution) {
        return getDisplayName();
    }

    public String formatExecutionDetails(ExecReportElement execution, boolean first, boolean second) {
        return getDisplayName();
    }

    public String describeReport(ExecReportElement report) {
        return getDisplayName();
    }

    public String describeReportLong(ExecReportElement report, boolean haveSymbol, boolean needLongDescription) {
        return getDisplayName();
    }

    public String describeExec(ExecDetail exec) {
        return getDisplayName();
    }

    public String describeSecurity(SecurityRef sec, boolean first, boolean second, boolean third) {
        return getDisplayName();
    }

    public String describeContract(Contract2 contract) {
        return getDisplayName();
    }

    public String labelOf(Contract2 contract) {
        return getDisplayName();
    }

    public String expiryText(Contract2 contract) {
        return "";
    }

    public String extraInfo(Contract2 contract) {
        return "";
    }

    /** The exchange an order of this type is routed to instead of its own; null keeps its own. */
    public String getRoutingExchange(Contract2 contract) {
        return null;
    }

    /** The contract fields an entry of this type asks for; a plain type asks for none of its own. */
    public ContractFieldTag[] getContractFields() {
        return new ContractFieldTag[0];
    }

    public ContractFieldTag[] contractFields() {
        return getContractFields();
    }

    public EntryList getDetails(ContractDescriptor cd) {
        return describe(cd);
    }

    public EntryList buildDescription(ContractDescriptor contract) {
        return describe(contract);
    }

    /** The detail entries of a contract of this type; a plain type lists none of its own. */
    public EntryList describe(ContractDescriptor contract) {
        return new EntryList();
    }

    public EntryList buildDescription(SecurityRef sec) {
        return new EntryList();
    }

    /** The entry every description of a contract of this type starts with: its security type. */
    protected void addCommonEntries(EntryList entries) {
        entries.add(new ValueEntry(TagConstants.SECURITY_TYPE, toString()));
    }

    /** The underlying and the multiplier of a contract, each when it has one. */
    public static void addContractDetails(ContractDescriptor contract, EntryList entries) {
        String underlying = contract.getUnderlyingSymbol();
        if (underlying != null && underlying.length() > 0) {
            entries.add(new ValueEntry(TagConstants.UNDERLYING, underlying));
        }
        String multiplier = contract.getMultiplier();
        if (multiplier != null && multiplier.length() > 0) {
            entries.add(new ValueEntry(TagConstants.MULTIPLIER, multiplier));
        }
    }

    /** "expiry strike right" of a contract, each part only as far as its type has it. */
    public static String describe(ContractInfo contract) {
        OrderType type = contract.getOrderType() != null ? contract.getOrderType() : contract.getSecType();
        return describeParts(type, contract.getExpiry(), contract.getStrike(), contract.getRight(), false);
    }

    public static String describe(Instrument definition) {
        return describeParts(definition.getSecType(), definition.getExpiry(), definition.getStrike(), definition.getRight(), false);
    }

    /** The expiry alone, as the types shown in short form (futures) describe a contract. */
    public static String describeShort(ContractInfo contract) {
        OrderType type = contract.getOrderType() != null ? contract.getOrderType() : contract.getSecType();
        return describeParts(type, contract.getExpiry(), contract.getStrike(), contract.getRight(), true);
    }

    private static String describeParts(OrderType type, String expiry, double strike, char right, boolean expiryOnly) {
        StringBuilder sb = new StringBuilder();
        if (!optionmodel.Expiry.isUnset(expiry)) {
            sb.append(optionmodel.Expiry.display(expiry));
        }
        if (!expiryOnly && (type == null || type.hasStrike()) && strike != 0 && strike != Double.MAX_VALUE && !Double.isNaN(strike)) {
            sb.append(sb.length() > 0 ? " " : "").append(new java.text.DecimalFormat("0.########").format(strike));
        }
        String rightText = expiryOnly || (type != null && !type.hasRight()) ? "" : JtsLookAndFeel.formatRight(right);
        if (rightText.length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(rightText);
        }
        return sb.toString();
    }

    /** Symbol, exchange, expiry and strike of a contract, each part after the symbol led by a blank; empty parts left out. */
    protected static String formatSymbol(String symbol, String exchange, String expiry, double strike) {
        return formatSymbol(symbol, exchange, expiry, strike, true, true, false);
    }

    /** As above; the flags leave out the strike or the exchange, or shorten the expiry to its month (yyyyMM). */
    protected static String formatSymbol(String symbol, String exchange, String expiry, double strike,
            boolean withStrike, boolean withExchange, boolean monthOnly) {
        StringBuilder sb = new StringBuilder(symbol != null ? symbol : "");
        if (withExchange && exchange != null && exchange.length() > 0) {
            sb.append(" ").append(exchange);
        }
        if (!optionmodel.Expiry.isUnset(expiry)) {
            sb.append(" ").append(monthOnly && expiry.length() >= 6 ? expiry.substring(0, 6) : optionmodel.Expiry.display(expiry));
        }
        if (withStrike && strike != 0 && strike != Double.MAX_VALUE && !Double.isNaN(strike)) {
            sb.append(" ").append(new java.text.DecimalFormat("0.########").format(strike));
        }
        return sb.toString();
    }

    /** A single contract that can be traded from a ticket; these sort before the others. */
    public boolean isSupported() {
        return FixUtil.isSupported(this);
    }

    /** A request for quote on a single tradable contract names its side; a combo or a fixed size does not. */
    public boolean requiresSide() {
        return isContractBased() && isTradable() && !isGroup();
    }

    /** An order of this type carries a limit price: a limit or block order, or a peg capped by one. */
    public boolean hasLimitPrice(jclient.Order order) {
        return this == LIMIT || this == BLOCK
                || this == PEG && order != null && order.limitPrice() != 0 && order.limitPrice() != Double.MAX_VALUE;
    }

    /** An order of this type carries an auxiliary price: a stop or trigger price, a trailing amount or a peg offset. */
    public boolean hasAuxPrice() {
        return this == STOP || this == TRAIL || this == PEG;
    }

    @Override
    public String toString() {
        return code != null ? code : getClass().getSimpleName();
    }

    /**
     * The name a contract of this type shows: its symbol, and for a derivative its terms after it
     * (local symbol, or expiry, strike and right). The text is the same with colour coding: the cell
     * gets its colour from ColorCode.
     */
    public String formatName(Contract2 contract, boolean colorCode) {
        if (contract == null)
            return "";
        String symbol = contract.getSymbol() == null ? "" : contract.getSymbol();
        if (!isDerivative())
            return symbol;
        String terms = contract.getDescription(false);
        return terms.length() == 0 ? symbol : symbol + " " + terms;
    }

    /** Orders of a tradable type can be allocated to accounts; NO_ALLOCATION marks those that cannot. */
    public boolean supportsAllocation() {
        return this != NO_ALLOCATION && isTradable();
    }

    /** The fields a security's description shows after its name and type: the exchange it trades on, where it has one. */
    protected void addFields(SecurityRef sec, EntryList entries) {
        String exchange = sec.getExchange();
        if (exchange != null && exchange.length() > 0) {
            entries.add(new ValueEntry(TagConstants.EXCHANGE_NAME, JtsLookAndFeel.displayName(exchange)));
        }
    }

    /** Bonds, bills and municipal bonds: the types traded by face value. */
    public boolean isBond() {
        return is(BOND) || is(BILL) || is(MUNICIPAL_BOND);
    }

    /** Types ordered in a number of units: those that have a size and are not traded by face value. */
    public boolean isQuantityBased() {
        return supportsSize() && !isBond();
    }

    /** A contract of this type has quotes and no trades (its charts show the midpoint). */
    public boolean isQuoteOnly() {
        return this == QUOTE_ONLY;
    }

    public static String getSymbol(Contract2 contract) {
        return contract == null ? "" : contract.getSymbol();
    }

    /** A type that names no kind of contract (DEFAULT, ANY): its contracts are found by their symbol alone. */
    public boolean requiresLookup() {
        return (flags & CONTRACT) == 0;
    }

    // the kinds of executions the trades export tells apart: shown by their local symbol, by their value, by their price
    public static final OrderType LOCAL_SYMBOL = new OrderType("LOCAL_SYMBOL", "Local Symbol", 0);
    public static final OrderType VALUE_BASED = new OrderType("VALUE_BASED", "Value Based", 0);
    public static final OrderType PRICE_BASED = new OrderType("PRICE_BASED", "Price Based", 0);

    /** A contract type traded on an exchange: a tradable contract type that names its exchange. */
    public boolean isExchangeTraded() {
        return has(CONTRACT) && isTradable() && !isExchangeless();
    }
}
