package feature.spread.filter;

import java.util.List;

import talrenex.ExecutionFilter;

/** Keeps the executions of the spread window's spreads. */
public class SpreadItemFilter extends ExecutionFilter {
    private final List source;

    public SpreadItemFilter(List source) {
        this.source = source;
    }

    public List getSource() {
        return source;
    }
}
