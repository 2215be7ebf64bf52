package feature.fx.filter;

import jalrotor.AccountFilter;

import feature.fx.ArCellLoader;

/** Keeps the positions of the FX cells' pairs. */
public class FxAccountFilter extends AccountFilter {
    private final ArCellLoader source;

    public FxAccountFilter(ArCellLoader source) {
        this.source = source;
    }

    public ArCellLoader getSource() {
        return source;
    }
}
