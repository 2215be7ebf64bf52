package talrenex;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.Order;

import jfix.FixContract;
import jfix.FixOrderState;
import jfix.FixReader;
import jfix.OrderId;
import jfix.OrderType;
import jfix.Product;
import jfix.TrailingKey;

import jibtypes.Category;
import jibtypes.OrderSource;

import jmarketrules.MarketRule;

import jutils.DateCalendar;
import jutils.NumberParser;
import jutils.TimeStamp;

import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.OpenCloseAttrib;

import obtator.jutils.StringPair;

/**
 * One row of the trades view: an execution report with the values the view and its export read
 * from it, and the figures attached to it later (commission, realized P&L, volatility).
 */
public class ExecReportElement extends Order implements ExecDetail {
    public static boolean skipChecks;
    public static boolean altFlow;
    public static boolean haltFlag;

    /** Clearing text sources and column selectors for clearingText and getColumnText. */
    public static final Object PRIMARY_CLEARING = "primaryClearing";
    public static final Object SECONDARY_CLEARING = "secondaryClearing";
    public static final Object CUSTOM_FIELD = "customField";
    public static final Object DEFAULT_FIELD = "defaultField";

    public static final int KIND_DEFAULT = 0;
    public static final int KIND_SHORT = 1;

    private static final DecimalFormat DEFAULT_PRICE_FORMAT = new DecimalFormat("#,##0.00######");
    private static final DecimalFormat QUANTITY_FORMAT = new DecimalFormat("#,##0.####");
    private static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("#,##0.00");

    private static long nextIdentity = 1;

    private final ExecReport report;
    private final FixReader fix;
    private final Identity identity;
    private final List treeRows = new ArrayList();

    public final Identity group;

    private Commission commission = Commission.DEFAULT;
    private double realizedPnl = Double.MAX_VALUE;
    private Double impliedVolatility;
    private double underlyingPrice = Double.MAX_VALUE;
    private String displaySymbol;
    private String owner;
    private String note;
    private Product product;
    private boolean locked;
    private boolean hidden;
    private boolean excluded;
    private boolean inactive;
    private boolean fixed;
    private boolean removable = true;
    private boolean deletable = true;
    private double heldPrice = Double.MAX_VALUE;
    private double rawValue = Double.MAX_VALUE;

    public ExecReportElement(ExecReport report) {
        this.report = report;
        this.fix = report.getFields();
        synchronized (ExecReportElement.class) {
            this.identity = new Identity(nextIdentity++);
        }
        this.group = new Identity(parseLong(fix.get(66)));
    }

    /** A numeric id; rows and groups are keyed by it. */
    public static class Identity {
        private final long id;

        Identity(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    // ---------------------------------------------------------------------------------------
    // field access

    private String text(int tag) {
        String s = fix.get(tag);
        return s != null ? s : "";
    }

    private double number(int tag) {
        return parseDouble(fix.get(tag));
    }

    private static double parseDouble(String s) {
        if (s == null || s.trim().length() == 0) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isSet(double d) {
        return d != Double.MAX_VALUE;
    }

    public ExecReport getReport() {
        return report;
    }

    /** The contract the execution was for: the report describes it itself (conid, symbol, type, exchange). */
    public Contract2 getContract() {
        return this;
    }

    public Identity getIdentity() {
        return identity;
    }

    public int getId() {
        return (int) identity.getId();
    }

    public String getExecId() {
        return report.getExecId();
    }

    public String getExecKeyId() {
        return ExecReport.normalizeId(getExecId(), false);
    }

    public String getExecIdText() {
        return text(17);
    }

    public String getExecRef() {
        return text(19);
    }

    public String getOrderRef() {
        return report.getOrderRef();
    }

    /** The order id of the report as a number; Long.MAX_VALUE when the text is none. */
    public OrderId getOrderId() {
        return new OrderId(NumberParser.parseLongOrMax(report.getOrderId()));
    }

    public String getOrderIdText() {
        return text(37);
    }

    public String getPermIdText() {
        return text(6549);
    }

    public String getReference() {
        return text(6596);
    }

    public String getCustomKey() {
        return fix.get(6606);
    }

    public String getTag() {
        return report.getTag();
    }

    public String getName() {
        return getExecId();
    }

    public String getCode() {
        return getExecKeyId();
    }

    public String getSymbol() {
        return text(55);
    }

    public String getDisplaySymbol() {
        return displaySymbol != null ? displaySymbol : getSymbol();
    }

    public String getLocalSymbol() {
        return fix.get(6035);
    }

    public String getParentSymbol() {
        return fix.get(311);
    }

    /** The security type's code as the report gives it (FIX 167); empty when it names none. */
    public String secTypeText() {
        return text(167);
    }

    public OrderType getSecType() {
        return OrderType.parse(secTypeText());
    }

    /** The security type (a report is a contract too); NONE when the report names none. */
    public OrderType getType() {
        OrderType type = getSecType();
        return type != null ? type : OrderType.NONE;
    }

    public int getTypeId() {
        return getConid();
    }

    public boolean isCombo() {
        return getSecType() == OrderType.COMBO;
    }

    public String getExchange() {
        return text(207);
    }

    public String getDestination() {
        return text(100);
    }

    public String getPrimaryExchange() {
        return text(6004);
    }

    public boolean isSmartRouted() {
        return "SMART".equals(getDestination());
    }

    public String getCurrency() {
        return text(15);
    }

    public boolean isUsdSettled() {
        return "USD".equals(fix.get(120));
    }

    public int getConid() {
        return (int) parseLong(fix.get(6008));
    }

    public int getConId() {
        return getConid();
    }

    public int getContractId() {
        return getConid();
    }

    public String getExpiry() {
        return fix.get(200);
    }

    public String getMaturity() {
        return fix.get(541);
    }

    public double getStrike() {
        return number(202);
    }

    public String getStrikeText() {
        double strike = getStrike();
        return isSet(strike) ? DEFAULT_PRICE_FORMAT.format(strike) : "";
    }

    /** 'P' or 'C' for an option, else 0. */
    public char getRight() {
        String right = fix.get(201);
        if ("0".equals(right) || "P".equals(right)) {
            return 'P';
        }
        if ("1".equals(right) || "C".equals(right)) {
            return 'C';
        }
        return 0;
    }

    public String getMultiplier() {
        return fix.get(231);
    }

    /** The multiplier as a number; 1 when the report gives none. */
    public double getMultiplierValue() {
        double multiplier = parseDouble(getMultiplier());
        return isSet(multiplier) ? multiplier : 1;
    }

    public String getTradingClass() {
        return text(6037);
    }

    public String getIssuer() {
        return text(106);
    }

    public String getDescription() {
        return text(107);
    }

    public String getComboDescription() {
        return fix.get(6187);
    }

    public char getSide() {
        String side = fix.get(54);
        return side != null && side.length() > 0 ? side.charAt(0) : 0;
    }

    public boolean isShortSale() {
        char side = getSide();
        return side == '5' || side == '6';
    }

    public boolean isCross() {
        return "1".equals(fix.get(549)) || fix.get(548) != null;
    }

    public int getQuantity() {
        double qty = number(32);
        return isSet(qty) ? (int) Math.round(qty) : 0;
    }

    public int getSize() {
        return getQuantity();
    }

    public boolean isMonetaryQuantity() {
        return fix.get(152) != null;
    }

    public double getMonetaryQuantity() {
        return number(152);
    }

    public double getPrice() {
        return number(31);
    }

    public double getAvgPrice() {
        return number(6);
    }

    public double getAveragePrice() {
        return getAvgPrice();
    }

    public double getStopPrice() {
        return number(99);
    }

    public double getLastOrderPrice() {
        return number(44);
    }

    public double getLastPrice() {
        return getPrice();
    }

    public boolean hasTotals() {
        return fix.get(381) != null;
    }

    public double getTotalValue() {
        double gross = number(381);
        if (isSet(gross)) {
            return gross;
        }
        double price = getPrice();
        return isSet(price) ? price * getQuantity() * getMultiplierValue() : Double.MAX_VALUE;
    }

    public double getAmount() {
        return getTotalValue();
    }

    public double getTotal() {
        double value = getTotalValue();
        double comm = commission.getAmount();
        return isSet(value) && isSet(comm) ? value + comm : value;
    }

    /** Profit or loss of closing qty at price against this execution's price. */
    public double calcPnl(double qty, double price) {
        double own = getPrice();
        if (!isSet(own) || !isSet(price) || !isSet(qty)) {
            return Double.MAX_VALUE;
        }
        double sign = jfix.CharUtils.isBuy(getSide()) ? 1 : -1;
        return sign * (price - own) * qty * getMultiplierValue();
    }

    public String getAccount() {
        return report.getAccount();
    }

    public String getModelCode() {
        return text(6827);
    }

    public String getSubmitter() {
        return text(6595);
    }

    public String getClearingId() {
        return text(439);
    }

    public String getClearingIntent() {
        return text(6500);
    }

    public String getClearingCode() {
        return fix.get(440);
    }

    /** The clearing set on the execution, else the clearing account its report names (FIX 440); none when it names none. */
    public norrivio.attribs.Clearing getClearing() {
        norrivio.attribs.Clearing clearing = super.getClearing();
        if (clearing != null) {
            return clearing;
        }
        String account = getClearingCode();
        return (account == null || account.length() == 0) ? ClearingAttrib.NONE : norrivio.attribs.Clearing.of(account, null);
    }

    public String getOpenCloseText() {
        return text(77);
    }

    /** The open/close attribute of the execution from its OpenClose field (FIX 77); no code when the report gives none. */
    public OpenCloseAttrib getOpenClose() {
        String code = getOpenCloseText();
        return new OpenCloseAttrib(code.length() > 0 ? code.charAt(0) : (char) 0);
    }

    public String getStatus() {
        return text(39);
    }

    /** The symbol the trades view shows: the fill's own (55), else that of the session's contract with its conid. */
    public String getNetText() {
        String symbol = getDisplaySymbol();
        if (symbol.length() == 0) {
            Contract2 contract = jclient.AppContext.getInstance().getContractStore().findByConid(getConid());
            if (contract != null && contract.getSymbol() != null) {
                return contract.getSymbol();
            }
        }
        return symbol;
    }

    public String getTimeText() {
        String time = report.transactTime();
        if (time == null) {
            return "";
        }
        int dash = time.indexOf('-');
        return dash >= 0 ? time.substring(dash + 1) : time;
    }

    public StringPair getTime() {
        String time = report.transactTime();
        if (time == null) {
            return new StringPair("", "");
        }
        int dash = time.indexOf('-');
        return dash >= 0 ? new StringPair(time.substring(0, dash), time.substring(dash + 1))
                : new StringPair(time, "");
    }

    /** The transact time in seconds of its day, as a number that orders executions. */
    public long getExecTime() {
        StringPair time = getTime();
        return parseLong(time.getFirst()) * 1000000L + parseLong(time.getSecond().replace(":", ""));
    }

    public boolean isLiquidation() {
        return "1".equals(fix.get(6140));
    }

    public String getLiquidity() {
        return text(851);
    }

    public boolean isSolicited() {
        return "Y".equals(fix.get(377));
    }

    public boolean isFlagged() {
        return "Y".equals(fix.get(6599));
    }

    public boolean isProvisional() {
        return "1".equals(fix.get(6771));
    }

    public boolean isKeyedUpdate() {
        return getCustomKey() != null && "5".equals(fix.get(150));
    }

    public boolean isSlbHandled() {
        return "1".equals(fix.get(6630));
    }

    public String getSlbAccount() {
        return fix.get(6639);
    }

    /** The source the report names (FIX 6630); getSource() is the order's clearing info. */
    public String getSourceText() {
        return text(6630);
    }

    public Category getCategory() {
        return Category.PRIMARY;
    }

    public TrailingKey getTrailingKey() {
        String key = fix.get(6500);
        return key != null ? new TrailingKey(key) : null;
    }

    public String getOrderDetails() {
        return text(58);
    }

    public String getStrategy() {
        return text(6604);
    }

    public String getOrderKindName() {
        return text(6605);
    }

    /** The report's list id (66): the group of executions it belongs to; getGroup() is the order's group. */
    public String getGroupName() {
        return fix.get(66);
    }

    public String getNote() {
        return note;
    }

    public String getOwner() {
        return owner != null ? owner : getSubmitter();
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    // ---------------------------------------------------------------------------------------
    // state of the row in the view

    public Product getProduct() {
        return product;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public boolean isInactive() {
        return inactive;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isRemovable() {
        return removable && !locked;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isDeletable() {
        return deletable && !locked;
    }

    /** An execution with no filled quantity holds nothing to show or compute. */
    public boolean isEmpty() {
        return getQuantity() == 0 && !isMonetaryQuantity();
    }

    /** A provisional execution stands until the final one replaces it. */
    public boolean isTransient() {
        return isProvisional();
    }

    public double getTransientSize() {
        return isTransient() ? getQuantity() : Double.MAX_VALUE;
    }

    public double getMarketCost() {
        return isTransient() ? getTotalValue() : Double.MAX_VALUE;
    }

    public double getPriceValue() {
        return getTotalValue();
    }

    public boolean isPriced() {
        return isSet(getPrice());
    }

    public boolean hasFixedPrice() {
        return !isTransient();
    }

    public boolean hasQuantityPrice() {
        return isMonetaryQuantity();
    }

    public boolean hasHeldPrice() {
        return isSet(heldPrice);
    }

    public double getHeldPrice() {
        return heldPrice;
    }

    /** The value a calculator left on the row; Double.MAX_VALUE while there is none. */
    public double getRawValue() {
        return rawValue;
    }

    /** Quantity times price, the weight of the row in an average. */
    public double getWeight() {
        double price = getPrice();
        return isSet(price) ? getQuantity() * price : Double.MAX_VALUE;
    }

    public double getBaseValue() {
        return getTotalValue();
    }

    /** Number of decimals in the price as the report gives it. */
    public int getPrecision() {
        String price = fix.get(31);
        int dot = price == null ? -1 : price.indexOf('.');
        return dot < 0 ? 0 : price.length() - dot - 1;
    }

    public int getVolume() {
        double cum = number(14);
        return isSet(cum) ? (int) Math.round(cum) : getQuantity();
    }

    public int getPriceType() {
        return isMonetaryQuantity() ? 1 : 0;
    }

    public String getMarker() {
        return isCross() ? "X" : "";
    }

    public String getDefaultText() {
        String note = getNote();
        return note != null ? note : getOrderDetails();
    }

    /** The expiry as a time, the end of the month for a month-only expiry; 0 when there is none. */
    public long getExpiryTime() {
        String expiry = getExpiry();
        if (expiry == null || expiry.length() < 6) {
            return 0;
        }
        try {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.clear();
            int year = Integer.parseInt(expiry.substring(0, 4));
            int month = Integer.parseInt(expiry.substring(4, 6)) - 1;
            cal.set(year, month, 1);
            int day = expiry.length() >= 8 ? Integer.parseInt(expiry.substring(6, 8))
                    : cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            cal.set(java.util.Calendar.DAY_OF_MONTH, day);
            return cal.getTimeInMillis();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The last day the position's prices are of use: its expiry. */
    public DateCalendar getLastUsefulDate() {
        long time = getExpiryTime();
        return time == 0 ? null : DateCalendar.fromMillis(time);
    }

    public String getContractKey() {
        return getConid() + "." + getExchange();
    }

    // ---------------------------------------------------------------------------------------
    // the contract fields under the names the contract descriptions use

    public OrderType secType() {
        return getSecType();
    }

    public int secTypeCode() {
        return getType().getTypeCode();
    }

    public double strike() {
        return getStrike();
    }

    public char right() {
        return getRight();
    }

    /** The leg ratio of a combo leg's execution; 1 for a plain one. */
    public int ratio() {
        double ratio = number(623);
        return isSet(ratio) ? (int) ratio : 1;
    }

    public String issuer() {
        return getIssuer();
    }

    public String groupName() {
        return getGroupName();
    }

    /** A combo's price relative to its legs: the leg ratio. */
    public double getComboFactor() {
        return ratio();
    }

    public boolean isOneToOneCombo() {
        return isCombo() && ratio() == 1;
    }

    public boolean hasOneToOnePrice() {
        return isOneToOneCombo();
    }

    /** The price of one unit of each leg; Double.MAX_VALUE when the price is unknown. */
    public double oneToOnePrice() {
        double price = getPrice();
        return isSet(price) ? price / getComboFactor() : Double.MAX_VALUE;
    }

    /** An execution with a symbol can be described from its contract fields. */
    public boolean isDescribable() {
        return getSymbol().length() > 0;
    }

    /**
     * The commission amount in this execution's currency; Double.MAX_VALUE when it is in another
     * currency, which needs a rate this row does not have.
     */
    public double convertCommission(double amount, String currency) {
        if (currency == null || currency.length() == 0 || currency.equals(getCurrency())) {
            return amount;
        }
        return Double.MAX_VALUE;
    }

    // ---------------------------------------------------------------------------------------
    // values attached after the report

    public Commission getCommission() {
        return commission;
    }

    public void setCommission(Commission commission) {
        this.commission = commission != null ? commission : Commission.DEFAULT;
    }

    public double getRealizedPnl() {
        return realizedPnl;
    }

    public void setRealizedPnl(double realizedPnl) {
        this.realizedPnl = realizedPnl;
    }


    public Double getImpliedVolatility() {
        return impliedVolatility;
    }

    public void setImpliedVolatility(Double vol, boolean fromModel) {
        this.impliedVolatility = vol;
    }

    public double getUnderlyingPrice() {
        return underlyingPrice;
    }

    public void setUnderlyingPrice(double underlyingPrice) {
        this.underlyingPrice = underlyingPrice;
    }

    /** Drops the links to rows and positions, once the registry lets the execution go. */
    public void release() {
        treeRows.clear();
    }

    // ---------------------------------------------------------------------------------------
    // text

    public static String clearingText(Object source, ExecReportElement exec) {
        if (exec == null) {
            return null;
        }
        String text = null;
        if (source == PRIMARY_CLEARING) {
            text = exec.getClearingId();
        } else if (source == SECONDARY_CLEARING) {
            text = exec.getClearingIntent();
        } else {
            text = exec.getClearingCode();
        }
        return text == null || text.length() == 0 ? null : text;
    }

    public static String getColumnText(Object field, ExecReportElement exec) {
        if (exec == null) {
            return null;
        }
        if (field == CUSTOM_FIELD) {
            return exec.getCustomKey();
        }
        if (field == DEFAULT_FIELD) {
            return exec.getNote();
        }
        return clearingText(field, exec);
    }

    public static String describe(int kind, ExecReportElement exec) {
        StringBuffer sb = new StringBuffer(exec.getSymbol());
        OrderType type = exec.getSecType();
        if (kind != KIND_SHORT && type != null && type.isDerivative()) {
            if (exec.getExpiry() != null) {
                sb.append(' ').append(exec.getExpiry());
            }
            if (isSet(exec.getStrike())) {
                sb.append(' ').append(exec.getStrikeText());
            }
            if (exec.getRight() != 0) {
                sb.append(' ').append(exec.getRight());
            }
        }
        if (kind != KIND_SHORT && exec.secTypeText().length() > 0) {
            sb.append(' ').append(exec.secTypeText());
        }
        return sb.toString();
    }

    public String getDisplayText() {
        return describe(KIND_DEFAULT, this);
    }

    public String getDisplayLabel() {
        return describe(KIND_SHORT, this);
    }

    public String getDisplayName() {
        return getDisplayText();
    }

    public DecimalFormat getPriceFormat() {
        return DEFAULT_PRICE_FORMAT;
    }

    public static String formatPrice(double price, int conid, DecimalFormat format) {
        if (!isSet(price)) {
            return "";
        }
        return (format != null ? format : DEFAULT_PRICE_FORMAT).format(price);
    }

    public static String formatQuantity(double qty, ExecReportElement exec) {
        if (!isSet(qty)) {
            return "";
        }
        if (exec != null && exec.getSecType() == OrderType.CASH) {
            return AMOUNT_FORMAT.format(qty);
        }
        return QUANTITY_FORMAT.format(qty);
    }

    /** A price given as a quantity (price type 1, a monetary quantity) shows as an amount, any other as a quantity. */
    public static String formatQuantity(double qty, int conid, OpenCloseAttrib openClose, int priceType, jclient.Contract2.DisplayOptions displayOptions) {
        if (!isSet(qty)) {
            return "";
        }
        return (priceType == 1 ? AMOUNT_FORMAT : QUANTITY_FORMAT).format(qty);
    }

    /** The price, or the last price while the price is not known (an unset price stays unset when scaled). */
    public static String formatPrice(OpenCloseAttrib openClose, String symbol, double price, double lastPrice, int conid,
            jclient.Contract2.DisplayOptions displayOptions) {
        boolean known = isSet(price) && !Double.isInfinite(price);
        return formatPrice(known ? price : lastPrice, conid, null);
    }

    public static String format(double qty, ExecReportElement exec, boolean signed) {
        String text = formatQuantity(signed ? qty : Math.abs(qty), exec);
        return signed && qty > 0 && isSet(qty) ? "+" + text : text;
    }

    public static String formatAmount(double amount) {
        return isSet(amount) ? AMOUNT_FORMAT.format(amount) : "";
    }

    public String toString() {
        return "ExecReportElement[" + getExecId() + " " + getSide() + " " + getQuantity() + " "
                + getSymbol() + " @ " + getPrice() + "]";
    }

    /** The position this execution was booked into. */
    private ContractTrades contractTrades;

    public void setContractTrades(ContractTrades contractTrades) {
        this.contractTrades = contractTrades;
    }

    /** The transact time as a time stamp, or null when the report carries no readable time. */
    public TimeStamp getTransactTime() {
        jutils.ReportTime time = report.getReportTime();
        return time != null ? new TimeStamp(time.getTime()) : null;
    }

    /** Links a row that shows this execution (a tree row links itself in attachChild). */
    public void addTreeRow(ExecutionCallback row) {
        treeRows.add(row);
    }

    public void removeTreeRow(ExecutionCallback row) {
        treeRows.remove(row);
    }

    /**
     * Takes the figures of a commission report, or the bare commission when no report came, and
     * tells the rows that show this execution.
     */
    public void reload(CommissionReport report, Commission commission) {
        if (report != null) {
            setCommission(report.getCommission());
            setRealizedPnl(report.getRealizedPnl());
        } else if (commission != null) {
            setCommission(commission);
        }
        Object[] rows = treeRows.toArray();
        for (int i = 0; i < rows.length; i++) {
            ((ExecutionCallback) rows[i]).onExecution(this, report, commission);
        }
    }

    /**
     * The order's state as this report gives it (OrdStatus, FIX 39); the order's own state when the
     * report has none the protocol knows.
     */
    public FixOrderState getOrderStatus() {
        String code = text(39);
        FixOrderState state = code.length() > 0 ? FixOrderState.fromCode(code.charAt(0)) : null;
        return state != null ? state : getState();
    }

    /** The report's execution type (FIX 150): 'F' a trade, 'H' a cancelled trade, 'G' a corrected one. */
    public static class ExecType {
        private final char value;

        ExecType(char value) {
            this.value = value;
        }

        public char fixValue() {
            return value;
        }
    }

    public ExecType getExecType() {
        String code = text(150);
        return new ExecType(code.length() > 0 ? code.charAt(0) : 0);
    }

    /** A clearing request's answer: the execution clears as the overrides say. */
    public void applyOverrides(feature.clearing.ClearingOverrides overrides) {
        setClearing(overrides.getClearing());
    }

    /** The trading tool that placed the execution's order, as its report says. */
    @Override
    public String getTradingToolId() {
        return report.attributes().tradingTool();
    }
}
