/*
 * Exposes an order's stored value as a price offset: reading scales it through the SeriesHolder,
 * while writing casts the offset to int, so 2.7 is stored as 2. It differs from the default when
 * the scaled value is not exactly equal to the holder's default value. It applies to orders whose
 * offset item is visible and that are not inherited.
 */
package feature.configure.order;

import belvalio.OrderDefault;

class PriceOffsetAccessor
implements OrderAccessor {
    final SeriesHolder holder;

    PriceOffsetAccessor(SeriesHolder seriesHolder) {
        this.holder = seriesHolder;
    }

    @Override
    public double getValue(OrderDefault order) {
        return SeriesHolder.scaledValue(this.holder, order.getStoredValue());
    }

    @Override
    public void setValue(OrderDefault order, double offset) {
        order.setStoredValue((int)offset);
    }

    @Override
    public boolean differsFromDefault(OrderDefault order) {
        return SeriesHolder.scaledValue(this.holder, order.getStoredValue()) != SeriesHolder.defaultsOf(this.holder).getDefaultValue();
    }

    @Override
    public boolean isApplicable(OrderDefault order) {
        if (!order.getVisibility().getOffsetItem().isVisible()) {
            return false;
        }
        return !order.isInherited();
    }
}
