package feature.configure.order;

import veldaren.QuantityIntField;

import jfix.OrderType;

/**
 * A quantity setting of an order default; an empty field is a quantity not set.
 */
public class QuantityField extends QuantityIntField {

    public QuantityField( int columns ) {
        setColumns( columns );
    }

    /** Only a security type that trades in sizes takes a quantity. */
    public void configure( OrderType secType ) {
        setEnabled( secType == null || secType.supportsSize() );
    }

    public void setQuantity( int quantity ) {
        setValue( quantity );
    }

    public int getQuantity() {
        return getValue();
    }
}
