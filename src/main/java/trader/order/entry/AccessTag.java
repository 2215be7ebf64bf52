package trader.order.entry;

import feature.inline.InlineHandler;

/** The inline handler of a hedging panel, bound to the panel that made it. */
public class AccessTag implements InlineHandler
{
	final HedgingPanel panel;
	final Object context;

	AccessTag(HedgingPanel panel, Object context)
	{
		this.panel = panel;
		this.context = context;
	}
}
