/*
 * A checkbox bound to a boolean attribute. After the normal apply writes its value to the order,
 * the order is told its attributes changed.
 */
package trader.order.entry;

import norrivio.BooleanAttribute;

import jclient.Order;

class BooleanToggleButton extends norrivio.components.AttributeCheckBox
{
	private BooleanToggleButton(BooleanAttribute b)
	{
		super(b);
	}
	
	@Override
	public void apply(Order bus)
	{
		super.apply(bus);
		bus.onAttributesChanged();
	}

	BooleanToggleButton(BooleanAttribute b, ToggleAccessor unused)
	{
		this(b);
	}
}
