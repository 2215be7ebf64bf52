/*
 * Exposes an order's stored value as a display quantity. Reading scales it through the
 * SeriesHolder and then converts it with the holder's converter, while writing converts a display
 * quantity straight to the stored form. The default comparison uses the converter's differs on the
 * scaled value. Only quantity-based order types apply.
 */
package feature.configure.order;

import belvalio.OrderDefault;

class QuantityAccessor
implements OrderAccessor {
    final SeriesHolder holder;

    QuantityAccessor(SeriesHolder seriesHolder) {
        this.holder = seriesHolder;
    }

    @Override
    public double getValue(OrderDefault order) {
        return SeriesHolder.converterOf(this.holder).toDisplay(SeriesHolder.scaledValue(this.holder, order.getStoredValue()));
    }

    @Override
    public void setValue(OrderDefault order, double qty) {
        order.setStoredValue(SeriesHolder.converterOf(this.holder).toStored(qty));
    }

    @Override
    public boolean differsFromDefault(OrderDefault order) {
        return SeriesHolder.converterOf(this.holder).differs(SeriesHolder.scaledValue(this.holder, order.getStoredValue()), SeriesHolder.converterOf(this.holder).getDefaultValue());
    }

    @Override
    public boolean isApplicable(OrderDefault order) {
        return order.getOrderType().isQuantityBased();
    }
}
