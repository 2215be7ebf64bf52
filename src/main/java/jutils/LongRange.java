/*
 * Immutable closed range of longs, where both start and end count as members and start is never
 * greater than end. Set-like tests, widening and span build new instances instead of changing one.
 * Ordering compares start first and then end, so ranges sort by where they begin.
 */
package jutils;

public class LongRange implements Cloneable, Comparable {
    /**
     * Holds just the value 0: contains(0) is true even though length() is 0.
     */
    public static final LongRange EMPTY = new LongRange(0,0);
    
    private final long start;
    public long getStart() { return start; }
    
    private final long end;
    public long getEnd() { return end; }
    
    public LongRange(long start, long end) {
        if (start > end) throw new IllegalArgumentException( "start > end: " + start + " > " + end);
        this.start = start;
        this.end = end;
    }
    
    /**
     * Counts steps, not members: 3-7 has length 4 but contains five values.
     */
    public long length() {
        return end - start;
    }
    
    public boolean contains(long value) {
        return start <= value && value <= end;
    }

    /**
     * True only when that lies wholly inside this: 0-10 overlaps 2-5, but 2-5 does not overlap
     * 0-10.
     */
    public boolean overlaps(LongRange that) {
        return start <= that.getStart() && that.getEnd() <= end;
    }
    
    public boolean isSingleton() {
        return start == end;
    }
    
    /**
     * For bounds with startVal <= endVal, true when they share at least one value with this range.
     * With this range 5-10, bounds 8-20 reach the last return and give true, 11-20 give false, and
     * 1-4 give false at the first test since 5 > 4.
     */
    public boolean coversBounds(long startVal, long endVal) {
        if (startVal <= start) return start <= endVal;
        if (startVal > end) return false;
        return startVal <= endVal;
    }
    
    public boolean covers( LongRange that) {
        return coversBounds( that.getStart(), that.getEnd());
    }
    
    public LongRange extendTo(long value) {
        if (value < getStart()) return new LongRange( value, getEnd());
        if (value > getEnd()) return new LongRange( getStart(), value);
        return this;
    }
    
    public LongRange union(final LongRange newRange) {
        return span( this, newRange);
    }
    
    /**
     * Either argument may be null. If one contains the other, the container is returned as is;
     * otherwise the hull is built, filling any gap: 0-2 and 5-9 give 0-9.
     */
    public static LongRange span(final LongRange first, final LongRange second) {
        if (first == null) return second;
        if (second == null || first.overlaps(second)) return first;
        if (second.overlaps(first)) return second;
        return new LongRange( Math.min( first.getStart(), second.getStart()),
                Math.max( first.getEnd(), second.getEnd()) );
    }
    
    public long getLow() {
        return getStart();
    }

    public long getHigh() {
        return getEnd();
    }

    /**
     * Null sorts before any range; 1-5 sorts before 2-3, and 1-3 sorts before 1-5.
     */
    public int compareRange(final LongRange that) {
        if (that == null) return 1;
        if (that == this) return 0;

        if (that.getStart() < getStart()) return 1;
        if (getStart() < that.getStart()) return -1;
        if (getEnd() == that.getEnd()) return 0;
        
        return (getEnd() < that.getEnd()) ? -1 : 1 ;
    }

    /**
     * Because the class is Cloneable, super.clone does not throw here, and the catch is not
     * reached.
     */
    public LongRange copy() {
        try {
            return (LongRange) super.clone();
        } catch (CloneNotSupportedException dummy) {
            return null;
        }
    }
    
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (! (o instanceof LongRange)) return false;
        LongRange toLR = (LongRange) o;
        return (getStart() == toLR.getStart() && getEnd() == toLR.getEnd()) ; 
    }
    
    public int hashCode() {
        // Folds each 64-bit bound into 32 bits by an XOR of its halves, then mixes start in with a
        // factor of 37.
        return 37*((int) (start ^ (start >>> 32))) + ((int) (end ^ (end >>> 32)));
    }
    
    public String toString() {
        return ""+start+"-"+end;
    }
    
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public int compareTo(Object o) {
        return this.compareRange(
                (LongRange) o);
    }
}
