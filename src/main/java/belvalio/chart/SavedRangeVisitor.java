package belvalio.chart;

/**
 * Receives the ranges of a SavedRangeStack in turn.
 */
public interface SavedRangeVisitor {

    void visit(SavedRange range);
}
