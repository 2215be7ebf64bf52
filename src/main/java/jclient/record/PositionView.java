/*
 * Common contract for position data, with PositionViewAdapter reading a live MarketData record,
 * FrozenPositionView reading a stored PositionRecord, and a shared EMPTY instance. Getters return
 * numbers, flags and preformatted text, and PositionFormat derives some of them from the view
 * itself; the setters are write paths that an implementation may drop.
 */
package jclient.record;

import jclient.MarketStats;

/**
 * Read-write access to a position.
 */
public interface PositionView {

    public String z();

    /**
     * @return the market stats
     */
    public MarketStats getAccount();

    public double b();

    public double c();

    public double d();

    public double e();

    public double f();

    public double g();

    public double h();

    public double i();

    /**
     * The value PnLCalculator.computePnL reads; Double.MAX_VALUE there means not set and makes
     * non-frozen views fall back to the position's g().
     */
    public double j();

    public int k();

    public int l();

    public int m();

    public boolean isCashAccount();

    public boolean o();

    public boolean p();

    public boolean q();

    public boolean r();

    public boolean s();

    public boolean t();

    public boolean u();

    public boolean v();

    public int w();

    public int x();

    public int y();

    public boolean A();

    public boolean B();

    public boolean C();

    public boolean D();

    public boolean E();

    public boolean F();

    public boolean G();

    public boolean H();

    public boolean I();

    public boolean J();

    public boolean K();

    public double L();

    public double M();

    public double N();

    public String O();

    public String P();

    public String Q();

    public String R();

    public String S();

    public String T();

    public String U();

    public String V();

    public String W();

    public String X();

    public String Y();

    public String Z();

    public String ab();

    /**
     * May be null, as in FrozenPositionView.
     */
    public String bb();

    public String a(ChangeMode mode);

    public String b(ChangeMode mode);

    public String c(ChangeMode mode);

    /**
     * Implementations may ignore these writes, so callers cannot count on later getters reflecting
     * them.
     */
    public void a(double buyavgprice);

    public void b(double indexprice);

    public void c(double sellavgprice);

    public void d(double theoi);

    public void e(double traderindex);

    public void b(int tradesreversed);

    public void c(int tradesreversedpaired);

    public void a(int exchangedays);
    
    /**
     * Shared instance that PnLCalculator returns for TopView.NONE; interface fields are implicitly
     * static and final, so every caller gets the same object.
     */
    public final static PositionView EMPTY = new EmptyPositionView();

    /**
     * The view's prices; Double.MAX_VALUE where a price is not available.
     */
    public double getBid();

    public double getAsk();

    public double getLast();

    public double getHigh();

    public double getLow();

    public double getOpen();

    public double getClose();

    /** The position's price, its average cost. */
    public double getPrice();

    public boolean isValid();

    public boolean hasBid();

    public boolean hasAsk();

    public boolean hasLast();

    public boolean hasClose();

    /** The view's traded volume; 0 where there is none. */
    public int getVolume();
}
