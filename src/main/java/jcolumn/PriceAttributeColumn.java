package jcolumn;

import norrivio.Attribute;

/**
 * Base of the order columns that show a price-valued attribute of the order (a discretionary
 * amount, say).
 */
public abstract class PriceAttributeColumn extends AttributeColumn {
    public PriceAttributeColumn(Attribute attribute, MenuEntry entry) {
        super(attribute, entry);
    }
}
