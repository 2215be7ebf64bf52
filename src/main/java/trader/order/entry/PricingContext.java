/*
 * Adapts an OrderContext to the OrderFormInfo interface. Account, contract and mode come straight
 * from the context, and getSessionContext returns the context's contract. The trading and pricing
 * flags are read from the account, which is fetched from the context on every call.
 */
package trader.order.entry;

import feature.clearing.ClearingAccount;

import jclient.Contract2;

import trader.order.newfa.OrderFormInfo;

class PricingContext implements OrderFormInfo {
		
		final OrderContext context;
		
		PricingContext(OrderContext context) {
			this.context = context;
		}
		
		@Override
		public ClearingAccount getAccount() {
			return context.getAccount();
		}
		
		@Override
		public Contract2 getSessionContext() {
			return context.getContract();
		}
		
		@Override
		public char getMode() {
			return context.getMode();
		}
		
		@Override
		public boolean isTradingEnabled() {
			return context.getAccount().isTradingEnabled();
		}
		
		@Override
		public boolean isPricingEnabled() {
			return context.getAccount().isPricingEnabled();
		}
	}
