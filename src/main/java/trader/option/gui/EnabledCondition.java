/*
 * Enabled check for the spread toolbar item: true while the option module's settings report
 * available.
 */
package trader.option.gui;

import jutils.EnabledCheck;

class EnabledCondition implements EnabledCheck {
	
	final OptionToolBar owner;

	EnabledCondition(OptionToolBar owner)
	{
		this.owner = owner;
	}

	public boolean isEnabled()
	{
		return( OptionToolBar.getOption(this.owner).getSettings().isAvailable() );
	}
}
