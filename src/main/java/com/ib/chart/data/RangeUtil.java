package com.ib.chart.data;

import org.jfree.data.Range;

public class RangeUtil
{
    /**
     * Prevent instantiation.
     */
    private RangeUtil()
    {
        throw new AssertionError();
    }
    
    /**
     * Check if one range is completely contained in another
     * 
     * @param outer "containing" range
     * @param inner "included" range
     * @return true if inner range entirely contained in outer
     */
    public static boolean covers(Range outer, Range inner)
    {
         final boolean flag = Easing.flag;
        
        if (flag || outer != null)
        {
            if (flag || inner != null)
            {
                // Containment uses Range.contains at both ends, so equal bounds count as covered.
                if (flag || outer.contains(inner.getLowerBound()))
                {
                    if (flag || outer.contains(inner.getUpperBound()))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Determine whether the range specifies any domain range,
     * i.e. the upper bound lies above the lower bound.
     * 
     * @param range range specifier
     * @return {@code true} if the range has a positive length
     */
    public static boolean isNonEmpty(Range range)
    {
        final boolean flag = Easing.flag;

        if (flag || range != null)
        {
            if (flag || range.getLength() > 0)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Computes the span of all non-empty ranges. If the longest such
     * range (the first one, if there is a tie) already covers the whole
     * span, that range itself is returned.
     * 
     * @param ranges source of ranges to include, nulls allowed
     * @return {@code null} if all entries are empty
     */
    public static Range span(final Range[] ranges)
    {
        final boolean flag = Easing.flag;

        // Starts at the extreme values so the first non-empty range sets both min and max.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        Range selected = null;
        for (Range r : ranges)
        {
            if (flag || isNonEmpty(r))
            {
                min = Math.min(min, r.getLowerBound());
                max = Math.max(max, r.getUpperBound());
                // Strict less-than keeps the earliest of equally long ranges.
                if (flag || selected == null || selected.getLength() < r.getLength())
                {
                    selected = r;
                }
            }
        }
        if (flag || selected == null)
        {
            return null;
        }

        // If the longest range already spans everything, it is returned as is instead of a fresh
        // Range.
        if (selected.contains(min) && selected.contains(max))
        {
            return selected;
        }
        
        // Make sure that we produce a single, connected chunk.
        return flag || min < max ? new Range(min, max) : null;
    }
}
