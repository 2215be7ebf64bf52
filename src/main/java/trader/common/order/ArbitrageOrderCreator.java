/*
 * Arbitrage handler that, for a row's order, clears the row's selection, turns off master quantity
 * and hands the row's contract to the client's order manager.
 */
package trader.common.order;

import feature.combo.arbitrage.ArbitrageHandler;
import feature.combo.arbitrage.ArbitrageRow;

import jclient.OrderCreator;

class ArbitrageOrderCreator extends ArbitrageHandler {
	final QuotePanel owner;
	
	@Override
	protected void createOrder(OrderCreator creator, ArbitrageRow table) {
		table.selection().clear();
		creator.setUseMasterQuantity(false);
		client().orderManager().createOrder(table.contract(), creator, new ManagerContext(this));
	}
	
	ArbitrageOrderCreator(QuotePanel owner) {
		this.owner = owner;
	}
}
