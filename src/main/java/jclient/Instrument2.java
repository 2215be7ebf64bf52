package jclient;

import jalrorio.ComboLegs;
import jalrorio.QuoteDescriptor;
import java.util.List;
import jfix.OrderType;
import jibtypes.IbTypeSet;
import jmarketrules.MarketRule;

import jfix.Contract;

public class Instrument2 extends Contract {

    private String Ac;
    private OrderType B;
    private List<String> Cc;
    private boolean Md;
    private boolean Pd;
    private int Qe;
    private IbTypeSet Sd;
    private ComboLegs ab;
    private int decimals;
    private int exerciseStyle;
    private MarketData marketData;
    private MarketRule marketRule;
    private QuoteDescriptor quoteDescriptor;
    private Contract2 underlying;
    private String i;
    private boolean active;
    private boolean subscribed;
    private boolean kd;
    private boolean pd;
    private Order qb;
    private boolean qd;
    private boolean rb;
    private boolean sb;
    private boolean se;
    private boolean ub;
    private boolean zd;
    private PnlRule jb = PnlRule.AS_IS;

    public String Ac() {
        return Ac;
    }

    public OrderType B() {
        return B;
    }

    public List<String> Cc() {
        return Cc;
    }

    public boolean Md() {
        return Md;
    }

    public boolean Pd() {
        return Pd;
    }

    public int Qe() {
        return Qe;
    }

    public IbTypeSet Sd() {
        return Sd;
    }

    public ComboLegs ab() {
        return ab;
    }

    /** The contract id: the one the definition sets (getConid); this class keeps no second copy. */
    public int getConId() {
        return getConid();
    }

    public int getDecimals() {
        return decimals;
    }

    public int getExerciseStyle() {
        return exerciseStyle;
    }

    public MarketRule getMarketRule() {
        return marketRule;
    }

    public void setMarketRule(MarketRule marketRule) {
        this.marketRule = marketRule;
    }

    public QuoteDescriptor getQuoteDescriptor() {
        return quoteDescriptor;
    }

    public Contract2 getUnderlying() {
        return underlying;
    }

    public String i() {
        return i;
    }

    public boolean isActive() {
        return active;
    }

    /** Whether the contract derives from another: its security type says so (OrderType.isDerivative()). */
    public boolean isDerivative() {
        return getSecType() != null && getSecType().isDerivative();
    }

    /** Whether the contract is an option (OPT or FOP): its security type says so. */
    public boolean isOption() {
        return getSecType() != null && getSecType().isOption();
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean kd() {
        return kd;
    }

    public boolean pd() {
        return pd;
    }

    public Order qb() {
        return qb;
    }

    public boolean qd() {
        return qd;
    }

    /** The contract id under its short name (the position and trade lookups key on it). */
    public int r() {
        return getConid();
    }

    public boolean rb() {
        return rb;
    }

    public boolean sb() {
        return sb;
    }

    public boolean se() {
        return se;
    }

    public boolean ub() {
        return ub;
    }

    public boolean zd() {
        return zd;
    }

    /** The market data record of this instrument, made with its first use. */
    public synchronized MarketData getMarketData() {
        if (marketData == null)
            marketData = new MarketData(this);
        return marketData;
    }

    /** True for a real instrument: not none and not one of Contract2's placeholders. */
    public static boolean isValid(Instrument2 instrument) {
        return !Contract2.isInvalid(instrument);
    }

    /** True while the instrument has no contract id yet (none, a placeholder, or a definition not resolved). */
    public static boolean isUnresolved(Instrument2 instrument) {
        return !isValid(instrument) || instrument.getConid() <= 0;
    }

    /** The instrument's rule that PnL figures pass through (PnLCalculator.getPnL); the plain rule keeps the figure as computed. */
    public PnlRule jb() {
        return jb;
    }

    /** What an instrument does with a computed PnL: a(pnl, useOpenPnl). */
    public interface PnlRule {
        /** The PnL as the position view computed it. */
        PnlRule AS_IS = new PnlRule() {
            public double a(double pnl, boolean useOpenPnl) {
                return pnl;
            }
        };

        double a(double pnl, boolean useOpenPnl);
    }

    /** The instrument's market rule under its short name (the position views format prices with it). */
    public MarketRule Td() {
        return getMarketRule();
    }

    /** The instrument's market stats: the prices its market data holds now (unknown ones stay unknown). */
    public MarketStats bc() {
        MarketData md = getMarketData();
        MarketStats stats = new MarketStats();
        if (known(md.getBidPrice())) stats.setBidPrice(md.getBidPrice());
        if (known(md.getAskPrice())) stats.setAskPrice(md.getAskPrice());
        if (known(md.getLastPrice())) stats.setLastPrice(md.getLastPrice());
        if (known(md.getOpenPrice())) stats.setOpenPrice(md.getOpenPrice());
        if (known(md.getClosePrice())) stats.setClosePrice(md.getClosePrice());
        if (known(md.getHighPrice())) stats.setHighPrice(md.getHighPrice());
        if (known(md.getLowPrice())) stats.setLowPrice(md.getLowPrice());
        return stats;
    }

    private static boolean known(double price) {
        return MarketData.isValid(price) && price != 0;
    }

    /** The feed of this instrument's market data: its record (access listeners, subscription state). */
    public FeedEvent getFeedEvent() {
        return getMarketData();
    }

    private ContractDetails details;

    /** The instrument's details record, made with its first use (a Contract2 keeps its own, tied to it). */
    public synchronized ContractDetails getDetails() {
        if (details == null)
            details = new ContractDetails();
        return details;
    }

    private feature.market.SizeDisplay sizeFormat;

    /** How the instrument's sizes are shown, made with its first use (a Contract2 gives its own size display). */
    public synchronized feature.market.SizeDisplay getSizeFormat() {
        if (sizeFormat == null)
            sizeFormat = new feature.market.DefaultSizeDisplay();
        return sizeFormat;
    }

    /** The name of the instrument's security type (OrderType.getName(), its code); null without a type. */
    public String getTypeName() {
        return getSecType() == null ? null : getSecType().getName();
    }

    /** The key the instrument's dividends are kept under: its security type and contract id, as the dividend manager keys a package. */
    public optionmodel.SymbolKey getDividendKey() {
        return new optionmodel.SymbolKey(getSecType(), getConid());
    }

    public void setUnderlying(Contract2 underlying) {
        this.underlying = underlying;
    }
}
