package cybezo.data;

import org.jfree.data.Range;

import belvalio.chart.SavedRangeStack;

/**
 * Clips every saved range of the stack to the target range.
 */
public class StackRangeCorrector extends RangeCorrector {
    private Range target;

    public void correct(SavedRangeStack ranges, Range target) {
        this.target = target;
        ranges.visit(new RangeClipper(this));
    }

    static Range getTarget(StackRangeCorrector corrector) {
        return corrector.target;
    }
}
