package feature.configure.order;

import belvalio.OrderDefault;

import jutils.StringUtils;

/**
 * The subsequent face value of a face-value security's default: its subsequent quantity, shown as a
 * price, an unset quantity as an empty field.
 */
public class IndexSelectable implements OrderAccessor {
    private final OrderSettingsPanel panel;

    public IndexSelectable( OrderSettingsPanel panel ) {
        this.panel = panel;
    }

    @Override
    public double getValue( OrderDefault order ) {
        return OrderSettingsPanel.toDoubleFor( panel, order.getPrimaryOrder().getSubsequentQuantity() );
    }

    @Override
    public void setValue( OrderDefault order, double value ) {
        order.getPrimaryOrder().setSubsequentQuantity( value == Double.MAX_VALUE ? Integer.MAX_VALUE : (int) value );
    }

    @Override
    public boolean differsFromDefault( OrderDefault order ) {
        return StringUtils.hasQuantity( order.getPrimaryOrder().getSubsequentQuantity() );
    }

    @Override
    public boolean isApplicable( OrderDefault order ) {
        return order.getSecType().isBond();
    }
}
