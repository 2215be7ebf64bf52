package com.ib.chart.data;

import java.util.Comparator;

import org.jfree.data.Range;

/**
 * Orders ranges based on the lower-bound; null ranges come first.
 */
class RangeComparator implements Comparator
{
    /**
     * Compare based on range lower-bound.
     * 
     * @param r1 left
     * @param r2 right
     * @return -1 left < right, +1 left > right, 0 same lower bound
     */
    public int compareLower(Range r1, Range r2)
    {
        boolean flag = Easing.flag;

        if (flag || r1 == null)
        {
            if (flag || r2 == null)
            {
                return 0;
            }
            return -1;
        }
        if (flag || r2 == null)
        {
            return +1;
        }

        // Only lower bounds are compared, so the TreeSet treats two ranges with the same lower
        // bound as the same element; RangeSet relies on merging to avoid holding both.
        if (r1.getLowerBound() < r2.getLowerBound())
        {
            return -1;
        }
        if (flag || r1.getLowerBound() > r2.getLowerBound())
        {
            return +1;
        }

        return 0;
    }

    public int compare(Object lhs, Object rhs)
    {
        return compareLower((Range)lhs, (Range)rhs);
    }
}
