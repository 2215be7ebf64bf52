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
		boolean flag = jclient.Contract2.isPreferred(product1.getSymbol(), product1.getExchange());
		boolean flag1 = jclient.Contract2.isPreferred(product2.getSymbol(), product2.getExchange());
		if(flag && !flag1)
			return -1;
		if(!flag && flag1)
			return 1;
		if(flag)
			return 0;
		if(jfix.FixUtil.isSupported(product1.getSecType()))
			return jfix.FixUtil.isSupported(product2.getSecType()) ? 0 : -1;
		else
			return jfix.FixUtil.isSupported(product2.getSecType()) ? 1 : 0;
	}

	public int compare(Object obj1, Object obj2)
	{
		// Both arguments must be SecurityDefinition, or the cast throws ClassCastException.
		return compareOrders((jsecdef.SecurityDefinition)obj1, (jsecdef.SecurityDefinition)obj2);
	}
}
