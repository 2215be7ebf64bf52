/*
 * Answers the PositionView contract from one PositionRecord instead of a MarketData record. Plain
 * getters map to record accessors under different letters, and derived numbers, flags and text
 * come from PositionFormat given the record's instrument n() and this view, so they are computed
 * from the same record values. Several flags and lookups are fixed at false or null rather than
 * read.
 */
package jclient.record;

import jclient.MarketStats;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import trader.common.PositionFormat;

/**
 * Read-only position view over a position record; setters do nothing.
 */
public class FrozenPositionView implements PositionView {

    /**
     * Source of every value this view reports; set once at construction and never replaced.
     */
    private final PositionRecord record;

    private MarketRule marketRule() { return record.n().Td(); }
    
    public FrozenPositionView( PositionRecord record) {
        this.record = record;
    }
    
    @Override
    public double b() { return record.b(); }
    /**
     * View and record names do not match one to one: c() returns record.a() and x() returns
     * record.c(), so check each mapping before changing one.
     */
    @Override
    public double c() { return record.a(); }
    @Override
    public double d() { return record.O(); }
    @Override
    public double e() { return record.Q(); }
    @Override
    public double f() { return record.E(); }
    @Override
    public double g() { return record.F(); }
    @Override
    public double h() { return record.G(); }
    @Override
    public double i() { return record.H(); }
    /**
     * j() is the value PnLCalculator.computePnL takes from a view; here PositionFormat derives it
     * from the instrument and this view's own getters.
     */
    @Override
    public double j() { return PositionFormat.a(record.n(), this); }
    @Override
    public int k() { return record.I(); }
    @Override
    public int l() { return record.L(); }
    @Override
    public int m() { return record.P(); }
    @Override
    public int w() { return record.d(); }
    @Override
    public int x() { return record.c(); }
    @Override
    public int y() { return record.K(); }
    
    @Override
    public double L() { return record.A(); }
    @Override
    public double M() { return record.x(); }
    @Override
    public double N() { return PositionFormat.m(record.n(), this); }
    @Override
    public String O() { return PositionFormat.f(record.n(), this); }
    @Override
    public String P() { return PositionFormat.g(record.n(), this); }
    
    @Override
    public String Q() { return record.y(); }
    @Override
    public String R() { return record.z(); }
    @Override
    public String S() { return record.v(); }
    @Override
    public String T() { return record.w(); }
    @Override
    public String U() { return PositionFormat.h(record.n(), this); }
    @Override
    public String V() { return PositionFormat.b(record.n(), this); }
    @Override
    public String W() { return PositionFormat.c(record.n(), this); }
    @Override
    public String X() { return PositionFormat.k(record.n(), this); }
    @Override
    public String Y() { return PositionFormat.j(record.n(), this); }
    @Override
    public String Z() { return PositionFormat.i(record.n(), this); }
    @Override
    public String ab() { return PositionFormat.l(record.n(), this); }

    /**
     * bb() gives null here, while PositionViewAdapter gives "D".
     */
    public String bb(){ return null; }
    /**
     * The mappings cross over: a(mode) uses PositionFormat.b and c(mode) uses PositionFormat.a,
     * the same as in PositionViewAdapter.
     */
    @Override
    public String a(ChangeMode mode) { return PositionFormat.b(record.n(), mode, this);}
    @Override
    public String b(ChangeMode mode) { return PositionFormat.c(record.n(), mode, this);}
    @Override
    public String c(ChangeMode mode) { return PositionFormat.a(record.n(), mode, this);}
    
    /**
     * Dropping writes keeps every getter returning the record's values; a caller that sets through
     * this view sees no change afterwards.
     */
    public void a(double buyavgprice) {}
    public void b(double indexprice) {}
    public void c(double sellavgprice) {}
    public void d(double theoi) {}
    public void e(double traderindex) {}
    public void b(int tradesreversed) {}
    public void c(int tradesreversedpaired) {}
    public void a(int exchangedays) {}

    /**
     * No z() text and no MarketStats, so callers of these two must handle null.
     */
    @Override
    public String z() {
        return null; 
    }
    @Override
    public MarketStats getAccount() {
        return null; 
    }
    /**
     * These flags are fixed false instead of being read from the record, unlike in
     * PositionViewAdapter.
     */
    @Override
    public boolean v() {
        return false; 
    }
    @Override
    public boolean u() {
        return false; 
    }
    @Override
    public boolean isCashAccount() {
        return false; 
    }
    @Override
    public boolean p() {
        return false; 
    }
    @Override
    public boolean q() {
        return false; 
    }
    @Override
    public boolean r() {
        return false; 
    }

    /**
     * s, t and o come from record flags f, e and g; G and H are derived by PositionFormat from
     * this view.
     */
    @Override
    public boolean s() { return record.f(); }
    @Override
    public boolean t() { return record.e(); }
    @Override
    public boolean o() { return record.g(); }
    @Override
    public boolean G() { return PositionFormat.d(record.n(), this); }
    @Override
    public boolean H() { return PositionFormat.e(record.n(), this); }

    /**
     * A() through F() are all fixed false.
     */
    @Override
    public boolean A() {
        return false; 
    }
    @Override
    public boolean B() {
        return false; 
    }
    @Override
    public boolean C() {
        return false; 
    }
    @Override
    public boolean D() {
        return false; 
    }
    @Override
    public boolean E() {
        return false; 
    }
    @Override
    public boolean F() {
        return false; 
    }

    @Override
    public boolean I() { return record.h(); }

    /**
     * J and K pass record.H() and record.G() through StringUtils.f, while PositionViewAdapter
     * reads them straight from its record.
     */
    @Override
    public boolean J() { return StringUtils.f( this.record.H());}

    @Override
    public boolean K() { return StringUtils.f( this.record.G());}
    /**
     * The frozen record keeps no quotes: bid, ask and last read as not available.
     */
    public double getBid() { return Double.MAX_VALUE; }
    public double getAsk() { return Double.MAX_VALUE; }
    public double getLast() { return Double.MAX_VALUE; }
    public double getHigh() { return record.getHighPrice(); }
    public double getLow() { return record.getLowPrice(); }
    public double getOpen() { return record.getOpenPrice(); }
    public double getClose() { return record.getClosePrice(); }
    public double getPrice() { return record.getPrice(); }
    /**
     * Validity follows record.isPriced(), independent of the absent bid, ask and last.
     */
    public boolean isValid() { return record.isPriced(); }
    public boolean hasBid() { return false; }
    public boolean hasAsk() { return false; }
    public boolean hasLast() { return false; }
    /**
     * Close counts as present only when the stored close differs from the Double.MAX_VALUE
     * sentinel; hasBid, hasAsk and hasLast are always false.
     */
    public boolean hasClose() { return record.getClosePrice() != Double.MAX_VALUE; }
    public int getVolume() { return (int) record.getVolume(); }

}
