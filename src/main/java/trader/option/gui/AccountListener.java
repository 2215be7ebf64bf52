/*
 * Schedules the option tab's refresh task through StringUtils.execute whenever account data
 * changes; the account that is passed in is never read.
 */
package trader.option.gui;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;

import jutils.StringUtils;

class AccountListener extends AccountListenerAdapter {
	
	final OptionTraderTab owner;

	AccountListener(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAccountChanged(AccountData account) {
		StringUtils.execute( OptionTraderTab.getRefreshTask(this.owner) );
	}
}
