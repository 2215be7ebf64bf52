/*
 * Forwards each value it receives to its PriceHistogramDataset as a refresh, where a null value
 * asks for a view reset rather than a plain refresh.
 */
package cybezo.data.histogram;

import jutils.QuantityField;

class HistogramCallback implements QuantityField<Double> {

    final PriceHistogramDataset owner;

    HistogramCallback(PriceHistogramDataset owner) {
        super();
        this.owner = owner;
    }


    @Override
	public void handleValue(Double val) {
        PriceHistogramDataset.refreshData(owner, val == null);
    }
}
