/*
 * Gives callers a position view they can read without null checks. It has no fields, so one
 * instance can serve any number of callers and its answers never change between calls.
 */
package jclient.record;

import jclient.MarketStats;

/**
 * The view used when no view is selected: holds no position, so every value reads as not set
 * (Double.MAX_VALUE, Integer.MAX_VALUE, false, null) and the setters store nothing.
 */
public class EmptyPositionView implements PositionView {
    /**
     * There is no account or identifier here: the string and account reads give null, so callers
     * must check before using them.
     */
    public String z() { return null; }
    public MarketStats getAccount() { return null; }
    /**
     * Each double read answers Double.MAX_VALUE, so check before doing arithmetic:
     * Double.MAX_VALUE plus 1.0 is still Double.MAX_VALUE, and doubling it gives infinity.
     */
    public double b() { return Double.MAX_VALUE; }
    public double c() { return Double.MAX_VALUE; }
    public double d() { return Double.MAX_VALUE; }
    public double e() { return Double.MAX_VALUE; }
    public double f() { return Double.MAX_VALUE; }
    public double g() { return Double.MAX_VALUE; }
    public double h() { return Double.MAX_VALUE; }
    public double i() { return Double.MAX_VALUE; }
    public double j() { return Double.MAX_VALUE; }
    /**
     * Int reads answer Integer.MAX_VALUE; adding even 1 wraps to Integer.MIN_VALUE, so compare
     * before doing arithmetic.
     */
    public int k() { return Integer.MAX_VALUE; }
    public int l() { return Integer.MAX_VALUE; }
    public int m() { return Integer.MAX_VALUE; }
    /**
     * Every flag is false, so this view never counts as a cash account.
     */
    public boolean isCashAccount() { return false; }
    public boolean o() { return false; }
    public boolean p() { return false; }
    public boolean q() { return false; }
    public boolean r() { return false; }
    public boolean s() { return false; }
    public boolean t() { return false; }
    public boolean u() { return false; }
    public boolean v() { return false; }
    public int w() { return Integer.MAX_VALUE; }
    public int x() { return Integer.MAX_VALUE; }
    public int y() { return Integer.MAX_VALUE; }
    public boolean A() { return false; }
    public boolean B() { return false; }
    public boolean C() { return false; }
    public boolean D() { return false; }
    public boolean E() { return false; }
    public boolean F() { return false; }
    public boolean G() { return false; }
    public boolean H() { return false; }
    public boolean I() { return false; }
    public boolean J() { return false; }
    public boolean K() { return false; }
    public double L() { return Double.MAX_VALUE; }
    public double M() { return Double.MAX_VALUE; }
    public double N() { return Double.MAX_VALUE; }
    public String O() { return null; }
    public String P() { return null; }
    public String Q() { return null; }
    public String R() { return null; }
    public String S() { return null; }
    public String T() { return null; }
    public String U() { return null; }
    public String V() { return null; }
    public String W() { return null; }
    public String X() { return null; }
    public String Y() { return null; }
    public String Z() { return null; }
    public String ab() { return null; }
    public String bb() { return null; }
    /**
     * The formatted change texts are null whether the mode is PERCENT or ABSOLUTE.
     */
    public String a(ChangeMode mode) { return null; }
    public String b(ChangeMode mode) { return null; }
    public String c(ChangeMode mode) { return null; }
    /**
     * The setters throw their values away, so a later read still gives the not-set value; writing
     * to this view cannot seed a position.
     */
    public void a(double buyavgprice) { }
    public void b(double indexprice) { }
    public void c(double sellavgprice) { }
    public void d(double theoi) { }
    public void e(double traderindex) { }
    public void b(int tradesreversed) { }
    public void c(int tradesreversedpaired) { }
    public void a(int exchangedays) { }
    /**
     * Quote reads give the same marker, while isValid and the has checks are false, so code that
     * tests hasBid before getBid never reaches the marker.
     */
    public double getBid() { return Double.MAX_VALUE; }
    public double getAsk() { return Double.MAX_VALUE; }
    public double getLast() { return Double.MAX_VALUE; }
    public double getHigh() { return Double.MAX_VALUE; }
    public double getLow() { return Double.MAX_VALUE; }
    public double getOpen() { return Double.MAX_VALUE; }
    public double getClose() { return Double.MAX_VALUE; }
    public double getPrice() { return Double.MAX_VALUE; }
    public boolean isValid() { return false; }
    public boolean hasBid() { return false; }
    public boolean hasAsk() { return false; }
    public boolean hasLast() { return false; }
    public boolean hasClose() { return false; }
    /**
     * Volume is 0, not Integer.MAX_VALUE like the other int reads, so it can be added to a total
     * without a check.
     */
    public int getVolume() { return 0; }
}
