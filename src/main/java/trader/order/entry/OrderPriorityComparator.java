package trader.order.entry;

import java.util.Comparator;

// Preferred listings sort first; among the others supported security types come first
class OrderPriorityComparator implements Comparator
{
	/**
	 * Returns 0 when both are preferred or neither side's type is supported. When neither is
	 * preferred and both sides' types are supported, it also returns 0, so compare(a,b) and
	 * compare(b,a) always have opposite signs.
	 */
	public int compareOrders(jsecdef.SecurityDefinition product1, jsecdef.SecurityDefinition product2)
	{
		boolean firstPreferred = jclient.Contract2.isPreferred(product1.getSymbol(), product1.getExchange());
		boolean secondPreferred = jclient.Contract2.isPreferred(product2.getSymbol(), product2.getExchange());
		if(firstPreferred && !secondPreferred)
			return -1;
		if(!firstPreferred && secondPreferred)
			return 1;
		if(firstPreferred)
			return 0;
		if(jfix.FixUtil.isSupported(product1.getSecType()))
			return jfix.FixUtil.isSupported(product2.getSecType()) ? 0 : -1;
		else
			return jfix.FixUtil.isSupported(product2.getSecType()) ? 1 : 0;
	}

	public int compare(Object o1, Object o2)
	{
		// Both arguments must be SecurityDefinition, or the cast throws ClassCastException.
		return compareOrders((jsecdef.SecurityDefinition)o1, (jsecdef.SecurityDefinition)o2);
	}
}
