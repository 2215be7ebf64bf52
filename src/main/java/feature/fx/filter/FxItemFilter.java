package feature.fx.filter;

import talrenex.ExecutionFilter;

import feature.fx.ArCellLoader;

/** The executions filter of the FX activity view; the cells' pairs are not applied: it keeps every execution. */
public class FxItemFilter extends ExecutionFilter {
    public FxItemFilter(ArCellLoader source) {
    }
}
