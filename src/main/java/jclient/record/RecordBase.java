package jclient.record;

import jclient.Contract2;
import jclient.Instrument2;
import jclient.MarketData;

import jmarketrules.MarketRule;

/**
 * Base of the records kept beside a market data record; each subclass says whether it can be
 * edited. The short-named getters answer the market data record's position values under the
 * names the position views read them by (FrozenPositionView pairs each with the live
 * PositionViewAdapter's getter of the same view member).
 */
public abstract class RecordBase {
    private final MarketData record;
    private final RecordChangeEnum[] changes;

    public RecordBase(MarketData record, RecordChangeEnum change1, RecordChangeEnum change2, RecordChangeEnum change3, RecordChangeEnum change4) {
        this.record = record;
        this.changes = new RecordChangeEnum[] { change1, change2, change3, change4 };
    }

    protected abstract boolean isEditable();

    /** Hooks for a change of one of this record's change kinds; the subclasses that react override them. */
    protected void onChange(RecordChangeEnum change) {
    }

    protected void onChangeWithFlag(RecordChangeEnum change, boolean flag) {
    }

    public Contract2 getContract() {
        return record.getContract();
    }

    public boolean isFrozen() {
        return record.isFrozen();
    }

    public boolean isPending() {
        return record.isPending();
    }

    public boolean isClosed() {
        return !record.isValid();
    }

    public boolean isExpired() {
        Contract2 contract = getContract();
        return contract != null && contract.isExpired();
    }

    /** The market rule of the record's instrument; null while it has none. */
    public MarketRule getInstrument() {
        Instrument2 instrument = n();
        return instrument != null ? instrument.Td() : null;
    }

    /** Base state: the record is read again on each call, so there is nothing kept to clear. */
    public void reset() {
    }

    public Instrument2 n() { return record.kb(); }
    public double b() { return record.yc(); }
    public double a() { return record.xc(); }
    public double O() { return record.zc(); }
    public double Q() { return record.of(); }
    public double E() { return record.Ec(); }
    public double F() { return record.Dc(); }
    public double G() { return record.Ic(); }
    public double H() { return record.Hc(); }
    public int I() { return record.Cc(); }
    public int L() { return record.Gc(); }
    public int P() { return record.xg(); }
    public int d() { return record.Bc(); }
    public int c() { return record.Ac(); }
    public int K() { return record.Fc(); }
    public double A() { return record.ef(); }
    public double x() { return record.af(); }
    public String y() { return record.ff(); }
    public String z() { return record.df(); }
    public String v() { return record.cf(); }
    public String w() { return record.bf(); }
    public boolean f() { return record.Gd(); }
    public boolean e() { return record.Fd(); }
    public boolean g() { return record.Ld(); }
    public boolean h() { return record.Md(); }
}
