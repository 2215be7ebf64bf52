/*
 * Visitor that clips each saved range it visits to the corrector's target, fetched from
 * StackRangeCorrector again on every visit.
 */
package cybezo.data;

import belvalio.chart.SavedRange;
import belvalio.chart.SavedRangeVisitor;

class RangeClipper implements SavedRangeVisitor {
    final StackRangeCorrector corrector;

    RangeClipper(StackRangeCorrector corrector) {
        super();
        this.corrector = corrector;
    }

    public void visit(SavedRange range) {
        range.clip(StackRangeCorrector.getTarget(corrector));
    }
}
