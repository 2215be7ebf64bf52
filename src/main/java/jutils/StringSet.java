/*
 * HashSet of strings with visitor-style iteration, joining through StringUtils.join, copying and
 * element type reporting.
 */
package jutils;

import java.util.HashSet;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

import obtator.jutils.StringVisitor;

public class StringSet extends HashSet
        implements ListOfXmlables, DontObfuscate {

    /**
     * Visits in HashSet iteration order, which is unspecified; an element that is not a String
     * fails the cast.
     */
    public void forEachString( StringVisitor op) {
        for (Iterator i=iterator();i.hasNext();) {
            op.visit((String) i.next());
        }
    }

    public String toString() {
        return "StringSet [" + (super.toString()) + "]";
    }

    public String joinElements() {
        return StringUtils.join( this);
    }

    /**
     * A new set holding the same element references; later adds or removes on either set do not
     * affect the other.
     */
    public StringSet copy() {
        StringSet result = new StringSet();
        result.addAll(this);
        return result;
    }

    public Class getElementType() {
        return String.class;
    }

    public String getTypeName() {
        return null;
    }
}
