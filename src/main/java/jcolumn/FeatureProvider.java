package jcolumn;

import feature.selector.FeatureRule;

import jtable.jtsrow.JtsRow;

/**
 * A column that is offered with a feature and that only some rows show.
 */
public interface FeatureProvider {
    FeatureRule getFeatureRule();

    /**
     * Whether the feature's column can be selected in the feature selector.
     */
    boolean hasSelectionSupport();

    /**
     * Whether the row shows the column's data.
     */
    boolean acceptsRow(JtsRow row);
}
