package feature.fx.filter;

import talrenex.ExecutionFilter;

import feature.fx.ArCellLoader;

/** Keeps the executions of the FX cells' pairs. */
public class FxItemFilter extends ExecutionFilter {
    private final ArCellLoader source;

    public FxItemFilter(ArCellLoader source) {
        this.source = source;
    }

    public ArCellLoader getSource() {
        return source;
    }
}
