/*
 * Boolean order-attribute column for the consider-cost attribute, with a localized tooltip.
 */
package jcolumn;

import norrivio.attribs.ConsiderCost;

import ji18n.Language;

public class ConsiderCostColumn extends BooleanAttributeColumn
{
	public ConsiderCostColumn()
	{
		super(ConsiderCost.INSTANCE, ColumnTypes.OrderAttributesType);
		m_toolTip = Language.getString("Consider_cost_tip"); //$NON-NLS-1$
	}
}
