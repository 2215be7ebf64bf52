/*
 * Ordered list of strings built on a raw ArrayList, with index access that yields null instead of
 * throwing, conversion to Vector and String arrays, tokenizing of input, and visitor-style
 * iteration. Parsing and joining of the whole list go through AppFlags. get2 is the one bounds
 * check that getDouble, getString, getLine and forEachString build on.
 */
package jutils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

import obtator.jutils.AppFlags;
import obtator.jutils.StringVisitor;

public class ArString extends ArrayList
        implements ListOfXmlables, DontObfuscate {

    public static final ArString EMPTY = new ArString();

    public static ArString of(String data) {
        ArString res = new ArString() ;
        res.addAll( AppFlags.splitList(data) ) ;
        return res;
    }

    public ArString() {
    }

    public ArString(String init) {
        this.add(init);
    }
    public ArString(String[] items) {
        this.addAll( Arrays.asList( items ));
    }

    /**
     * Returns null for any index below zero or at or past size(), so callers need not check
     * bounds; an element that is not a String fails the cast.
     */
    public String get2(int idx) {
        return (idx >= 0 && idx < size()) ? (String) get(idx) : null;
    }

    /**
     * An index outside the list gives null, which Double.parseDouble rejects with a
     * NullPointerException rather than the declared NumberFormatException.
     */
    public double getDouble(int i) throws NumberFormatException {
        return Double.parseDouble(get2(i));
    }

    public Vector toVector() {
        return new Vector( this);
    }

    public Object last() {
        return (this.size() > 0) ? (String) this.get(this.size() - 1) : null;
    }

    /**
     * Joins the elements with "; ", so a list of a, b and c prints as a; b; c, and an empty list
     * prints as an empty string.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                sb.append("; ");
            }
            sb.append((String) this.get(i));
        }
        return sb.toString();
    }

    public String toJoinedString() {
        return AppFlags.joinList(this);
    }

    /**
     * StringTokenizer treats each character of delim as a separator and drops empty tokens, so
     * "a,,b" with "," appends only a and b.
     */
    public void addTokens(String source, String delim) {
        StringTokenizer st = new StringTokenizer(source,delim);
        while (st.hasMoreTokens()) {
            this.add(st.nextToken());
        }
    }

    public void forEachString( StringVisitor op) {
        for (int i = 0; i < this.size(); i++) {
            op.visit(this.get2(i));
        }
    }

    /**
     * Passing a presized String array makes toArray return a String[] of exactly size() elements.
     */
    public String[] toArray3() {
        return (String[]) toArray( new String[ size() ]);
    }

    public Class getElementType() {
        return String.class;
    }

    public String getTypeName() {
        return null;
    }

    public String getString(int idx) {
        return get2(idx);
    }

    public String getLine(int idx) {
        return get2(idx);
    }

    public String[] toStringArray() {
        return toArray3();
    }

    /**
     * Hands each line to the handler in order.
     */
    public void forEachLine(obtator.jutils.LineHandler handler) {
        for (int i = 0; i < this.size(); i++) {
            handler.handleLine(this.getLine(i));
        }
    }
}
