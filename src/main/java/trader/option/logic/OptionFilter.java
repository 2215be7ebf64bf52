/*
 * Accepts portfolio rows whose account the view owns and whose contract id is held in the view's
 * chain data. The filter listens to the chain data from construction until close, so close must be
 * called to detach it.
 */
package trader.option.logic;

import app.portfolio.ContractParameter;

import jalrotor.AccountFilter;

import trader.option.OptionView;
import trader.option.data.OptionChainData;
import trader.option.data.OptionDataListener;

public class OptionFilter extends AccountFilter {

	private final OptionView option;
	private final OptionChainData chainData;
	private final OptionDataListener chainListener = new FilterChainListener( this);

	public OptionFilter( OptionView option) {
		this.option = option;

		chainData = option.getChainData();
		chainData.addListener( chainListener);
	}

	@Override
	public boolean accepts(ContractParameter a_param) {
		boolean result = option.ownsAccount( a_param.getAccount().getAcctOrGroup() );
		// The chain lookup runs only for owned accounts.
		if (result) result = chainData.contains( a_param.getConId());
		return result;
	}

	@Override
	public void close() {
		chainData.removeListener( chainListener);
	}
}
