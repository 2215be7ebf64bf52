/*
 * A yes/no column bound to the `ImbalanceOnly` attribute, tagged with `BuildFlags.IMBALANCE_ONLY`,
 * and carrying a localized tooltip.
 */
package jcolumn.auction;

import norrivio.attribs.ImbalanceOnly;

import jcolumn.BooleanAttributeColumn;
import jcolumn.BuildFlags;

import ji18n.Language;

public class ImbalanceOnlyColumn extends BooleanAttributeColumn
{

    public ImbalanceOnlyColumn()
    {
        super(ImbalanceOnly.INSTANCE, BuildFlags.IMBALANCE_ONLY);
        setTooltip(Language.get("ImbalanceOnly_Tip"));
    }
}
