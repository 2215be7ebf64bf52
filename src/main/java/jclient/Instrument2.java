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
    private boolean derivative;
    private boolean option;
    private boolean subscribed;
    private boolean kd;
    private boolean pd;
    private Order qb;
    private boolean qd;
    private int r;
    private boolean rb;
    private boolean sb;
    private boolean se;
    private boolean ub;
    private boolean zd;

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

    public boolean isDerivative() {
        return derivative;
    }

    public boolean isOption() {
        return option;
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

    public int r() {
        return r;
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
            marketData = new MarketData();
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
}
