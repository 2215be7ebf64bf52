package feature.fx.filter;

import jalrotor.AccountFilter;

import feature.fx.ArCellLoader;

/** The positions filter of the FX activity view; the cells' pairs are not applied: it keeps every position. */
public class FxAccountFilter extends AccountFilter {
    public FxAccountFilter(ArCellLoader source) {
    }
}
