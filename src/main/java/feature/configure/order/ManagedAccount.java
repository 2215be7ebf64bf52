package feature.configure.order;

import belvalio.OrderDefault;

import jutils.StringUtils;

/**
 * The initial face value of a face-value security's default: its initial quantity, shown as a
 * price, an unset quantity as an empty field.
 */
public class ManagedAccount implements OrderAccessor {
    private final OrderSettingsPanel panel;

    public ManagedAccount( OrderSettingsPanel panel ) {
        this.panel = panel;
    }

    @Override
    public double getValue( OrderDefault order ) {
        return OrderSettingsPanel.toDoubleFor( panel, order.getPrimaryOrder().getInitialQuantity() );
    }

    @Override
    public void setValue( OrderDefault order, double value ) {
        order.getPrimaryOrder().setInitialQuantity( value == Double.MAX_VALUE ? Integer.MAX_VALUE : (int) value );
    }

    @Override
    public boolean differsFromDefault( OrderDefault order ) {
        return StringUtils.hasQuantity( order.getPrimaryOrder().getInitialQuantity() );
    }

    @Override
    public boolean isApplicable( OrderDefault order ) {
        return order.getSecType().isBond();
    }
}
