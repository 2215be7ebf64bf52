/*
 * Contract proxy tied to the view's frame that adds each contract it receives to the view's quote
 * panel; start and stop do nothing.
 */
package trader.option.logic;

import jclient.Contract2;

import jalrorio.proxy.ContractProxy;

import trader.option.OptionView;

public class OptionProxy extends ContractProxy {

	private final OptionView option;

	public OptionProxy( OptionView option) {
		super( option.getFrame() );
		this.option = option;
	}

	@Override
	protected void start() {
	}

	@Override
	protected void stop() {
	}

	@Override
	public void onContract( Contract2 a_contract) {
		option.getQuotePanel().addContract( a_contract);
	}
}
