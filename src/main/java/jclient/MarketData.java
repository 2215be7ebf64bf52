package jclient;

import jclient.record.RecordChangeEnum;
import jmarketrules.MarketRule;
import obtator.jutils.Logger;

public class MarketData extends FeedEvent implements talrenex.EcSource {

    /** Stands in for a record that has not come yet: every value reads as not set. */
    public static final MarketData PLACEHOLDER = new MarketData();

    public MarketData() {
    }

    /** The market data of an instrument: getInstrument() and, for a contract, getContract() give it back. */
    public MarketData(Instrument2 instrument) {
        this.instrument = instrument;
        if (instrument instanceof Contract2)
            this.contract = (Contract2) instrument;
    }

    private int Ac;
    private int Bc;
    private int Cc;
    private double Dc;
    private double Ec;
    private int Fc;
    private boolean Fd;
    private int Gc;
    private boolean Gd;
    private double Hc;
    private boolean Hd;
    private double Ic;
    private boolean Ld;
    private boolean Md;
    private boolean Nd;
    private boolean Od;
    private boolean Zc;
    private boolean ad;
    private double af;
    private boolean bd;
    private String bf;
    private boolean cd;
    private String cf;
    private boolean dd;
    private String df;
    private boolean ed;
    private boolean ee;
    private double ef;
    private boolean fd;
    private String ff;
    private Object formatYesterdayVolume;
    private int gc;
    private boolean gd;
    private Alarms alarms;
    private int askChangeFlags;
    private double askPrice;
    private int bidChangeFlags;
    private double bidPrice;
    private double breakEven;
    private double closePrice = Double.MAX_VALUE;
    private String comment;
    private int conId;
    private Contract2 contract;
    private float convexity;
    private double cost;
    private double costBasis;
    private int count;
    private double depth;
    private float duration;
    private float dv01;
    private double exposure;
    private float hedgeRatio;
    private double high;
    private double highPrice;
    private double implied;
    private Instrument2 instrument;
    private double lastPrice;
    private Object lastSize;
    private double lastTradeTime;
    private String lastTradeTimeText;
    private double longPrice;
    private double low;
    private double lowPrice;
    private double lowerPrice;
    private double marginValue;
    private double markPrice;
    private double marketAsk;
    private double marketBid;
    private double minTick;
    private RecordListener miscStats = new MiscStats();
    private double openPrice;
    private int orderCount;
    private double position;
    private String priority;
    private double quantity;
    private int rank;
    private double rate;
    private Object records = new java.util.concurrent.CopyOnWriteArrayList();
    private int sequence;
    private double shortPrice;
    private int size;
    private double spread;
    private int tier;
    private long totalVolume;
    private double unrealized;
    private double upperPrice;
    private double value;
    private double volume;
    private int weight;
    private double yesterdayClose;
    private double yesterdayHigh;
    private double yesterdayLow;
    private int yesterdayVolume;
    private double gf;
    private boolean hasAsk;
    private boolean hasAskPrice;
    private boolean hasBid;
    private boolean hasBidPrice;
    private boolean hasClosePrice;
    private boolean hasFrozenData;
    private boolean hasFrozenObservers;
    private boolean hasHigh;
    private boolean hasLastPrice;
    private boolean hasLow;
    private boolean hasLowerPrice;
    private boolean hasObservers;
    private boolean hasOpenPrice;
    private boolean hasUpperPrice;
    private boolean hd;
    private boolean id;
    private boolean alert;
    private boolean askChanged;
    private boolean askSizeChanged;
    private boolean bidChanged;
    private boolean bidSizeChanged;
    private boolean buy;
    private boolean cancelable;
    private boolean combo;
    private boolean constopSubscribed;
    private boolean delayedRejected;
    private boolean enabled;
    private boolean filled;
    private boolean flagged;
    private boolean frozen;
    private boolean halted;
    private boolean hedged;
    private boolean highChanged;
    private boolean highlighted;
    private boolean inactive;
    private boolean locked;
    private boolean longValue;
    private boolean lowChanged;
    private boolean marketable;
    private boolean open;
    private boolean partial;
    private boolean pending;
    private boolean ready;
    private boolean reversed;
    private boolean rounded;
    private boolean sell;
    private boolean shortValue;
    private boolean sizeTick;
    private boolean subscribedToDelayed;
    private boolean suspended;
    private boolean tradeTick;
    private boolean valid;
    private Instrument2 kb;
    private double of;
    private double price;
    private int rb;
    private double amount;
    private double fee;
    private int level;
    private double limitPrice;
    private int status;
    private double stopPrice;
    private double xc;
    private int xg;
    private double yc;
    private double zc;

    public int Ac() {
        return Ac;
    }

    public int Bc() {
        return Bc;
    }

    public int Cc() {
        return Cc;
    }

    public double Dc() {
        return Dc;
    }

    public double Ec() {
        return Ec;
    }

    public int Fc() {
        return Fc;
    }

    public boolean Fd() {
        return Fd;
    }

    public int Gc() {
        return Gc;
    }

    public boolean Gd() {
        return Gd;
    }

    public double Hc() {
        return Hc;
    }

    public boolean Hd() {
        return Hd;
    }

    public double Ic() {
        return Ic;
    }

    public boolean Ld() {
        return Ld;
    }

    public boolean Md() {
        return Md;
    }

    public boolean Nd() {
        return Nd;
    }

    public boolean Od() {
        return Od;
    }

    public boolean Zc() {
        return Zc;
    }

    public boolean ad() {
        return ad;
    }

    public double af() {
        return af;
    }

    public boolean bd() {
        return bd;
    }

    public String bf() {
        return bf;
    }

    public boolean cd() {
        return cd;
    }

    public String cf() {
        return cf;
    }

    public boolean dd() {
        return dd;
    }

    public String df() {
        return df;
    }

    public boolean ed() {
        return ed;
    }

    public boolean ee() {
        return ee;
    }

    public double ef() {
        return ef;
    }

    public boolean fd() {
        return fd;
    }

    public String ff() {
        return ff;
    }

    public Object formatYesterdayVolume() {
        return formatYesterdayVolume;
    }

    public int gc() {
        return gc;
    }

    public boolean gd() {
        return gd;
    }

    public Alarms getAlarms() {
        return alarms;
    }

    /** The ask: the ask price the feed sets (getAskPrice()). */
    public double getAsk() {
        return askPrice;
    }

    public int getAskChangeFlags() {
        return askChangeFlags;
    }

    public double getAskPrice() {
        return askPrice;
    }

    /** The bid: the bid price the feed sets (getBidPrice()). */
    public double getBid() {
        return bidPrice;
    }

    public int getBidChangeFlags() {
        return bidChangeFlags;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getBreakEven() {
        return breakEven;
    }

    /** The close: the one value getClosePrice() reads (the position views pair getClose with hasClosePrice). */
    public double getClose() {
        return closePrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public String getComment() {
        return comment;
    }

    public int getConId() {
        return conId;
    }

    public Contract2 getContract() {
        return contract;
    }

    public float getConvexity() {
        return convexity;
    }

    public double getCost() {
        return cost;
    }

    public double getCostBasis() {
        return costBasis;
    }

    public int getCount() {
        return count;
    }

    public double getDepth() {
        return depth;
    }

    public float getDuration() {
        return duration;
    }

    public float getDv01() {
        return dv01;
    }

    public double getExposure() {
        return exposure;
    }

    public float getHedgeRatio() {
        return hedgeRatio;
    }

    /** The day's high the feed sets (setHighPrice); Double.MAX_VALUE, the readers' "no value", until it came. */
    public double getHigh() {
        return came(highPrice) ? highPrice : Double.MAX_VALUE;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getImplied() {
        return implied;
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    /** The last trade's price (getLastPrice()). */
    public double getLast() {
        return lastPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public Object getLastSize() {
        return lastSize;
    }

    public double getLastTradeTime() {
        return lastTradeTime;
    }

    public String getLastTradeTimeText() {
        return lastTradeTimeText;
    }

    public double getLongPrice() {
        return longPrice;
    }

    /** The day's low the feed sets (setLowPrice); Double.MAX_VALUE until it came. */
    public double getLow() {
        return came(lowPrice) ? lowPrice : Double.MAX_VALUE;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getLowerPrice() {
        return lowerPrice;
    }

    public double getMarginValue() {
        return marginValue;
    }

    public double getMarkPrice() {
        return markPrice;
    }

    public double getMarketAsk() {
        return marketAsk;
    }

    public double getMarketBid() {
        return marketBid;
    }

    /** The midpoint of the bid and the ask; Double.MAX_VALUE until both came. */
    public double getMidPrice() {
        return came(bidPrice) && came(askPrice) ? (bidPrice + askPrice) / 2 : Double.MAX_VALUE;
    }

    public double getMinTick() {
        return minTick;
    }

    public RecordListener getMiscStats() {
        return miscStats;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public double getPosition() {
        return position;
    }

    public String getPriority() {
        return priority;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getRank() {
        return rank;
    }

    public double getRate() {
        return rate;
    }

    public Object getRecords() {
        return records;
    }

    public int getSequence() {
        return sequence;
    }

    public double getShortPrice() {
        return shortPrice;
    }

    /** The size bid at the top of the book (the buy side); no feed field of this build fills it yet, so it is 0 until set. */
    private int bidSize;
    /** The size offered at the top of the book (the sell side). */
    private int askSize;

    public int getBuySideSize() {
        return bidSize;
    }

    public int getSellSideSize() {
        return askSize;
    }

    public void setBidSize(int bidSize) {
        bidSizeChanged = bidSize != this.bidSize;
        this.bidSize = bidSize;
    }

    public void setAskSize(int askSize) {
        askSizeChanged = askSize != this.askSize;
        this.askSize = askSize;
    }

    public int getSize() {
        return size;
    }

    public double getSpread() {
        return spread;
    }

    public int getTier() {
        return tier;
    }

    public long getTotalVolume() {
        return totalVolume;
    }

    public double getUnrealized() {
        return unrealized;
    }

    public double getUpperPrice() {
        return upperPrice;
    }

    public double getValue() {
        return value;
    }

    public double getVolume() {
        return volume;
    }

    public int getWeight() {
        return weight;
    }

    public double getYesterdayClose() {
        return yesterdayClose;
    }

    public double getYesterdayHigh() {
        return yesterdayHigh;
    }

    public double getYesterdayLow() {
        return yesterdayLow;
    }

    public int getYesterdayVolume() {
        return yesterdayVolume;
    }

    public double gf() {
        return gf;
    }

    public boolean hasAsk() {
        return hasAsk;
    }

    public boolean hasAskPrice() {
        return hasAskPrice;
    }

    public boolean hasBid() {
        return hasBid;
    }

    public boolean hasBidPrice() {
        return hasBidPrice;
    }

    public boolean hasClosePrice() {
        return hasClosePrice;
    }

    public boolean hasFrozenData() {
        return hasFrozenData;
    }

    public boolean hasFrozenObservers() {
        return hasFrozenObservers;
    }

    public boolean hasHigh() {
        return hasHigh;
    }

    public boolean hasLastPrice() {
        return hasLastPrice;
    }

    public boolean hasLow() {
        return hasLow;
    }

    public boolean hasLowerPrice() {
        return hasLowerPrice;
    }

    public boolean hasObservers() {
        return hasObservers;
    }

    public boolean hasOpenPrice() {
        return hasOpenPrice;
    }

    /** A quote came: the feed set a bid or an ask. */
    public boolean hasQuotes() {
        return came(bidPrice) || came(askPrice);
    }

    /** A price tick came: a quote or a trade's last price. */
    public boolean hasTicks() {
        return hasQuotes() || came(lastPrice);
    }

    /** A price the feed set (not the unset mark, and not the zero a record starts with). */
    private static boolean came(double price) {
        return isValid(price) && price != 0;
    }

    public boolean hasUpperPrice() {
        return hasUpperPrice;
    }

    public boolean hd() {
        return hd;
    }

    public double high() {
        return getHigh();
    }

    public boolean id() {
        return id;
    }

    /** The quote is live: the real-time top of book came (the feed's TOP result). */
    public boolean isActive() {
        return isTopReady();
    }

    public boolean isAlert() {
        return alert;
    }

    public boolean isAskChanged() {
        return askChanged;
    }

    public boolean isAskSizeChanged() {
        return askSizeChanged;
    }

    public boolean isBidChanged() {
        return bidChanged;
    }

    public boolean isBidSizeChanged() {
        return bidSizeChanged;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCombo() {
        return combo;
    }

    public boolean isConstopSubscribed() {
        return constopSubscribed;
    }

    /** The record shows delayed data: the delayed top of book came (the feed's DELAYED_TOP result). */
    public boolean isDelayed() {
        return isDelayedTop();
    }

    public boolean isDelayedRejected() {
        return delayedRejected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFilled() {
        return filled;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public boolean isHalted() {
        return halted;
    }

    public boolean isHedged() {
        return hedged;
    }

    public boolean isHighChanged() {
        return highChanged;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isInactive() {
        return inactive;
    }

    /** Real-time data came for the record (the feed's TOP result). */
    public boolean isLive() {
        return isTopReady();
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isLong() {
        return longValue;
    }

    public boolean isLowChanged() {
        return lowChanged;
    }

    public boolean isMarketable() {
        return marketable;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPartial() {
        return partial;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isReady() {
        return ready;
    }

    /** A top of book result (real-time, delayed or frozen) makes the record ready; it stays so while one of them holds. */
    public void setSubscribedByType(boolean subscribed, jccp.MarketDataType type) {
        super.setSubscribedByType(subscribed, type);
        ready = isAnyTopReady() || isFrozenTop();
    }

    /** The record's data is real-time: the real-time top of book came (the feed's TOP result). */
    public boolean isRealtime() {
        return isTopReady();
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isRounded() {
        return rounded;
    }

    public boolean isSell() {
        return sell;
    }

    public boolean isShort() {
        return shortValue;
    }

    public boolean isSizeTick() {
        return sizeTick;
    }

    /** Whether the record's regular market data is subscribed (the feed's flag, set as subscriptions start and stop). */
    public boolean isSubscribed() {
        return isRegularSubscribed();
    }

    public boolean isSubscribedToDelayed() {
        return subscribedToDelayed;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isTradeTick() {
        return tradeTick;
    }

    public boolean isValid() {
        return valid;
    }

    /** The record's instrument (the short name PnL and the position views read it by). */
    public Instrument2 kb() {
        return kb != null ? kb : instrument;
    }

    public double low() {
        return getLow();
    }

    public double of() {
        return of;
    }

    /** The last trade's price, as the range alert face reads it; Double.MAX_VALUE until it came. */
    public double price() {
        return came(lastPrice) ? lastPrice : Double.MAX_VALUE;
    }

    public int rb() {
        return rb;
    }

    public void setAlarms(Alarms alarms) {
        this.alarms = alarms;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAskPrice(double askPrice) {
        askChanged = askPrice != this.askPrice;
        if (askChanged)
            keepPreviousQuote();
        this.askPrice = askPrice;
        hasAsk = hasAskPrice = came(askPrice);
    }

    public void setBidPrice(double bidPrice) {
        bidChanged = bidPrice != this.bidPrice;
        if (bidChanged)
            keepPreviousQuote();
        this.bidPrice = bidPrice;
        hasBid = hasBidPrice = came(bidPrice);
    }

    /** The quote before the last bid/ask change (its getBid()/getAsk()); null until a price that had come changed. */
    MarketData previousQuote;

    private void keepPreviousQuote() {
        boolean hadBid = isValid(bidPrice) && bidPrice != 0;
        boolean hadAsk = isValid(askPrice) && askPrice != 0;
        if (!hadBid && !hadAsk)
            return;
        if (previousQuote == null)
            previousQuote = new MarketData();
        previousQuote.bidPrice = bidPrice;
        previousQuote.askPrice = askPrice;
    }

    /** How the prices are shown: a plain record as prices; EFP/SLB market data as rates. */
    protected belvalio.DisplayType displayType = belvalio.DisplayType.NORMAL;

    public belvalio.DisplayType getDisplayType() {
        return displayType;
    }

    /** The record listeners among the observers of this market data, in their order (the diagnostics tree lists them). */
    public java.util.Set getListeners() {
        java.util.Set listeners = new java.util.LinkedHashSet();
        for (Object observer : getObservers())
            if (observer instanceof jclient.record.RecordListener)
                listeners.add(observer);
        return listeners;
    }

    private jclient.record.PositionRecord frozenRecord;

    /** The record of the frozen view (the last values while the market is shut), made with its first use. */
    public synchronized jclient.record.PositionRecord getFrozenRecord() {
        if (frozenRecord == null)
            frozenRecord = new jclient.record.PositionRecord(this);
        return frozenRecord;
    }

    /** The last size as text; empty while no size came. */
    public String getSizeText() {
        return lastSize == null ? "" : String.valueOf(lastSize);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /** A nonzero code marks the instrument halted. */
    public void setHalted(int halted) {
        this.halted = halted != 0;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
        hasHigh = came(highPrice);
    }

    public void setImplied(double implied) {
        this.implied = implied;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
        hasLastPrice = came(lastPrice);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimitPrice(double limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
        hasLow = came(lowPrice);
    }

    public void setMinTick(double minTick) {
        this.minTick = minTick;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
        hasOpenPrice = came(openPrice);
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setSpread(double spread) {
        this.spread = spread;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setVolume(double volume) {
        this.volume = volume;
        getVolumeInfo(TopView.REGULAR).setVolume(volume);
    }

    public double xc() {
        return xc;
    }

    public int xg() {
        return xg;
    }

    public double yc() {
        return yc;
    }

    public double zc() {
        return zc;
    }

    /** A price or size is valid unless it is the not-set mark (Double.MAX_VALUE) or not a number. */
    public static boolean isValid(double value) {
        return value != Double.MAX_VALUE && value != -Double.MAX_VALUE && !Double.isNaN(value);
    }

    /** The quote (bid, ask) of the view: this record holds the one quote of its contract. */
    public MarketData getQuote(TopView view) {
        return this;
    }

    /** Sets the size that rb() reads. */
    public void T(int rb) {
        this.rb = rb;
    }

    /** Sets the count that Cc() reads. */
    public void E(int Cc) {
        this.Cc = Cc;
    }

    /** Sets the quantity that gc() reads. */
    public void u(int gc) {
        this.gc = gc;
    }

    /** The bid as the rule shows prices; empty while no bid has come. */
    public String formatBid(MarketRule rule) {
        return rule.format(bidPrice);
    }

    /** The ask as the rule shows prices; empty while no ask has come. */
    public String formatAsk(MarketRule rule) {
        return rule.format(askPrice);
    }

    /** The last price as the rule shows prices; empty while no trade has come. */
    public String formatLast(MarketRule rule) {
        return rule.format(lastPrice);
    }

    /** A price in the default rule's form: cents, as the price-level lists show them. */
    public static String formatPrice(double price) {
        return MarketRule.DEFAULT.format(price);
    }

    public void refresh() {
        for (java.util.Iterator it = getObservers().iterator(); it.hasNext();)
            ((QuoteListener) it.next()).onFeedEvent(this);
    }

    /** The kinds of change being told to the observers just now (hasChanged). */
    private final java.util.Set changes = java.util.EnumSet.noneOf(RecordChangeEnum.class);

    /** The record changed in that way: its observers are told, and while they are, hasChanged(kind) is true. */
    public void notifyChange(RecordChangeEnum kind) {
        synchronized (changes) {
            changes.add(kind);
            if (kind.isGeneric())
                changes.add(RecordChangeEnum.GENERIC);
        }
        try {
            refresh();
        } finally {
            synchronized (changes) {
                changes.remove(kind);
                boolean generic = false;
                for (java.util.Iterator it = changes.iterator(); it.hasNext();)
                    generic |= ((RecordChangeEnum) it.next()).isGeneric();
                if (!generic)
                    changes.remove(RecordChangeEnum.GENERIC);
            }
        }
    }

    public void fireChange(RecordChangeEnum kind) {
        notifyChange(kind);
    }

    public boolean hasChanged(RecordChangeEnum kind) {
        synchronized (changes) {
            return changes.contains(kind);
        }
    }

    /** The record's fields were all stored: its observers are told once. */
    public void notifyUpdated() {
        refresh();
    }

    public void fireUpdate() {
        refresh();
    }

    private jclient.record.PnLCalculator pnlCalculator;

    public synchronized jclient.record.PnLCalculator getPnlCalculator() {
        if (pnlCalculator == null)
            pnlCalculator = new jclient.record.PnLCalculator(this);
        return pnlCalculator;
    }

    /** Some top of book (real-time, delayed or frozen) has come for this record. */
    public boolean isAvailable() {
        return isAnyTopReady() || isFrozenTop();
    }

    /** The server rejected the record's subscription. */
    public boolean hasError() {
        return isRejected();
    }

    /** The view a row shows: none while the row is disabled, frozen while only the frozen top came, else the regular one. */
    public TopView getTopView(boolean enabled) {
        if (!enabled)
            return TopView.NONE;
        return (isFrozenTop() && !isTopReady()) ? TopView.FROZEN : TopView.REGULAR;
    }

    /** True for no record and for the shared PLACEHOLDER (a position with no market data of its own). */
    public static boolean isEmpty(MarketData data) {
        return data == null || data == PLACEHOLDER;
    }
    /** How many times the record stands in this market data's records. */
    public Integer getRecordCount(MarketRecord record) {
        int n = 0;
        if (records instanceof java.util.List) {
            for (java.util.Iterator it = ((java.util.List) records).iterator(); it.hasNext();)
                if (record.equals(it.next()))
                    n++;
        }
        return Integer.valueOf(n);
    }

    /** Whether data of the type has come (top, delayed top or frozen top); other types are never confirmed. */
    public boolean isConfirmed(jccp.MarketDataType type) {
        if (type == jccp.MarketDataType.TOP)
            return isTopReady();
        if (type == jccp.MarketDataType.DELAYED_TOP)
            return isDelayedTop();
        if (type == jccp.MarketDataType.FROZEN_TOP)
            return isFrozenTop();
        return false;
    }

    /** The contract's price factor; Double.MAX_VALUE while no contract or factor is known. */
    public double getFactor() {
        return (contract == null || contract.getPriceFactor() <= 0) ? Double.MAX_VALUE : contract.getPriceFactor();
    }

    /** The contract's multiplier (units one contract stands for); Double.MAX_VALUE without a contract. */
    public double getMultiplier() {
        return contract == null ? Double.MAX_VALUE : contract.multiplier();
    }

    private long requestId;

    /** The id of the request that subscribed this data; 0 while none was sent. */
    public long getRequestId() {
        return requestId;
    }

    /** The combo legs of the record's contract; none for a contract that is no combo. */
    public java.util.List<jalrorio.ComboLeg> getLegs() {
        java.util.List<jalrorio.ComboLeg> legs = new java.util.ArrayList<jalrorio.ComboLeg>();
        Contract2 contract = getContract();
        if (contract != null && contract.getLegs() != null) {
            for (Object leg : contract.getLegs()) {
                legs.add((jalrorio.ComboLeg) leg);
            }
        }
        return legs;
    }


    /** A money value of the record's contract in the portfolio's base currency (percents are not passed here); unset stays unset. */
    public double S(double value) {
        Contract2 contract = getContract();
        if (contract == null || !isValid(value) || AppContext.getInstance() == null)
            return value;
        return contract.details().convert(value);
    }

    /**
     * The live position view. PositionViewAdapter, the view that reads this record, waits on the
     * formatters of trader.common.PositionFormat and is not in the build, so this is the empty view.
     */
    public jclient.record.PositionView Rd() {
        return jclient.record.PositionView.EMPTY;
    }

    /** The frozen position view; empty for the same reason as Rd() (FrozenPositionView is not in the build). */
    public jclient.record.PositionView Ud() {
        return jclient.record.PositionView.EMPTY;
    }

    /** Tells the record's observers that its PnL was calculated. */
    public void Tf() {
        refresh();
    }

    /** The position view a row of the given top view reads (empty, frozen or live). */
    public jclient.record.PositionView getView(TopView topView) {
        return getPnlCalculator().getView(topView);
    }

    /** The market's current price: the last trade, else the bid/ask midpoint; Double.MAX_VALUE when neither has come. */
    public double getPriceValue() {
        if (isValid(lastPrice) && lastPrice != 0)
            return lastPrice;
        if (isValid(bidPrice) && isValid(askPrice) && bidPrice != 0 && askPrice != 0)
            return (bidPrice + askPrice) / 2;
        return Double.MAX_VALUE;
    }

    public void setSubscribed(boolean subscribed) {
        setRegularSubscribed(subscribed);
    }

    // Position values the live position view writes straight into the record (PositionViewAdapter's setters).
    private double buyAvgPrice = Double.MAX_VALUE;
    private double indexPrice = Double.MAX_VALUE;
    private double sellAvgPrice = Double.MAX_VALUE;
    private double theoi = Double.MAX_VALUE;
    private double traderIndex = Double.MAX_VALUE;
    private int tradesReversedPaired;

    public void M(double buyAvgPrice) {
        this.buyAvgPrice = buyAvgPrice;
    }

    public void B(double indexPrice) {
        this.indexPrice = indexPrice;
    }

    public void C(double sellAvgPrice) {
        this.sellAvgPrice = sellAvgPrice;
    }

    public void F(double theoi) {
        this.theoi = theoi;
    }

    public void G(double traderIndex) {
        this.traderIndex = traderIndex;
    }

    public void U(int tradesReversedPaired) {
        this.tradesReversedPaired = tradesReversedPaired;
    }

    /** Whether the kind of data the record shows changed (delayed, frozen, rejected, reset), which its row's overline tells. */
    public boolean isOverlineChanged() {
        return isWasChanged();
    }

    /** The kind of market the record is: scaled where it is a feature.market.ScaledMarket (its values shown scaled). */
    public MarketType getType() {
        return new MarketType(this instanceof feature.market.ScaledMarket);
    }

    public static class MarketType {
        private final boolean scaled;

        MarketType(boolean scaled) {
            this.scaled = scaled;
        }

        public boolean isScaled() {
            return scaled;
        }
    }

    private String askExchange;
    private double optionVolumeAverage = Double.MAX_VALUE;
    private final java.util.Map volumeInfos = new java.util.EnumMap(TopView.class);
    private final java.util.Map movingAverages = new java.util.HashMap();

    /** The exchange the best ask came from, as the quote names it; null until one came. */
    public String getAskExchange() {
        return askExchange;
    }

    /** The average daily option volume the server sent; null until it came. */
    public Object getOptionVolumeAverage() {
        return isValid(optionVolumeAverage) ? VolumeInfo.formatVolume(optionVolumeAverage) : null;
    }

    /** The volumes of the view (regular, frozen): one record per view, made with its first use. */
    public synchronized VolumeInfo getVolumeInfo(TopView view) {
        TopView key = view == null ? TopView.REGULAR : view;
        VolumeInfo info = (VolumeInfo) volumeInfos.get(key);
        if (info == null) {
            info = new VolumeInfo();
            volumeInfos.put(key, info);
        }
        return info;
    }

    /** The moving average of the key's price over its periods; Double.MAX_VALUE until it came. */
    public synchronized double getMovingAverage(jcolumn.MovingAverageKey key) {
        Double value = (Double) movingAverages.get(key);
        return value == null ? Double.MAX_VALUE : value.doubleValue();
    }

    // The auction the exchange runs (opening, closing): its indicative price and volume, the imbalance
    // of the orders waiting for it (Integer.MAX_VALUE until sent) and the prices it is reported at.
    private double auctionPrice = Double.MAX_VALUE;
    private double auctionVolume = Double.MAX_VALUE;
    private int imbalance = Integer.MAX_VALUE;
    private double imbalancePrice = Double.MAX_VALUE;
    private double nextAuctionPrice = Double.MAX_VALUE;
    private boolean imbalanceHidden;

    /** The price as the contract's market rule writes it (the default rule where it has none); null when not set. */
    private String formatPriceOf(double price) {
        if (!isValid(price))
            return null;
        MarketRule rule = contract == null ? null : contract.priceFormat();
        return (rule != null ? rule : MarketRule.DEFAULT).format(price);
    }

    public double getAuctionPrice() {
        return auctionPrice;
    }

    public String getAuctionPriceText() {
        return formatPriceOf(auctionPrice);
    }

    public double getAuctionVolume() {
        return auctionVolume;
    }

    public String getAuctionVolumeText() {
        return isValid(auctionVolume) ? VolumeInfo.formatVolume(auctionVolume) : null;
    }

    public int getImbalance() {
        return imbalance;
    }

    public String getImbalanceText() {
        return imbalance == Integer.MAX_VALUE ? null : VolumeInfo.formatVolume(imbalance);
    }

    public boolean isImbalanceHidden() {
        return imbalanceHidden;
    }

    public double getImbalancePrice() {
        return imbalancePrice;
    }

    public boolean hasImbalancePrice() {
        return isValid(imbalancePrice);
    }

    public double getNextAuctionPrice() {
        return nextAuctionPrice;
    }

    public boolean hasNextAuctionPrice() {
        return isValid(nextAuctionPrice);
    }

    /** Yesterday's close as the rule writes it; null until it came. */
    public String formatYesterdayClose(MarketRule rule) {
        return formatWith(rule, yesterdayClose);
    }

    /** The close as the rule writes it; null until it came. */
    public String formatClose(MarketRule rule) {
        return formatWith(rule, closePrice);
    }

    /** Yesterday's high as the rule writes it; null until it came. */
    public String formatYesterdayHigh(MarketRule rule) {
        return formatWith(rule, yesterdayHigh);
    }

    /** Yesterday's low as the rule writes it; null until it came. */
    public String formatYesterdayLow(MarketRule rule) {
        return formatWith(rule, yesterdayLow);
    }

    private static String formatWith(MarketRule rule, double price) {
        if (!isValid(price) || price == 0)
            return null;
        return (rule != null ? rule : MarketRule.DEFAULT).format(price);
    }

    private Object bondAttributes;
    private double vwap = Double.MAX_VALUE;

    /** The bond's attributes as the server describes them (callable, puttable, ...); null until they came. */
    public Object getBondAttributes() {
        return bondAttributes;
    }

    /** The volume-weighted average price of the day; Double.MAX_VALUE until it came. */
    public double getVwap() {
        return vwap;
    }

    /** The VWAP as the rule writes prices; null until it came. */
    public String formatVwap(MarketRule rule) {
        return formatWith(rule, vwap);
    }

    private double tradeShade;

    /** How strongly the last trade time is shaded (0 = not at all); the feed sets it as the trade ages. */
    public double getTradeShade() {
        return tradeShade;
    }

    /** The gap of the view's quote: today's open against yesterday's close. */
    public PriceChange getGap(TopView view) {
        MarketData quote = getQuote(view);
        return PriceChange.between(quote.getYesterdayClose(), quote.getOpenPrice());
    }

    public void setYesterdayClose(double yesterdayClose) {
        this.yesterdayClose = yesterdayClose;
    }

    private boolean fullSubscribed;

    /** Whether the record's full data (beyond the top of book) is subscribed. */
    public boolean isFullSubscribed() {
        return fullSubscribed;
    }

    public void setFullSubscribed(boolean fullSubscribed) {
        this.fullSubscribed = fullSubscribed;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    /** Subscribes the record's top of book in the session, once. */
    public void subscribe() {
        if (isRegularSubscribed())
            return;
        setRegularSubscribed(true);
        AppContext app = AppContext.getInstance();
        if (app != null && getContract() != null)
            app.subscribe(getContract().getRecordKey(jccp.MarketDataType.TOP), app.getSubscriber());
        keepRecord(jccp.MarketDataType.TOP, true);
    }

    /** Ends the record's subscriptions in the session (top of book and full data). */
    public void unsubscribe() {
        if (!isRegularSubscribed() && !fullSubscribed)
            return;
        boolean top = isRegularSubscribed();
        setRegularSubscribed(false);
        fullSubscribed = false;
        AppContext app = AppContext.getInstance();
        if (top && app != null && getContract() != null)
            app.unsubscribe(getContract().getRecordKey(jccp.MarketDataType.TOP), app.getSubscriber());
        if (top)
            keepRecord(jccp.MarketDataType.TOP, false);
    }

    /** Forgets the top of book (bid, ask, last and their sizes) so that no stale quote shows until new data comes. */
    public void clearTopData() {
        bidPrice = askPrice = lastPrice = Double.MAX_VALUE;
        lastSize = null;
        size = 0;
        bidSize = askSize = 0;
        hasBid = hasBidPrice = hasAsk = hasAskPrice = hasLastPrice = false;
    }

    /** Forgets the day's data beyond the top of book: open, high, low, close and volume. */
    public void clearFullData() {
        openPrice = highPrice = lowPrice = closePrice = Double.MAX_VALUE;
        high = low = Double.MAX_VALUE;
        setVolume(0);
        totalVolume = 0;
        hasOpenPrice = hasHigh = hasLow = hasClosePrice = false;
    }

    /** Whether frozen data (the last quote while the market is shut) may be switched on: some observer takes it and it is not on yet. */
    public boolean canUseFrozen() {
        return !frozen && hasFrozenObserver();
    }

    /** Switches frozen data on for the record and subscribes it. */
    public void enableFrozen() {
        frozen = true;
        updateSubscription();
    }

    /**
     * Brings the record's subscriptions in line with its state: frozen data while it is on and
     * someone takes it, the top of book while anyone observes the record.
     */
    public void updateSubscription() {
        AppContext app = AppContext.getInstance();
        Contract2 c = getContract();
        boolean wantFrozen = frozen && hasFrozenObserver();
        boolean hasFrozen = isSubscribed(jccp.MarketDataType.FROZEN_TOP);
        if (wantFrozen != hasFrozen) {
            setSubscribed(wantFrozen, jccp.MarketDataType.FROZEN_TOP);
            keepRecord(jccp.MarketDataType.FROZEN_TOP, wantFrozen);
            if (app != null && c != null) {
                String key = c.getRecordKey(jccp.MarketDataType.FROZEN_TOP);
                if (wantFrozen)
                    app.subscribe(key, app.getSubscriber());
                else
                    app.unsubscribe(key, app.getSubscriber());
            }
        }
        if (hasAnyObserver())
            subscribe();
        else
            unsubscribe();
    }

    private VolumeRate volumeRate;

    /** The contract's volume rate; null until the feed sent one. */
    public VolumeRate getVolumeRate() {
        return volumeRate;
    }

    /** Whether data of the view has come: the real-time or delayed top for REGULAR, the frozen top for FROZEN. */
    public boolean isViewAvailable(TopView view) {
        if (view == TopView.REGULAR)
            return isAnyTopReady();
        if (view == TopView.FROZEN)
            return isFrozenTop();
        return false;
    }

    /** The mark price as the contract's rule writes prices; null until it came. */
    public String getMarkPriceText() {
        return formatWith(getContract() == null ? null : getContract().priceFormat(), markPrice);
    }

    /**
     * The options' implied volatility the feed sends for this (underlying) contract; null until it came. With the
     * caller's volatility setting on, it is shown in the user's volatility units (per trading day when daily).
     */
    public String getImpliedVolatility(boolean settingsApply) {
        if (!isValid(implied) || implied == 0)
            return null;
        boolean daily = inDailyUnits(settingsApply);
        return VolatilityFormatter.format(optionmodel.Flags.normalize(implied, daily), daily);
    }

    /** Whether volatilities show per trading day: the caller's setting is on and the user's volatility units are daily. */
    private static boolean inDailyUnits(boolean settingsApply) {
        return settingsApply && AppContext.getInstance().getSettings().useDailyVolatility();
    }

    /** A stock loan's auction: the borrow and lend sizes and rates; Double.MAX_VALUE until sent. */
    private double borrowSize = Double.MAX_VALUE;
    private double lendSize = Double.MAX_VALUE;
    private double borrowRate = Double.MAX_VALUE;
    private double lendRate = Double.MAX_VALUE;

    public double getBorrowSize() {
        return borrowSize;
    }

    public double getLendSize() {
        return lendSize;
    }

    public double getBorrowRate() {
        return borrowRate;
    }

    public double getLendRate() {
        return lendRate;
    }

    private double historicalVolatility = Double.MAX_VALUE;

    /** The contract's historical volatility as the feed sends it (a yearly fraction). */
    public void setHistoricalVolatility(double historicalVolatility) {
        this.historicalVolatility = historicalVolatility;
    }

    /** The historical volatility in the implied volatility's form and units (see getImpliedVolatility); null until it came. */
    public String getHistoricalVolatility(boolean settingsApply) {
        if (!isValid(historicalVolatility) || historicalVolatility == 0)
            return null;
        boolean daily = inDailyUnits(settingsApply);
        return VolatilityFormatter.format(optionmodel.Flags.normalize(historicalVolatility, daily), daily);
    }

    private int colorState;

    /** How the record's cells are coloured: 1 shows them in the layout's default colour (no price colouring). */
    public int getColorState() {
        return colorState;
    }

    /** Whether the quote is watched live: the record is active (an inactive one shows in gold). */
    public boolean isWatched() {
        return isActive();
    }

    private jclient.record.GenericRfqRecord rfqRecord;

    /** The record of the contract's quote request (its RFQ values), made with its first use. */
    public synchronized jclient.record.GenericRfqRecord getRfqRecord() {
        if (rfqRecord == null)
            rfqRecord = new jclient.record.GenericRfqRecord(this);
        return rfqRecord;
    }

    /** The ask price's state: 1 when the feed's last ask update changed the ask, else 0. */
    public int getPriceState() {
        return askChanged ? 1 : 0;
    }

    /** The ask size's state: 1 when the feed's last ask size update changed it, else 0. */
    public int getSizeState() {
        return askSizeChanged ? 1 : 0;
    }

    /** The bid price's state: 1 when the feed's last bid update changed the bid, else 0. */
    public int getBidState() {
        return bidChanged ? 1 : 0;
    }

    /** Whether delayed data may be shown for the record: it is subscribed to delayed data. */
    public boolean isDelayAllowed() {
        return subscribedToDelayed;
    }

    /** The bid size at the top of the book (setBidSize). */
    public int getBidSize() {
        return bidSize;
    }

    /** The ask size at the top of the book (setAskSize). */
    public int getAskSize() {
        return askSize;
    }

    /** The bid a bar chart plots: Double.MAX_VALUE (a gap) while no bid came. */
    public double getBarBid() {
        return came(bidPrice) ? bidPrice : Double.MAX_VALUE;
    }

    /** The ask a bar chart plots: Double.MAX_VALUE (a gap) while no ask came. */
    public double getBarAsk() {
        return came(askPrice) ? askPrice : Double.MAX_VALUE;
    }

    /** What the PnL of the record's position is valued at: its price per view (getPrice). */
    public MarketData getPriceSource() {
        return this;
    }

    /** The view's price: its last trade, else its bid/ask midpoint; Double.MAX_VALUE while neither came. */
    public double getPrice(TopView view) {
        return getQuote(view).getPriceValue();
    }

    // Dates and names of the record's trade that the server sends with the position; null until they came.
    private String tradeDate;
    private String settlementDate;
    private String clearingDate;
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }

    // The getters below take the contract's price rule as their callers pass it; dates and names are
    // no prices, so the rule leaves them as they are.
    public String getTradeDate(MarketRule rule) {
        return tradeDate;
    }

    public String getSettlementDate(MarketRule rule) {
        return settlementDate;
    }

    public String getClearingDate(MarketRule rule) {
        return clearingDate;
    }

    /** The contract's maturity, else its expiry; null without a contract. */
    public String getMaturityDate(MarketRule rule) {
        if (contract == null)
            return null;
        return contract.getMaturity() != null ? contract.getMaturity() : contract.getExpiry();
    }

    /** The contract's currency; null without a contract. */
    public String getCurrency(MarketRule rule) {
        return contract == null ? null : contract.getCurrency();
    }

    /** The account of the record's position, else the session's. */
    public String getAccount(MarketRule rule) {
        if (account != null)
            return account;
        AppContext app = AppContext.getInstance();
        return app == null ? null : app.getAccount();
    }

    /** The position view of the record's current top view (getView of getTopView). */
    public jclient.record.PositionView getPositionView() {
        return getView(getTopView(true));
    }

    /** When the record last got data (touchUpdateTime), in milliseconds since the epoch. */
    public long getLastTime() {
        return getLastUpdateTime() * 1000;
    }

    /** The change of the view's quote: its last price against yesterday's close. */
    public PriceChange getChange(TopView view) {
        MarketData quote = getQuote(view);
        return PriceChange.between(quote.getYesterdayClose(), quote.getLastPrice());
    }

    /** Colors a change cell of the view: a fall red, a rise in the scheme's foreground; no change, or none known, keeps its color. */
    public void applyChangeColors(java.awt.Component c, TopView view) {
        jutils.Colors.applyValueStyle(c, getChange(view).getValue(), c.getForeground());
    }

    /** The id of the data's session: the request that subscribed it (0 while none was sent). */
    public String getId() {
        return String.valueOf(getRequestId());
    }

    // The prices the High and Low columns hand their formatText beside the cell's text;
    // Double.MAX_VALUE: none supplied (the option model's price is used).
    private double priceFormat = Double.MAX_VALUE;
    private double quoteType = Double.MAX_VALUE;
    private boolean approximate;

    public double getPriceFormat() {
        return priceFormat;
    }

    public double getQuoteType() {
        return quoteType;
    }

    /** Whether the values are approximate (the Low column's text then keeps its approximate form). */
    public boolean isApproximate() {
        return approximate;
    }

    /** The exchange the data is for: the contract's; null without a contract or exchange. */
    public Exchange getExchange() {
        Contract2 contract = getContract();
        return contract == null || contract.getExchange() == null ? null : new Exchange(contract.getExchange());
    }

    public static class Exchange {
        private final String name;

        public Exchange(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private boolean targetMove;

    /** Whether the data carries a target move (the Last column then describes it). */
    public boolean hasTargetMove() {
        return targetMove;
    }

    /** The size of the last trade. */
    public void setLastSize(int lastSize) {
        this.lastSize = Integer.valueOf(lastSize);
        this.size = lastSize;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
        hasClosePrice = came(closePrice);
    }

    /** The price an offset order's limit is worked out from: the midpoint, else the last price. */
    public double getReferencePrice() {
        double mid = getMidPrice();
        return came(mid) ? mid : getLastPrice();
    }

    /** The data's tick settings: its own minimum tick (setMinTick). */
    public MarketData getTickSettings() {
        return this;
    }

    public void setImbalance(int imbalance) {
        this.imbalance = imbalance;
    }

    public void setLastSize(Object lastSize) {
        this.lastSize = lastSize;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** A part of the record changed (its alarms, say): its observers are told. */
    public void fireChange(Object source, int kind) {
        refresh();
    }

    /** The record of the type joins the records (a subscribe) or leaves them (its unsubscribe). */
    private void keepRecord(jccp.MarketDataType type, boolean subscribed) {
        if (getContract() == null)
            return;
        MarketRecord record = new MarketRecord(getContract().getRecordKey(type), type);
        if (subscribed)
            ((java.util.List) records).add(record);
        else
            ((java.util.List) records).remove(record);
    }

    /** Sets the count that Fc() reads. */
    public void setFc(int Fc) {
        this.Fc = Fc;
    }
}
