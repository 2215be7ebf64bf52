package jclient;

import belvalio.OrderDefault;
import com.ib.chart.order.OrderData;
import feature.clearing.ClickTraderWindow;
import feature.market.SizeDisplay;
import feature.pm.PMQuoteData;
import jalrorio.ComboInfo;
import jalrorio.ComboLegs;
import jalrorio.QuoteDescriptor;
import jalrorio.order.ComboOrder;
import jalrorio.order.ComboOrderInfo;
import jalrotor.AccountData;
import java.awt.Component;
import java.awt.Window;
import java.util.Observer;
import jconnection.service.Route;
import jfa.groups.Group;
import jfa.profiles.AllocationProfile;
import jfix.FixContract;
import jfix.FixOrderState;
import jfix.OrderId;
import jfix.OrderInfo;
import jibtypes.OrderCategory;
import jibtypes.OrderKey;
import jibtypes.OrderKind;
import jibtypes.OrderStyle;
import jibtypes.OrderType;
import jibtypes.TradingRules;
import jmarketrules.MarketRule;
import norrivio.Attributes;
import norrivio.algo.AlgoAttributeMap;
import norrivio.attribs.Clearing;
import norrivio.attribs.OrderRef;
import optionmodel.ModelParams;
import talrenex.ExecReport;
import talrenex.Registry;
import talrenex.ReportList;
import trader.order.FundamentalsView;
import trader.order.OrderOrigin;

import feature.clearing.LayoutListener;
import jfix.FixOrder;

public class Order extends FixOrder implements LayoutListener, veldaren.ShortSaleOrder {

    private Instrument2 C;
    private char D;
    private Attributes attributes = new Attributes();
    private boolean canAttach;
    private boolean canAttachBracket;
    private boolean canAttachStop;
    private boolean canAttachTarget;
    private boolean canAttachTrailingStop;
    private boolean canDeactivate;
    private boolean canRemove;
    private boolean canRestore;
    private boolean canSave;
    private boolean canStartAlgo;
    private ComboOrder comboOrder;
    private Contract2 contract;
    private String displayId;
    private double filledQuantity;
    private String account;
    private AccountData accountData;
    private String accountToolTip;
    private String actionText;
    private AlgoAttributeMap algoAttributes;
    private double amount;
    private int apiOrderId;
    private OrderCategory category;
    private Clearing clearing;
    private String clearingRules;
    private ComboInfo comboInfo = new ComboInfo(null, 1.0, true, false);
    private String comboKey;
    private ComboLegs comboLegs;
    private ComboOrderInfo comboOrderInfo;
    private String defaultTif;
    private OrderDefault defaults;
    private String destination;
    private MarketRule editMarketRule;
    private String exchange;
    private int filled;
    private FixContract fixContract;
    private char fixOrdType;
    private Group group;
    private Order groupOrder;
    private String id;
    private OrderKey key;
    private OrderKind kind;
    private double lastOrderPrice;
    private int limit;
    private double limitPrice;
    private String locateId;
    private String marker;
    private MarketData marketData;
    private MarketRule marketRule;
    private int minimumSize;
    private ModelParams modelParams;
    private MarketRule monetaryRule;
    private OrderData orderData;
    private OrderDefault orderDefaults;
    private OrderId orderId;
    private OrderInfo orderInfo;
    private FixOrderState orderState = FixOrderState.UNTRANSMITTED;
    private OrderType orderType;
    private FundamentalsView originator;
    private Order otherLeg;
    private PMQuoteData pMQuoteData;
    private Order parent;
    private Order parentOrder;
    private double positionValue;
    private PriceFormatter priceFormatter;
    private String quantityUnit;
    private QuoteDescriptor quoteDescriptor;
    private feature.clearing.ClearingLookup registry;
    private Route route;
    private FundamentalsView securityType;
    private Object serial;
    private String sessionId;
    private OrderType sessionType;
    private int shareholderIndex;
    private MarketRule sharesRule;
    private char side;
    private SizeDisplay sizeDisplay;
    private int sizeIncrement;
    private char statusCode;
    private OrderStyle style;
    private String tif;
    private String tpId;
    private TradingRules tradingRules = new TradingRules();
    private char transponder;
    private int typeCode;
    private ClickTraderWindow window;
    private boolean gh;
    private boolean hasAccDist;
    private boolean hasAccess;
    private boolean hasClearingOverride;
    private boolean hasContract;
    private boolean hasGroup;
    private boolean hasManualPrice;
    private boolean hasOtherLeg;
    private boolean hasOwnSchedule;
    private boolean hasParent;
    private boolean hasPrimary;
    private boolean hasScaleProgress;
    private boolean hasSlb;
    private boolean hidesDescription;
    private boolean accDist;
    private boolean active;
    private boolean adjusted;
    private boolean algo;
    private boolean algoActive;
    private boolean algoOrder;
    private boolean algoPending;
    private boolean apiOrder;
    private boolean attached;
    private boolean autoCancel;
    private boolean away;
    private boolean basket;
    private boolean basketParent;
    private boolean cancelAlert;
    private boolean cancellable;
    private boolean cancelling;
    private boolean cashSize;
    private boolean chainParent;
    private boolean child;
    private boolean childOrder;
    private boolean childSizeEditable;
    private boolean closed;
    private boolean combo;
    private boolean comboLeg;
    private boolean conditional;
    private boolean crossCandidate;
    private boolean crossOrder;
    private boolean editable;
    private boolean efp;
    private boolean firm;
    private boolean flaggable;
    private boolean fractionalSize;
    private boolean frozen;
    private boolean groupOrderRef;
    private boolean grouped;
    private boolean inBasketPanel;
    private boolean inactive;
    private boolean linked;
    private boolean live;
    private boolean liveChain;
    private boolean local;
    private boolean locked;
    private boolean marked;
    private boolean notAllowed;
    private boolean offsetEnabled;
    private boolean open;
    private boolean parentEditable;
    private boolean peggedToStock;
    private boolean pendingDeactivated;
    private boolean priceLocked;
    private boolean profileOrder;
    private boolean quantityLocked;
    private boolean queued;
    private boolean readOnly;
    private boolean readyToTransmit;
    private boolean rejected;
    private boolean replaceAlert;
    private boolean restricted;
    private boolean routable;
    private boolean scaleOrder;
    private boolean scaled;
    private boolean simulated;
    private boolean sizeFixed;
    private boolean sizeLocked;
    private boolean slbEditable;
    private boolean submitted;
    private boolean tracked;
    private boolean tradable;
    private boolean trailing;
    private boolean transmitted;
    private boolean valid;
    private boolean volatilityTracked;
    private boolean working;
    private Contract lc;
    private boolean needsConfirm;
    private jfix.OrderType orderTypeRef;
    private Order primaryOrder;
    private boolean requiresWhatIf;
    private boolean restrictsMarginCheck;
    private Object accountRef;
    private AllocationProfile allocationProfile;
    private String clearingSymbol;
    private double impliedVolatility;
    private String lastEditedColumn;
    private boolean modified;
    private double offset;
    private char openClose;
    private Object orderTypeRef2;
    private String orderTypeCode;
    private Object origin;
    private boolean outsideRth;
    private Window ownerWindow;
    private int problemFlag;
    private int quantityRef;
    private boolean restored;
    private ShortSaleSlot shortSaleSlot;
    private String startTime;
    private double stopPrice;
    private double trailingLimit;
    private boolean unitChanged;
    private boolean shouldShow;
    private boolean supportsRouting;
    private boolean usesBasisPoints;

    public Order() {
    }

    /** A new, untransmitted order on the contract, made from the origin. */
    public Order(Contract2 contract, trader.order.OrderOrigin origin) {
        this.contract = contract;
        setOrigin(origin);
    }

    public Instrument2 C() {
        return C;
    }

    public char D() {
        return D;
    }

    /** An order whose type uses an aux price (a stop, a trailing stop, ...) takes one in its other price cell. */
    public boolean acceptsOtherPrice() {
        return orderType != null && !orderType.clearsSecondaryPrice();
    }

    public Attributes attributes() {
        return attributes;
    }

    public double auxPrice() {
        return stopPrice;
    }

    public boolean canAttach() {
        return canAttach;
    }

    public boolean canAttachBracket() {
        return canAttachBracket;
    }

    public boolean canAttachStop() {
        return canAttachStop;
    }

    public boolean canAttachTarget() {
        return canAttachTarget;
    }

    public boolean canAttachTrailingStop() {
        return canAttachTrailingStop;
    }

    /** An unsent order can be cancelled (it leaves the page), a sent one while its state takes a cancel. */
    public boolean canCancel() {
        return !isTransmitted() || getState() != null && getState().isCancelable();
    }

    public boolean canDeactivate() {
        return canDeactivate;
    }

    public boolean canRemove() {
        return canRemove;
    }

    public boolean canRestore() {
        return canRestore;
    }

    public boolean canSave() {
        return canSave;
    }

    public boolean canStartAlgo() {
        return canStartAlgo;
    }

    public ComboOrder comboOrder() {
        return comboOrder;
    }

    public Contract2 contract() {
        return contract;
    }

    public String displayId() {
        return displayId;
    }

    public double filledQuantity() {
        return filledQuantity;
    }

    public String getAccount() {
        return account;
    }

    public AccountData getAccountData() {
        return accountData;
    }

    public String getAccountToolTip() {
        return accountToolTip;
    }

    public String getActionText() {
        return actionText;
    }

    public AlgoAttributeMap getAlgoAttributes() {
        return algoAttributes;
    }

    public double getAmount() {
        return amount;
    }

    public int getApiOrderId() {
        return apiOrderId;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Clearing getClearing() {
        return clearing;
    }

    public String getClearingRules() {
        return clearingRules;
    }

    public ComboInfo getComboInfo() {
        return comboInfo;
    }

    public String getComboKey() {
        return comboKey;
    }

    public ComboLegs getComboLegs() {
        return comboLegs;
    }

    public ComboOrderInfo getComboOrderInfo() {
        return comboOrderInfo;
    }

    public Contract2 getContract() {
        return contract;
    }

    public ContractInfo getContractInfo() {
        return getContract() == null ? null : getContract().getInfo();
    }

    /** The value set for the CreateOmsTicket attribute (its order-row box); null when none was set. */
    public Boolean getCreateOmsTicket() {
        Object value = getAttribute(norrivio.attribs.CreateOmsTicket.class);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public String getDefaultTif() {
        return defaultTif;
    }

    public OrderDefault getDefaults() {
        return defaults;
    }

    public String getDescription() {
        return getContractDescription();
    }

    public String getDestination() {
        return destination;
    }

    public MarketRule getEditMarketRule() {
        return editMarketRule;
    }

    /** The exchange the order was directed to (setExchange); else its contract's exchange, as the order goes there. */
    public String getExchange() {
        return exchange != null || contract == null ? exchange : contract.getExchange();
    }

    public int getFilled() {
        return filled;
    }

    public FixContract getFixContract() {
        return fixContract;
    }

    public char getFixOrdType() {
        return fixOrdType;
    }

    public void setFixOrdType(char fixOrdType) {
        this.fixOrdType = fixOrdType;
    }

    /** The aux price that the order type uses beside its limit price: a stop's stop price. */
    public double getAuxPrice() {
        return stopPrice;
    }

    public double getOffset() {
        return offset;
    }

    public double getStopPrice() {
        return stopPrice;
    }

    /** The order's size: its quantity (getQuantity()). */
    public int getSize() {
        return getQuantity();
    }

    /** The contract the order trades (getContract() answers it). */
    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    public Order getGroupOrder() {
        return groupOrder;
    }

    /** The contract the order trades (its instrument). */
    public Contract2 getInstrument() {
        return getContract();
    }

    public OrderKey getKey() {
        return key;
    }

    public OrderKind getKind() {
        return kind;
    }

    public double getLastOrderPrice() {
        return lastOrderPrice;
    }

    public int getLimit() {
        return limit;
    }

    public double getLimitPrice() {
        return limitPrice;
    }

    public String getLocateId() {
        return locateId;
    }

    public String getMarker() {
        return marker;
    }

    public MarketData getMarketData() {
        return marketData;
    }

    /** The price rule set for the order, else the one of the contract it trades (the default rule while it has none, as PriceRules). */
    public MarketRule getMarketRule() {
        if (marketRule != null || getContract() == null)
            return marketRule;
        return getContract().getMarketRule() != null ? getContract().getMarketRule() : MarketRule.DEFAULT;
    }

    public int getMinimumSize() {
        return minimumSize;
    }

    public ModelParams getModelParams() {
        return modelParams;
    }

    public MarketRule getMonetaryRule() {
        return monetaryRule;
    }

    /** The part of the order's size not filled yet. */
    public int getOpenQuantity() {
        return getQuantity() - getFilled();
    }

    public OrderData getOrderData() {
        if (orderData == null)
            orderData = new OrderData(this);
        return orderData;
    }

    public OrderDefault getOrderDefaults() {
        return orderDefaults;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public FixOrderState getOrderState() {
        return orderState;
    }

    /** The code of the order's type (LMT, MKT, ...), as the Type column shows it; null while it has none. */
    public String getOrderTypeName() {
        return orderType == null ? null : orderType.getCode();
    }

    public FundamentalsView getOriginator() {
        return originator;
    }

    public Order getOtherLeg() {
        return otherLeg;
    }

    /** The aux price as the order's contract writes prices; null while it has none. */
    public String getOtherPrice() {
        return !acceptsOtherPrice() || stopPrice == 0 || stopPrice == Double.MAX_VALUE ? null
                : getPriceFormatter().format(stopPrice, getContract());
    }

    public PMQuoteData getPMQuoteData() {
        return pMQuoteData;
    }

    public Order getParent() {
        return parent;
    }

    public Order getParentOrder() {
        return parentOrder;
    }

    public double getPositionValue() {
        return positionValue;
    }

    /** The order's price is its limit price (what transmit sends as 44=). */
    public double getPrice() {
        return limitPrice;
    }

    /** The formatter set for the order, else the one of the contract it trades. */
    public PriceFormatter getPriceFormatter() {
        if (priceFormatter == null)
            return getContract() != null ? getContract().getPriceFormatter() : super.getPriceFormatter();
        return priceFormatter;
    }

    /** The limit price as the order's contract writes prices; null while it has none. */
    public String getPriceText() {
        return limitPrice == 0 || limitPrice == Double.MAX_VALUE ? null : getPriceFormatter().format(limitPrice, getContract());
    }

    /** The order's primary price: its limit price (MAX_VALUE or 0 when it has none). */
    public double getPrimaryPrice() {
        return limitPrice;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public QuoteDescriptor getQuoteDescriptor() {
        return quoteDescriptor;
    }

    /** The clearing records looked up for the order (ClearingRouter routes by them). */
    public feature.clearing.ClearingLookup getRegistry() {
        return registry;
    }

    public Route getRoute() {
        return route;
    }

    public jfix.OrderType getSecType() {
        return getContract() == null ? null : getContract().getSecType();
    }

    public FundamentalsView getSecurityType() {
        return securityType;
    }

    public Object getSerial() {
        return serial;
    }

    public String getSessionId() {
        return sessionId;
    }

    public OrderType getSessionType() {
        return sessionType;
    }

    public int getShareholderIndex() {
        return shareholderIndex;
    }

    public MarketRule getSharesRule() {
        return sharesRule;
    }

    public char getSide() {
        return side;
    }

    public String getSideLabel() {
        return jfix.CharUtils.sideLabel(side);
    }

    public SizeDisplay getSizeDisplay() {
        return sizeDisplay;
    }

    public int getSizeIncrement() {
        return sizeIncrement;
    }

    /** The state the server reports (the one setOrderState sets). */
    public FixOrderState getState() {
        return orderState;
    }

    public char getStatusCode() {
        return statusCode;
    }

    /** How the order's price is set: a style given (LINKED, OFFSET), else its type (an order type is a style). */
    public OrderStyle getStyle() {
        return style != null ? style : orderType != null ? orderType : OrderType.NONE;
    }

    public String getTif() {
        return tif;
    }

    public String getTpId() {
        return tpId;
    }

    public TradingRules getTradingRules() {
        return tradingRules;
    }

    public char getTransponder() {
        return transponder;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public ClickTraderWindow getWindow() {
        return window;
    }

    public boolean gh() {
        return gh;
    }

    public boolean hasAccDist() {
        return hasAccDist;
    }

    public boolean hasAccess() {
        return hasAccess;
    }

    public boolean hasClearingOverride() {
        return hasClearingOverride;
    }

    public boolean hasContract() {
        return hasContract;
    }

    public boolean hasGroup() {
        return hasGroup;
    }

    public boolean hasManualPrice() {
        return hasManualPrice;
    }

    public boolean hasOtherLeg() {
        return hasOtherLeg;
    }

    public boolean hasOwnSchedule() {
        return hasOwnSchedule;
    }

    public boolean hasParent() {
        return hasParent;
    }

    public boolean hasPrimary() {
        return hasPrimary;
    }

    public boolean hasScaleProgress() {
        return hasScaleProgress;
    }

    public boolean hasSlb() {
        return hasSlb;
    }

    public boolean hidesDescription() {
        return hidesDescription;
    }

    /** The id the session sends the order under (tag 11): the reference prefix and the next number, given when first asked. */
    public synchronized String id() {
        if (id == null)
            id = getRefPrefix() + nextRefNumber();
        return id;
    }

    public Contract2 instrument() {
        return getContract();
    }

    public boolean isAccDist() {
        return accDist;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAdjusted() {
        return adjusted;
    }

    public boolean isAlgo() {
        return algo;
    }

    public boolean isAlgoActive() {
        return algoActive;
    }

    public boolean isAlgoOrder() {
        return algoOrder;
    }

    public boolean isAlgoPending() {
        return algoPending;
    }

    public boolean isApiOrder() {
        return apiOrder;
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public boolean isAway() {
        return away;
    }

    public boolean isBasket() {
        return basket;
    }

    public boolean isBasketParent() {
        return basketParent;
    }

    public boolean isBuy() {
        return jfix.CharUtils.isBuy(side);
    }

    public boolean isCancelAlert() {
        return cancelAlert;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isCancelling() {
        return cancelling;
    }

    public boolean isCashSize() {
        return cashSize;
    }

    public boolean isChainParent() {
        return chainParent;
    }

    public boolean isChild() {
        return child;
    }

    public boolean isChildOrder() {
        return childOrder;
    }

    public boolean isChildSizeEditable() {
        return childSizeEditable;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isCombo() {
        return combo;
    }

    public boolean isComboLeg() {
        return comboLeg;
    }

    public boolean isConditional() {
        return conditional;
    }

    public boolean isCrossCandidate() {
        return crossCandidate;
    }

    public boolean isCrossOrder() {
        return crossOrder;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEfp() {
        return efp;
    }

    public boolean isFirm() {
        return firm;
    }

    public boolean isFlaggable() {
        return flaggable;
    }

    public boolean isFractionalSize() {
        return fractionalSize;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public boolean isGroupOrder() {
        return groupOrderRef;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public boolean isInBasketPanel() {
        return inBasketPanel;
    }

    public boolean isInactive() {
        return inactive;
    }

    public boolean isLinked() {
        return linked;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isLiveChain() {
        return liveChain;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMarked() {
        return marked;
    }

    public boolean isNotAllowed() {
        return notAllowed;
    }

    public boolean isOffsetEnabled() {
        return offsetEnabled;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isParentEditable() {
        return parentEditable;
    }

    public boolean isPeggedToStock() {
        return peggedToStock;
    }

    public boolean isPending() {
        return getState() == FixOrderState.PENDING;
    }

    public boolean isPendingDeactivated() {
        return pendingDeactivated;
    }

    public boolean isPriceLocked() {
        return priceLocked;
    }

    public boolean isProfileOrder() {
        return profileOrder;
    }

    public boolean isQuantityLocked() {
        return quantityLocked;
    }

    public boolean isQueued() {
        return queued;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isReadyToTransmit() {
        return readyToTransmit;
    }

    public boolean isRejected() {
        return rejected;
    }

    public boolean isReplaceAlert() {
        return replaceAlert;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isRoutable() {
        return routable;
    }

    public boolean isScaleOrder() {
        return scaleOrder;
    }

    public boolean isScaled() {
        return scaled;
    }

    public boolean isShortSale() {
        return jfix.FixSides.isShortSale(side);
    }

    public boolean isSimulated() {
        return simulated;
    }

    public boolean isSizeFixed() {
        return sizeFixed;
    }

    public boolean isSizeLocked() {
        return sizeLocked;
    }

    public boolean isSlbEditable() {
        return slbEditable;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isTracked() {
        return tracked;
    }

    public boolean isTradable() {
        return tradable;
    }

    public boolean isTrailing() {
        return trailing;
    }

    public boolean isTransmitted() {
        return transmitted;
    }

    /** The type may be chosen until the order is sent. */
    public boolean isTypeEditable() {
        return !isTransmitted();
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isVolatilityTracked() {
        return volatilityTracked;
    }

    public boolean isWorking() {
        return working;
    }

    public Contract lc() {
        return lc;
    }

    public double limitPrice() {
        return limitPrice;
    }

    public boolean needsConfirm() {
        return needsConfirm;
    }

    public jfix.OrderType orderType() {
        return orderTypeRef;
    }

    public Order primaryOrder() {
        return primaryOrder;
    }

    /** The part of the order's size not filled yet (getOpenQuantity). */
    public int remainingSize() {
        return getOpenQuantity();
    }

    public boolean requiresWhatIf() {
        return requiresWhatIf;
    }

    public boolean restrictsMarginCheck() {
        return restrictsMarginCheck;
    }

    /** The account by name, or as a spec; getAccount() answers the name. */
    public void setAccount(Object accountRef) {
        this.accountRef = accountRef;
        if (accountRef == null || accountRef instanceof String)
            this.account = (String) accountRef;
        else if (accountRef instanceof jalrotor.def.AccountSpec)
            this.account = ((jalrotor.def.AccountSpec) accountRef).getAcctOrGroup();
    }

    public void setAllocationProfile(AllocationProfile allocationProfile) {
        this.allocationProfile = allocationProfile;
    }

    public void setClearingSymbol(String clearingSymbol) {
        this.clearingSymbol = clearingSymbol;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setImpliedVolatility(double impliedVolatility) {
        this.impliedVolatility = impliedVolatility;
    }

    public void setLastEditedColumn(String lastEditedColumn) {
        this.lastEditedColumn = lastEditedColumn;
    }

    public void setLimitPrice(double limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setOpenClose(char openClose) {
        this.openClose = openClose;
    }

    /** The type as given; an order type (limit, market, ...) is also what getOrderType() answers. */
    public void setOrderType(Object orderTypeRef2) {
        this.orderTypeRef2 = orderTypeRef2;
        if (orderTypeRef2 instanceof OrderType)
            this.orderType = (OrderType) orderTypeRef2;
        if (orderTypeRef2 instanceof OrderKind)
            this.kind = (OrderKind) orderTypeRef2;
    }

    /** Sets the order's type by its code (a FIX code or a name): the order takes that type (applySettings). */
    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
        if (orderTypeCode != null)
            applySettings(OrderType.fromName(orderTypeCode));
    }

    public void setOrigin(Object origin) {
        this.origin = origin;
    }

    public void setOutsideRth(boolean outsideRth) {
        this.outsideRth = outsideRth;
    }

    public void setOwnerWindow(Window ownerWindow) {
        this.ownerWindow = ownerWindow;
    }

    public void setPrice(double price) {
        this.limitPrice = price;
    }

    public void setPrimaryPrice(double primaryPrice) {
        this.limitPrice = primaryPrice;
    }

    public void setProblemFlag(int problemFlag) {
        this.problemFlag = problemFlag;
    }

    public void setQuantity(int quantityRef) {
        this.quantityRef = quantityRef;
    }

    /** The quantity the order was given. */
    public int getQuantity() {
        return quantityRef;
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    /** The order's secondary price is its aux price: its stop price, for a type that takes one. */
    public void setSecondaryPrice(double secondaryPrice) {
        this.stopPrice = acceptsOtherPrice() ? secondaryPrice : Double.MAX_VALUE;
    }

    public void setShareholderIndex(int shareholderIndex) {
        this.shareholderIndex = shareholderIndex;
    }

    public void setShortSaleSlot(ShortSaleSlot shortSaleSlot) {
        this.shortSaleSlot = shortSaleSlot;
    }

    public void setSide(char side) {
        this.side = side;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
    }

    /** A type given as the style (MARKET, VWAP typed in the other price cell) becomes the order's type. */
    public void setStyle(OrderStyle style) {
        if (style instanceof OrderType)
            applySettings((OrderType) style);
        this.style = style instanceof OrderType ? null : style;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setTif(String tif) {
        this.tif = tif;
    }

    public void setTotalSize(int totalSize) {
        setQuantity(totalSize);
    }

    public void setTrailingLimit(double trailingLimit) {
        this.trailingLimit = trailingLimit;
    }

    public void setUnitChanged(boolean unitChanged) {
        this.unitChanged = unitChanged;
    }

    public boolean shouldShow() {
        return shouldShow;
    }

    public FixOrderState state() {
        return orderState;
    }

    public String status() {
        return statusText;
    }

    public boolean supportsRouting() {
        return supportsRouting;
    }

    public boolean usesBasisPoints() {
        return usesBasisPoints;
    }

    /** The order's number: the one that the id it is sent under (id()) ends with, unless another was set. */
    public OrderId getOrderId() {
        if (orderId == null)
            orderId = new OrderId(Long.parseLong(id().substring(getRefPrefix().length())));
        return orderId;
    }

    public void setOrderId(OrderId orderId) {
        this.orderId = orderId;
    }

    private final java.util.List stateObservers = new java.util.ArrayList();

    /** The observer hears of each change of the order's state, with the order as its argument. */
    public void addStateObserver(Observer observer) {
        if (!stateObservers.contains(observer))
            stateObservers.add(observer);
    }

    public void removeStateObserver(Observer observer) {
        stateObservers.remove(observer);
    }

    /** Sets the state the server reports and tells the state observers; one may remove itself meanwhile. */
    public void setOrderState(FixOrderState orderState) {
        this.orderState = orderState;
        refresh();
    }

    /** Tells the state observers (the order's views) to read the order again; one may remove itself meanwhile. */
    public void refresh() {
        Object[] observers = stateObservers.toArray();
        for (int i = 0; i < observers.length; i++)
            ((Observer) observers[i]).update(null, this);
    }

    private double averagePrice = Double.MAX_VALUE;

    /** The average price of the order's fills; Double.MAX_VALUE until the server reports a fill. */
    public double averagePrice() {
        return averagePrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    /** The inner id of the order: the key of the view it was made from, null when none is known. */
    public String getInnerId() {
        return originator == null ? null : originator.getKey();
    }

    private String orderSource;

    /** The name of the source the order came from (a panel's order kind, such as WRITE). */
    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * The name of the order's contract as the rows show it: the contract's display name where it has
     * one, else its description (with the symbol in front when asked); null without a contract.
     */
    public String getDisplayName(boolean withSymbol) {
        if (contract == null)
            return null;
        String name = contract.getDisplayName();
        return name != null && name.length() > 0 ? name : contract.getDescription(withSymbol);
    }

    /** The order's account as a spec: the one it was given, else one made from its account name; EMPTY with no account. */
    public jalrotor.def.AccountSpec getAccountSpec() {
        if (accountRef instanceof jalrotor.def.AccountSpec)
            return (jalrotor.def.AccountSpec) accountRef;
        return account == null ? jalrotor.def.AccountSpec.EMPTY : new jalrotor.def.AccountSpec(account);
    }

    /** The order's type (limit, market, ...). */
    public OrderType getOrderType() {
        return orderType;
    }

    /** What the order clears for: its account code, keyed by the model of its account spec (null without one). */
    public feature.clearing.ClearingInfo getSource() {
        return new feature.clearing.ClearingInfo(getAccount(), getAccountSpec().getModel());
    }

    /** Its contract's symbol; empty without a contract (no clearing profile is then looked up). */
    public String getSymbol() {
        Contract2 c = getContract();
        return c == null || c.getSymbol() == null ? "" : c.getSymbol();
    }

    /** True while no clearing has been assigned to the order. */
    public boolean isUnassigned() {
        return getClearing() == null || !getClearing().isAssigned();
    }

    private final belvalio.OdSettings settings = new belvalio.OdSettings();
    private jfa.allocations.AllocationParams allocation;
    private String executingBroker;

    /** The order's own account settings (its clearing account). */
    public belvalio.OdSettings getSettings() {
        return settings;
    }

    /** Drops the clearing account of the order. */
    public void clearClearingAccount() {
        settings.setClearingAccount(null);
    }

    public void setClearing(Clearing clearing) {
        this.clearing = clearing;
    }

    /** How the order is allocated among the advisor's accounts; null when it is not allocated. */
    public jfa.allocations.AllocationParams getAllocation() {
        return allocation;
    }

    public void setAllocation(jfa.allocations.AllocationParams allocation) {
        this.allocation = allocation;
    }

    /** The same allocation, under the name the order confirmation reads. */
    public jfa.allocations.AllocationParams getAllocationParams() {
        return allocation;
    }

    /** The broker that executes the order; null for the firm itself. */
    public String getExecutingBroker() {
        return executingBroker;
    }

    public ShortSaleSlot getShortSaleSlot() {
        return shortSaleSlot;
    }

    private final java.util.Map attributeValues = new java.util.HashMap();

    /** Sets the order's on/off attribute of that class; one switched off is no longer among the order's attributes. */
    public void setAttribute(Class attributeClass, boolean value) {
        synchronized (attributeValues) {
            attributeValues.put(attributeClass, Boolean.valueOf(value));
        }
        if (!value)
            attributes.remove(attributeClass);
    }

    /** Switches the on/off attribute: while on, the order's attributes hold it (getAttributes().contains). */
    public void setAttribute(norrivio.Attribute attribute, boolean value) {
        if (value)
            attributes.put(attribute.getClass(), attribute);
        setAttribute(attribute.getClass(), value);
    }

    /** Sets the order's value attribute of that class (a money amount, say). */
    public void setAttribute(Class attributeClass, double value) {
        synchronized (attributeValues) {
            attributeValues.put(attributeClass, Double.valueOf(value));
        }
    }

    /** The value set for the attribute class (Boolean, Double, or the text put for it); null when none was set. */
    public Object getAttribute(Class attributeClass) {
        synchronized (attributeValues) {
            return attributeValues.get(attributeClass);
        }
    }

    /** The currency of the order's contract; null without a contract. */
    public String getCurrencyCode() {
        Contract2 contract = getContract();
        return contract == null ? null : contract.getCurrency();
    }

    /** A size change the server confirmed: the order takes the new total size and its views show it. */
    public void applyQuantity(int totalSize) {
        setTotalSize(totalSize);
        refresh();
    }

    /** The option statistics of the contract the order trades. */
    public OptionTickData getTickData() {
        return getContract() == null ? super.getTickData() : getContract().getTickData();
    }

    /** The order's quantity as text, followed by its quantity unit when withUnit is true and it has one. */
    public String getSizeText(boolean withUnit) {
        return sizeText(getQuantity(), withUnit);
    }

    /** The order's total size as text, followed by its quantity unit when withUnit is true and it has one. */
    public String getTotalSizeText(boolean withUnit) {
        return sizeText(getQuantity(), withUnit);
    }

    private String sizeText(int size, boolean withUnit) {
        String text = String.valueOf(size);
        String unit = getQuantityUnit();
        return withUnit && unit != null && unit.length() > 0 ? text + " " + unit : text;
    }

    /** The bond terms of the contract the order trades. */
    public BondDetails getBondDetails() {
        return getContract() == null ? null : getContract().getBondDetails();
    }

    private int linkId;

    /** The id shared by the orders of one link (a pair or group sent together); 0 while unlinked. */
    public int getLinkId() {
        return linkId;
    }

    /**
     * Keeps the text entered for the order's attribute of that class (an edited cell); the key names
     * the order it is for, and a key of another order leaves this one unchanged. The order's attributes
     * then hold the attribute (its own instance), and no longer once the text is cleared (null).
     */
    public void put(Class attributeClass, String value, OrderKey key) {
        if (key != null && !key.equals(getKey()))
            return;
        synchronized (attributeValues) {
            attributeValues.put(attributeClass, value);
        }
        if (value == null)
            attributes.remove(attributeClass);
        else if (!attributes.contains(attributeClass))
            try {
                attributes.put(attributeClass, (norrivio.Attribute) attributeClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(attributeClass.getName(), e);
            }
    }

    /** Marks the order while its cancel is under way (isCancelling). */
    public void setCancelling(boolean cancelling) {
        this.cancelling = cancelling;
    }

    /**
     * Asks the server to cancel the order, when it was transmitted (one never sent has nothing to
     * cancel there); the order then counts as cancelling. False when no cancel went out.
     */
    public boolean cancel() {
        if (!isTransmitted())
            return false;
        AppContext app = AppContext.getInstance();
        boolean sent = app != null && app.submit(new trader.common.order.OrderCancelRequest(this));
        setCancelling(sent);
        return sent;
    }
    private OrderRouting routing;

    /** How the order is routed (automatically, or to a destination chosen explicitly). */
    public synchronized OrderRouting getRouting() {
        if (routing == null)
            routing = new OrderRouting(this);
        return routing;
    }

    /** The order's routing (see getRouting()). */
    public OrderRouting routing() {
        return getRouting();
    }
    /** An attribute of the order was written: its views read the order again. */
    public void onAttributesChanged() {
        refresh();
    }

    /** The size the order's size cell shows and edits: its size (the size column passes false). */
    public double getOptionAmount(boolean limitPrice) {
        return getSize();
    }

    /** The order's reference text, as the user entered it in its Order Ref cell; else the id it is sent under (id()). */
    public String getOrderRef() {
        Object ref = getAttribute(OrderRef.class);
        return ref == null ? id() : ref.toString();
    }

    /** The key of the group of related orders the order belongs to; null while it has none (an execution report reads its own). */
    private jfix.TrailingKey trailingKey;

    public jfix.TrailingKey getTrailingKey() {
        return trailingKey;
    }

    /** The trailing key of the order's parent; null without a parent or when the parent has none. */
    public jfix.TrailingKey getParentTrailingKey() {
        return parent == null ? null : parent.getTrailingKey();
    }

    /** The order's total quantity: the total size it was given (setTotalSize, applyQuantity). */
    public int getTotalQuantity() {
        return getQuantity();
    }

    /** What the order's warnings tell of its symbol: whether its contract is known, and the contract's currency. */
    public SymbolInfo getSymbolInfo() {
        return new SymbolInfo(getContract());
    }

    public static class SymbolInfo {
        private final Contract2 contract;

        public SymbolInfo(Contract2 contract) {
            this.contract = contract;
        }

        /** The contract is resolved (a real contract with its id) and names its currency. */
        public boolean isAvailable() {
            return !Instrument2.isUnresolved(contract) && contract.getCurrency() != null;
        }

        /** The contract's currency; empty while it is not known. */
        public String getCurrencyName() {
            return contract == null || contract.getCurrency() == null ? "" : contract.getCurrency();
        }
    }

    /** The start of the ids of this run's orders: the run's start time in base 36, then a dot, so two runs give different ids. */
    private static final String REF_PREFIX = Long.toString(System.currentTimeMillis(), 36) + ".";
    private static int refNumber;

    private static synchronized int nextRefNumber() {
        return ++refNumber;
    }

    /** What the ids of the session's orders begin with; the number of the order follows it. */
    public String getRefPrefix() {
        return REF_PREFIX;
    }

    /** The description of the order's contract, with its symbol in front; null without a contract. */
    public String getContractDescription() {
        Contract2 contract = getContract();
        return contract == null ? null : contract.getDescription();
    }

    /** The smallest price step of the order's contract (the default market rule's without a contract). */
    public double getTickSize() {
        Contract2 contract = getContract();
        return contract == null ? MarketRule.DEFAULT.getIncrementRule().getMinTick()
                : contract.getPriceRules().getRule().getTickSize();
    }

    private String statusText;

    /** Sets the order's status text; the order's views read the order again. */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        refresh();
    }

    /** Marks the order as sent to the server (or not); only a transmitted order is cancelled there. */
    public void setTransmitted(boolean transmitted) {
        this.transmitted = transmitted;
    }

    /** Gives the order its type (limit, market, stop ...), the one orderType() answers. */
    public void setOrderTypeRef(jfix.OrderType orderTypeRef) {
        this.orderTypeRef = orderTypeRef;
    }

    /** The basket of contracts the order trades: its contract, for a basket order; null for any other order. */
    public Contract2 getContractBasket() {
        return isBasket() ? getContract() : null;
    }

    private final norrivio.attribs.slb.SlbInfo slbInfo = new norrivio.attribs.slb.SlbInfo();

    /** The order's securities-lending (SLB) details. */
    public norrivio.attribs.slb.SlbInfo getSlbInfo() {
        return slbInfo;
    }

    private int sizeBeforeModify;

    /** Keeps the order's size as it stands before an edit of it: a size change the user declines, or one not sent, puts it back. */
    public void prepareModify() {
        sizeBeforeModify = getQuantity();
    }

    /** Changes the order's size by the difference (an order of a group, whose total then follows). */
    public void changeSizeBy(int difference) {
        setQuantity(getQuantity() + difference);
    }

    /** The account group the order is for. */
    public Group getGroup() {
        return group;
    }

    /**
     * Changes the size of a transmitted or working order, after prepareModify: the user confirms the change of an
     * active order; on yes the order goes out again under its id with the new size (the server modifies the order of
     * that id), and the listener hears the answer and applies the size. A declined change puts back the size the
     * order had before the edit, and so does one the session cannot send, which then fails.
     */
    public void modifySize(int size, ConfirmListener listener) throws trader.common.TraderException {
        boolean confirmed = feature.messages.Messages.CONFIRM_ACTIVE_ORDER_MODIFY_TITLE.confirm();
        if (!confirmed) {
            setQuantity(sizeBeforeModify);
        } else {
            setQuantity(size);
            try {
                AppContext.getInstance().getOrderService().modify(this);
            } catch (trader.common.TraderException e) {
                setQuantity(sizeBeforeModify);
                throw e;
            }
        }
        listener.onConfirm(confirmed);
    }

    /**
     * The server's execution report on the order: it takes the state the report gives (OrdStatus, 39) where a state has
     * that code, else keeps its own, and works while that state is open; a report with a fill gives its filled quantity
     * and average price; a reject keeps its reason (58) as the status text, and a closed order is no longer cancelling.
     */
    public void applyReport(talrenex.ExecReportElement report) {
        String code = report.getStatus();
        FixOrderState state = code.length() > 0 ? FixOrderState.fromCode(code.charAt(0)) : null;
        if (!report.isEmpty()) {
            filledQuantity = report.getVolume();
            filled = report.getVolume();
            averagePrice = report.getAvgPrice() != Double.MAX_VALUE ? report.getAvgPrice() : report.getPrice();
        }
        if (state == null)
            state = orderState;
        rejected = state == FixOrderState.REJECTED;
        if (rejected)
            statusText = report.getOrderDetails();
        // the sending follows the server's answer: a working order is acknowledged, a cancelled one's cancel confirmed
        if (state == FixOrderState.CANCELLED)
            getSendState().applyCancel(this, false);
        else if (state.isOpen())
            getSendState().applyAck(this, false);
        working = state.isOpen();
        if (state.isClosed())
            cancelling = false;
        setOrderState(state);
    }

    /**
     * The text of the order's transmit button, while the order waits to be sent (unsent, or ready to go again):
     * Transmit, or in a robot table the side the order takes (BUY, SELL); short, its first letter. Nothing once it is out.
     */
    public String getTransmitText(boolean robotTable, boolean full) {
        if (!canTransmit(false))
            return "";
        String text = robotTable ? jfix.CharUtils.sideName(getSide()) : ji18n.Language.get("Transmit");
        return full || text.length() == 0 ? text : text.substring(0, 1);
    }

    /** The transmit button shows the order's direction (its side's colours) when it has a side and the button shows. */
    public boolean hasDirection(boolean robotTable) {
        return jfix.CharUtils.sideName(getSide()).length() > 0 && getTransmitText(robotTable, true).length() > 0;
    }

    /** The text of the order's cancel button while the order's state lets it be cancelled: Cancel, short its first letter. */
    public String getCancelText(boolean full) {
        if (!getState().isCancelable())
            return "";
        String text = ji18n.Language.get("Cancel");
        return full || text.length() == 0 ? text : text.substring(0, 1);
    }

    /**
     * Whether the order may be sent now: it waits to be sent (unsent, or ready to go again), as its
     * transmit button shows. From a hotkey table the same holds.
     */
    public boolean canTransmit(boolean fromHotkeyTable) {
        return isReadyToTransmit() || getState() == FixOrderState.UNTRANSMITTED;
    }

    public OrderCategory getCategory() {
        return category;
    }

    /** The action of each of the order's legs, in leg order (a stock leg's: 0 buy, 1 sell, 2 short sale). */
    public jutils.IntList getLegActions() {
        jutils.IntList actions = new jutils.IntList();
        ComboLegs legs = getComboLegs();
        for (int i = 0; legs != null && i < legs.size(); i++)
            actions.add(legs.getLeg(i).getAction());
        return actions;
    }

    /** The order's short sale slots and locates, as its ticket copies them on submission. */
    private final jalrorio.order.ShortSaleInfo shortSaleInfo = new jalrorio.order.ShortSaleInfo();

    public jalrorio.order.ShortSaleInfo getShortSaleInfo() {
        return shortSaleInfo;
    }

    /** The number of legs of a combination order; 0 for a single contract. */
    public int getLegCount() {
        return comboLegs == null ? 0 : comboLegs.size();
    }

    /** The legs of a combination are worked out again for a size to send on a combination with legs. */
    public static boolean needsLegUpdate(Contract2 contract, int quantity) {
        return quantity > 0 && contract != null && contract.isCombo()
            && contract.getComboLegs() != null && !contract.getComboLegs().isEmpty();
    }

    /** A combination order may be hedged delta neutral when its contract has legs that can be hedged. */
    public boolean supportsDeltaNeutral() {
        return isCombo() && getContract() != null && getContract().hasDeltaNeutralLegs();
    }

    /** Whether the order can be sent from a table of that kind: its transmit button shows (robotTable: the scanner's). */
    public boolean isTradable(boolean robotTable) {
        return getTransmitText(robotTable, true).length() > 0;
    }

    private final Conditions conditions = new Conditions();

    /** The conditions the order is worked under (the order dialog's ConditionPage). */
    public Conditions getConditions() {
        return conditions;
    }

    /** The conditions of an order. */
    public static class Conditions {
        /** Whether the order can take conditions: this program has no condition page to edit them, so none can. */
        public boolean isSupported() {
            return false;
        }
    }

    private jfix.VolType volatilityType;

    /** The units (annual or daily) of the volatility the order holds (its Volatility attribute). */
    public void setVolatilityType(jfix.VolType volatilityType) {
        this.volatilityType = volatilityType;
    }

    private String strategy = "";
    private Object option;

    /** The order's algo strategy ("VWAP", ...); "" for none. */
    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy == null ? "" : strategy;
    }

    /** The strategy an order starts with: no order default keeps one, so none (""). */
    public String getDefaultStrategy() {
        return "";
    }

    /** The order's parameters (its offset, its option): the order holds them itself. */
    public Order getOrderParams() {
        return this;
    }

    /** The option an add-liquidity order carries with its type. */
    public void setOption(Object option) {
        this.option = option;
    }

    /** Gives the order the type under each name it keeps it: its type, its FIX type and the one-character FIX code (40) sent with it. */
    public void applySettings(OrderType type) {
        setOrderType(type);
        this.orderType = type;
        setOrderTypeRef(type == null ? null : jfix.OrderType.parse(type.getCode(), false));
        String fixCode = type == null ? "" : type.getFixCode();
        setFixOrdType(fixCode.length() == 1 ? fixCode.charAt(0) : (char) 0);
    }

    /** Applies the update to the order (its new type); a sent or read-only order refuses it. */
    public boolean applyUpdate(norrivio.attribs.holder.AttributeUpdate update) {
        if (!isTypeEditable() || isReadOnly())
            return false;
        applySettings(update.getOrderType());
        refresh();
        return true;
    }

    /** Sets the aux price from its cell; a read-only order refuses it. The order's views then read it again. */
    public boolean setOtherPrice(double price, Component parent) {
        if (isReadOnly())
            return false;
        setStopPrice(price);
        refresh();
        return true;
    }

    /** The algo strategies the order names: its own strategy, when it has one. */
    public java.util.List getStrategyNames() {
        java.util.List names = new java.util.ArrayList();
        if (getStrategy().length() > 0)
            names.add(getStrategy());
        return names;
    }

    /** The API client the order belongs to: the one that placed it, or the one it was reported to (setApiIds); 0 for none. */
    private int clientId;

    public int getClientId() {
        return clientId;
    }

    /** Gives the order to an API client: the client's id and the order's id under that client. */
    public void setApiIds(int clientId, int apiOrderId) {
        this.clientId = clientId;
        this.apiOrderId = apiOrderId;
    }

    /** Sets the advisor's account group the order is for (getGroup). */
    public void setFaGroup(Group group) {
        this.group = group;
    }

    /** Whether the order takes the change: not while it is read-only, and its type only until it is sent. */
    public boolean accepts(norrivio.attribs.holder.ChangeRequest request) {
        if (isReadOnly())
            return false;
        return !request.isTypeChange() || isTypeEditable();
    }

    /** Gives up an order that was not sent: its views stop hearing it. A sent order belongs to the session's book and stays. */
    public void release() {
        if (!isTransmitted())
            stateObservers.clear();
    }

    /** Takes the side, size, prices, type and time in force of the other order; the order's views read it again. */
    public void update(Order other) {
        setSide(other.getSide());
        setQuantity(other.getQuantity());
        setLimitPrice(other.getLimitPrice());
        setStopPrice(other.getStopPrice());
        applySettings(other.getOrderType());
        setTif(other.getTif());
        refresh();
    }

    /** The order's algo parameters: set while the order names an algo strategy. */
    public AlgoParams getAlgoParams() {
        return new AlgoParams(this);
    }

    public static class AlgoParams {
        private final Order order;

        AlgoParams(Order order) {
            this.order = order;
        }

        public boolean isSet() {
            return order.getStrategy().length() > 0;
        }

        /**
         * Whether the algo is ready to go: its strategy is named. The session has no algo
         * definitions (no server serves them), so no parameter of a strategy is required.
         */
        public boolean isComplete() {
            return isSet();
        }
    }

    /** Marks a sent order whose price was changed as ready to go again under its id (its Transmit cell shows), or clears the mark once it went. */
    public void setReadyToTransmit(boolean readyToTransmit) {
        this.readyToTransmit = readyToTransmit;
    }

    private feature.clearing.ClearingFilter clearingFilter;

    /** What narrows the clearing choices of the order's account cell; none of this build's orders carries one. */
    public feature.clearing.ClearingFilter getClearingFilter() {
        return clearingFilter;
    }

    /** The scale the order is sent with (its attributes'); null when it has none. */
    public trader.order.entry.scale.ScaleParams getScaleParams() {
        return getAttributes().getScale();
    }

    private OrderAttachments attachments;

    /** The orders attached to this one; null while none is. */
    public OrderAttachments getAttachments() {
        return attachments;
    }

    /** A risk warning goes with orders on derivatives (options, futures, combinations). */
    public boolean needsRiskWarning() {
        Contract2 contract = getContract();
        jfix.OrderType type = contract == null ? null : contract.getSecType();
        return type != null && type != jfix.OrderType.STOCK && !type.isBond() && type != jfix.OrderType.CASH;
    }

    /** The second line an order's row in a confirmation shows: its account. */
    public String getSecondaryText() {
        return getAccount();
    }

    /** Whether an API client follows the order: it placed it, or took it over (API_OPEN_ORDER). */
    public void setApiOrder(boolean apiOrder) {
        this.apiOrder = apiOrder;
    }

    private final trader.order.SubmitMode submitOptions = trader.order.SubmitMode.NORMAL;

    /** How the order is submitted: as a normal order (no other mode is set on an order in this build). */
    public trader.order.SubmitMode getSubmitOptions() {
        return submitOptions;
    }

    /** The order was handed on for sending: its views read it again. */
    public void afterSubmit() {
        refresh();
    }

    /** Whether an order is attached to this one. */
    public boolean hasAttachedOrder() {
        return attachments != null && attachments.getCount() > 0;
    }

    /** The first order attached to this one; null while none is. */
    public Order getAttachedOrder() {
        return hasAttachedOrder() ? attachments.get(0) : null;
    }

    /** Whether the order hedges another: it is attached to a parent order. */
    public boolean isHedgingOrder() {
        return isAttached() && getParent() != null;
    }

    /**
     * An order the server reports and the session did not send (one of an earlier session, restored): it is out
     * already, under the id the server knows it by (11), on the contract, for the report's account, in the state and
     * with the fills the report gives; it takes a number of this run (getOrderId).
     */
    public Order(talrenex.ExecReport report, boolean restored, Contract2 contract) {
        this.contract = contract;
        this.id = report.getOrderRef();
        setOrderId(new OrderId(nextRefNumber()));
        setAccount(report.getAccount());
        setRestored(restored);
        setTransmitted(true);
        tradingToolId = report.attributes().tradingTool();
        applyReport(new talrenex.ExecReportElement(report));
    }

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Takes the order's values as a report repeats them: side (54), size (38), type (40, by its FIX code), limit
     * (44) and stop (99) price, time in force (59); a value the fields lack stays as it is.
     */
    public void applyProperties(jfix.FixReader fields) {
        if (fields.get(54) != null && fields.get(54).length() > 0)
            setSide(fields.get(54).charAt(0));
        if (fields.get(38) != null)
            setQuantity((int) fields.getDouble(38));
        if (fields.get(40) != null && OrderType.fromName(fields.get(40)) != OrderType.NONE)
            applySettings(OrderType.fromName(fields.get(40)));
        if (fields.get(44) != null)
            setLimitPrice(fields.getDouble(44));
        if (fields.get(99) != null)
            setStopPrice(fields.getDouble(99));
        if (fields.get(59) != null)
            setTif(fields.get(59));
    }

    /** The report and those that came after it while the order was restored, in their order. */
    public void addReports(talrenex.ExecReport report, talrenex.ReportList more) {
        applyReport(new talrenex.ExecReportElement(report));
        for (int i = 0; more != null && i < more.size(); i++)
            applyReport(new talrenex.ExecReportElement(more.get(i)));
    }

    /** What the order's fills come to: their average price (Double.MAX_VALUE before a fill). */
    public FillInfo fillInfo() {
        return new FillInfo(averagePrice());
    }

    private final AccDistControl accDistControl = new AccDistControl();

    /** Whether the order's accumulate/distribute algo is on. */
    public AccDistControl accDistControl() {
        return accDistControl;
    }

    private Object algoParams;

    /** The parameters of the order's algo; none for an order without one. */
    public Object algoParams() {
        return algoParams;
    }

    /** Takes a chosen value as the order's size (a size toggle's, say); the order's views read it again. */
    public void applyValue(int value) {
        setQuantity(value);
        refresh();
    }

    /** Where the order stands in its sending (new, pending, acknowledged, cancel confirmed); not the server's state (getState). */
    private OrderState sendState;

    public synchronized OrderState getSendState() {
        if (sendState == null)
            sendState = OrderState.forNewOrder(this);
        return sendState;
    }

    public synchronized void setState(OrderState sendState) {
        this.sendState = sendState;
    }

    /** The id of the trading tool that placed the order, as the report it was restored from carries it; null for none. */
    private String tradingToolId;

    public String getTradingToolId() {
        return tradingToolId;
    }
}
