/*
 * Base for bond columns: each subclass gets the bonds column type and is gated by the bonds
 * feature rule.
 */
package jcolumn;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

public abstract class BondColumn extends TickerColumn {
	public BondColumn(int id, int propertyKey) {
		super(id, propertyKey, ColumnTypes.BondsType);
	}

	@Override public FeatureRule getFeatureRule() {
		return FeatureCatalog.Bonds; }
}
