/*
 * Boolean order attribute column for the Hidden attribute, with its own tooltip.
 */
package jcolumn;

import norrivio.attribs.Hidden;

import ji18n.Language;

class HiddenColumn extends BooleanAttributeColumn {

    HiddenColumn() {
        super(Hidden.INSTANCE, BuildFlags.ORDER_FLAGS);
        m_toolTip = Language.get( "Column_Tip_48");
    }

}
