package cybezo.data;

import org.jfree.data.Range;

import belvalio.chart.SavedRangeStack;

/**
 * Brings the saved ranges of a stack in line with a target range.
 */
public abstract class RangeCorrector {
    public abstract void correct(SavedRangeStack ranges, Range target);
}
