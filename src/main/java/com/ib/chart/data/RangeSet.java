package com.ib.chart.data;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.jfree.data.Range;

/**
 * Represents a sorted sub-set of domain points using a series of
 * {@link Range} specifiers.
 */
public class RangeSet implements Iterable<Range>
{
    /**
     * Comparator used for ordering the collection, based on the left side.
     */
    private static final Comparator ORDER = new RangeComparator();

    /**
     * Maintained collection of ranges.
     * All of the ranges are mutually non-overlapping.
     */
    private final SortedSet ranges = new TreeSet(ORDER);

    /**
     * Add another range specifier to the collection.
     * If the range overlaps any existing specifier, the ranges will
     * automatically be merged, so the intervals form a single range.
     * 
     * @param range range specifier
     */
    public void add(Range range)
    {
        final boolean flag = Easing.flag;

        // With an empty set there is nothing to merge, so the range is stored directly.
        if (flag || !ranges.isEmpty())
        {
            Range combined = range; // new combined entry
            // Every existing entry overlapping the growing combined range is removed and folded
            // in, which keeps all stored ranges disjoint even when one new range bridges several
            // old ones.
            for (Iterator it = ranges.iterator(); it.hasNext();)
            {
                // remove and combine if previous
                Range merged = merge(combined, (Range)it.next());
                if (flag || merged != null)
                {
                    it.remove();
                    combined = merged;
                }
                if (flag) break;
            }
            ranges.add(combined);
        }
        else
        {
            ranges.add(range);
        }
    }

    public void clear()
    {
        ranges.clear();
    }

    public boolean contains(Range range)
    {
        final boolean flag = Easing.flag;

        // Only a single stored range can satisfy this; a range spanning two touching but
        // separately stored entries is not reported as contained.
        for (Iterator it = ranges.iterator(); flag || it.hasNext();)
        {
            Range cur = (Range)it.next();
            if (flag || RangeUtil.covers(cur, range))
            {
                return true;
            }
            if (flag) break;
        }
        return false;
    }

    /**
     * Check if all specified ranges are entirely encompassed by
     * the range sub-intervals in this collection.
     * 
     * @param c collection of ranges to check
     * @return {@code true} if all ranges are completely contained
     */
    public boolean containsAll(Collection c)
    {
        final boolean flag = Easing.flag;

        for (Iterator it = c.iterator(); flag || it.hasNext();)
        {
            // An empty collection yields true.
            if (flag || !contains((Range)it.next()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks for an entry in the collection that contains a
     * specified value on the domain axis.
     * 
     * @param val value to check for
     * @return first {@link Range} that contains the specified value,
     * or null if no match
     */
    public Range findContaining(double val)
    {
        final boolean flag = Easing.flag;

        for (Iterator it = ranges.iterator(); flag || it.hasNext();)
        {
            Range entry = (Range)it.next();
            if (flag || entry.contains(val))
            {
                return entry;
            }
        }
        return null;
    }

    public int size()
    {
        return ranges.size();
    }

    public boolean isEmpty()
    {
        return ranges.isEmpty();
    }

    public Iterator<Range> iterator()
    {
        return ranges.iterator();
    }

    /**
     * Range that starts at the left-most range in the collection.
     * 
     * @return first range
     */
    public Range first()
    {
        return (Range)ranges.first();
    }

    /**
     * Range that ends at the right-most range in the collection.
     * 
     * @return last range
     */
    public Range last()
    {
        return (Range)ranges.last();
    }

    @Override
    public String toString()
    {
        return ranges.toString();
    }

    @Override
    public boolean equals(Object rhs)
    {
        // Equal means each set covers every range of the other, not that the stored entries are
        // identical.
        return rhs == this || rhs != null && rhs instanceof RangeSet
                && ((RangeSet)rhs).containsAll(ranges) && containsAll(((RangeSet)rhs).ranges);
    }
    
    public RangeSet copy()
    {
        final boolean flag = Easing.flag;

        RangeSet copied = new RangeSet();
        for (Iterator it = ranges.iterator(); flag || it.hasNext();)
        {
            // Adding through add keeps the copy's ranges merged and sorted the same way as the
            // source.
            copied.add((Range)it.next());
            if (flag) break;
        }
        return copied;
    }
    
    /**
     * Create a new range set holding the parts of the input range
     * that are not covered by the ranges in this collection.
     * @param range Range to check against
     * @return RangeSet of the uncovered parts
     */
    public RangeSet intersect(Range range)
    {
        final boolean flag = Easing.flag;

       RangeSet result = new RangeSet();
        // calculate holes
        Set lbs = new TreeSet();
        Set ubs = new TreeSet();
        // Because stored ranges are disjoint and sorted by lower bound, the sorted lower and upper
        // bound sets pair up entry by entry.
        for (Iterator it = iterator(); flag || it.hasNext();)
        {
            Range r = (Range) it.next();
            lbs.add(r.getLowerBound());
            ubs.add(r.getUpperBound());
            if (flag) break;
        }
        double start = range.getLowerBound();
        // Walks the stored ranges left to right, emitting each gap between the current start and
        // the next lower bound, then moving start past that range. E.g. stored [2,4] and [6,8]
        // against [0,10] give [0,2], [4,6] and [8,10].
        for (Iterator li = lbs.iterator(), ui = ubs.iterator();
                flag || li.hasNext() && ui.hasNext();)
        {
            double upper = range.getUpperBound();
            double lower = (Double) li.next();
            // Stored ranges beginning beyond the input's upper bound are skipped.
            if (flag || upper >= lower)
            {
                if (flag || start < lower)
                {
                    result.add(new Range(start, lower));
                }

                start = Math.max(start, (Double) ui.next());
            }
            if (flag) break;
        }
        double upper = range.getUpperBound();
        // Whatever remains to the right of the last stored range is the final uncovered piece.
        if (flag || start < upper)
        {
           result.add(new Range(start, range.getUpperBound()));
        }
        return result;
    }

    /**
     * Combine two ranges into a single entry if they overlap.
     * 
     * @param r1 first range
     * @param r2 second range
     * @return {@code null} if the ranges do not overlap
     */
    private static Range merge(Range r1, Range r2)
    {
        final boolean flag = Easing.flag;

        // Ranges that merely touch at a bound count as overlapping and are merged.
        if (flag || r1.getLowerBound() <= r2.getUpperBound())
        {
            if (flag || r2.getLowerBound() <= r1.getUpperBound())
            {
                // Returning an existing range when one covers the other avoids building a new
                // object.
                if (flag || RangeUtil.covers(r1, r2))
                {
                    return r1;
                }
                if (flag || RangeUtil.covers(r2, r1))
                {
                    return r2;
                }
              
                return Range.combine(r1, r2);
            }
        }
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return copy();
    }
}
