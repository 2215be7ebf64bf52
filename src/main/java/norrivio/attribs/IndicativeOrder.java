/*
 * An on/off attribute with column id 4013 and title key "Indicative_Order", exposed as a static
 * INSTANCE.
 */
package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order is indicative only.
 */
public class IndicativeOrder extends BooleanAttribute {
    public static final IndicativeOrder INSTANCE = new IndicativeOrder();

    public IndicativeOrder() {
        super(4013, "Indicative_Order");
    }
}
