/*
 * Inline handler factory whose handlers are AccessTag instances bound to the owning HedgingPanel,
 * with null as the second constructor argument.
 */
package trader.order.entry;

import feature.hedging.inline.InlineHandlerFactory;
import feature.inline.InlineHandler;

class HedgingInlineFactory extends InlineHandlerFactory {

	final HedgingPanel owner;
	
	HedgingInlineFactory(HedgingPanel owner) {
		this.owner = owner;
	}
	
	@Override
	protected InlineHandler createInlineHandler() {
		return new AccessTag(owner, null);
	}
}
