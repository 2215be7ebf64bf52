package jcolumn;

import norrivio.attribs.HidePennies;

import ji18n.Language;

/**
 * Attribute column for the "Hide Pennies" order attribute.
 */
public class HidePenniesColumn extends BooleanAttributeColumn {

    public HidePenniesColumn() {
        // Boolean column for the HidePennies attribute, available only with the order flags build
        // flag.
        super(HidePennies.INSTANCE, BuildFlags.ORDER_FLAGS);
        m_toolTip = Language.get( "HidePenniesTip");
    }

}
