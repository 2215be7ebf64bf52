/*
 * Prices an RFQ order with RfqPricer.calculatePrice and posts the quote to the Swing event thread
 * in a ChartHost, unless the order is cancelled, inactive or unpriced.
 */
package trader.action.rfq;

import javax.swing.SwingUtilities;

import jclient.OrderCreator;
import jclient.RfqOrder;

class QuoteTask implements Runnable {
	final RfqOrder rfqOrder;
	final OrderCreator orderCreator;
	final RfqPricer owner;
	
	QuoteTask(RfqPricer owner, RfqOrder rfqOrder, OrderCreator orderCreator) {
		this.owner = owner;
		this.rfqOrder = rfqOrder;
		this.orderCreator = orderCreator;
	}

	@Override public void run() {
		if ( rfqOrder.isCancelled() || ! rfqOrder.isActive()) return;
		final double quote = RfqPricer.calculatePrice( owner, orderCreator, rfqOrder);
		// Double.MAX_VALUE means no price, so nothing is posted.
		if ( quote == Double.MAX_VALUE) return;
		SwingUtilities.invokeLater( new ChartHost( this, quote));
	}		
}
