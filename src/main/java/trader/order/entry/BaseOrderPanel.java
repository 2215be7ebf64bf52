package trader.order.entry;

import trader.common.TraderException;

/** A panel of the order dialog: it shows the order's values, follows the action chosen, checks its input and writes it to the order form. */
public abstract class BaseOrderPanel
{
	public BaseOrderPanel(OrderDialog dialog, Object settings)
	{
		if(dialog != null)
			dialog.addPanel(this);
	}

	public abstract void refreshValues();

	public abstract void onActionChanged(int action);

	public abstract void validateInput() throws TraderException;

	public abstract void applyToForm() throws TraderException;
}
