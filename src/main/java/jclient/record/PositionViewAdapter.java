/*
 * Live PositionView: every getter reads the current state of one MarketData record, so values
 * change as the record does. Derived numbers, flags and text go through PositionFormat with the
 * record's instrument kb() and this adapter, so they are computed from the same live values.
 * Setters write to the record, except a(int), which drops its argument.
 */
package jclient.record;

import jclient.MarketData;
import jclient.MarketStats;

import jmarketrules.MarketRule;

import trader.common.PositionFormat;

/**
 * Position view that delegates to a MarketData record.
 */
public class PositionViewAdapter implements PositionView {
    /**
     * The record all reads and writes go to; set once at construction.
     */
    private final MarketData data;

    /**
     * MarketStats come from the instrument's bc(); FrozenPositionView has none and returns null.
     */
    public MarketStats getAccount() {
        return data.kb().bc();
    }

    private MarketRule marketRule() {
        return data.kb().Td();
    }

    public PositionViewAdapter(MarketData data) {
        this.data = data;
    }

    /**
     * Getter letters do not match record method names, for example b() reads yc() and c() reads
     * xc(), so check each mapping before changing one.
     */
    public double b() { return data.yc(); }
    public double c() { return data.xc(); }
    public double d() { return data.zc(); }
    public double e() { return data.of(); }
    public double f() { return data.Ec(); }
    public double g() { return data.Dc(); }
    public double h() { return data.Ic(); }
    public double i() { return data.Hc(); }
    /**
     * j() reads gf(); it is the value PnLCalculator.computePnL takes from a view.
     */
    public double j() { return data.gf(); }
    public int k() { return data.Cc(); }
    public int l() { return data.Gc(); }
    public int m() { return data.xg(); }
    
    /**
     * Unlike FrozenPositionView, where many of these are fixed false, these flags come from the
     * record.
     */
    public boolean isCashAccount() { return data.ad(); }
    public boolean p() { return data.Zc(); }
    public boolean o() { return data.Ld(); }
    public boolean q() { return data.bd(); }
    public boolean r() { return data.ed(); }
    public boolean s() { return data.Gd(); }
    public boolean t() { return data.Fd(); }
    public boolean u() { return data.Hd(); }
    public boolean v() { return data.ee(); }
    public int w() { return data.Bc(); }
    public int x() { return data.Ac(); }
    public int y() { return data.Fc(); }
    public boolean A() { return data.dd(); }
    public boolean B() { return data.cd(); }
    public boolean C() { return data.id(); }
    public boolean D() { return data.fd(); }
    public boolean E() { return data.gd(); }
    public boolean F() { return data.hd(); }
    /**
     * G and H are derived by PositionFormat from this adapter's own getters.
     */
    public boolean G() { return PositionFormat.d(data.kb(), this); }
    public boolean H() { return PositionFormat.e(data.kb(), this); }
    public boolean I() { return data.Md(); }
    /**
     * J and K read Nd and Od directly, while FrozenPositionView derives them through
     * StringUtils.f.
     */
    public boolean J() { return data.Nd(); }
    public boolean K() { return data.Od(); }
    
    public double L() { return data.ef(); }
    public double M() { return data.af(); }
    public double N() { return PositionFormat.m(data.kb(), this); }
    public String O() { return PositionFormat.f(data.kb(), this); }
    public String P() { return PositionFormat.g(data.kb(), this); }
    
    public String Q() { return data.ff(); }
    public String R() { return data.df(); }
    public String S() { return data.cf(); }
    public String T() { return data.bf(); }
    public String U() { return PositionFormat.h(data.kb(), this); }
    public String V() { return PositionFormat.b(data.kb(), this); }
    public String W() { return PositionFormat.c(data.kb(), this); }
    public String X() { return PositionFormat.k(data.kb(), this); }
    public String Y() { return PositionFormat.j(data.kb(), this); }
    public String Z() { return PositionFormat.i(data.kb(), this); }
    public String ab() { return PositionFormat.l(data.kb(), this); }

    /**
     * z() gives null here as in FrozenPositionView.
     */
    public String z() { return null; }
    
    /**
     * Fixed text "D"; FrozenPositionView returns null.
     */
    public String bb(){ return "D"; }
    
    /**
     * The mappings cross over: a(mode) uses PositionFormat.b and c(mode) uses PositionFormat.a,
     * matching FrozenPositionView.
     */
    public String a(ChangeMode mode) { return PositionFormat.b(data.kb(), mode, this);}
    public String b(ChangeMode mode) { return PositionFormat.c(data.kb(), mode, this);}
    public String c(ChangeMode mode) { return PositionFormat.a(data.kb(), mode, this);}
    
    
    /**
     * Each setter writes one record value; b(int) uses E, the same setter PositionCountAccessor
     * uses.
     */
    public void a(double buyavgprice) { data.M(buyavgprice); }
    public void b(double indexprice) { data.B(indexprice); }
    public void c(double sellavgprice) { data.C(sellavgprice); }
    public void d(double theoi) { data.F(theoi); }
    public void e(double traderindex) { data.G(traderindex); }
    public void b(int tradesreversed) { data.E(tradesreversed); }
    public void c(int tradesreversedpaired) { data.U(tradesreversedpaired); }
    /**
     * The exchange-days value is dropped and nothing is written.
     */
    public void a(int exchangedays) { }
    

    public double getBid() { return data.getBid(); }
    public double getAsk() { return data.getAsk(); }
    public double getLast() { return data.getLast(); }
    public double getHigh() { return data.getHigh(); }
    public double getLow() { return data.getLow(); }
    /**
     * getOpen maps to getOpenPrice and getPrice to getCost.
     */
    public double getOpen() { return data.getOpenPrice(); }
    public double getClose() { return data.getClose(); }
    public double getPrice() { return data.getCost(); }
    public boolean isValid() { return data.isValid(); }
    public boolean hasBid() { return data.hasBid(); }
    public boolean hasAsk() { return data.hasAsk(); }
    /**
     * hasLast and hasClose use the record's hasLastPrice and hasClosePrice.
     */
    public boolean hasLast() { return data.hasLastPrice(); }
    public boolean hasClose() { return data.hasClosePrice(); }
    public int getVolume() { return (int) data.getVolume(); }

}
