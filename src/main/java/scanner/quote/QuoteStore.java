package scanner.quote;

import java.util.HashMap;
import java.util.Map;

import jclient.Order;

/**
 * Holds the quote orders of a quote table, one per row key.
 */
public class QuoteStore
{
    private final Map orders = new HashMap();

    public synchronized Order getOrder(Object key)
    {
        return (Order) orders.get(key);
    }

    public synchronized void putOrder(Object key, Order order)
    {
        if (order == null)
        {
            orders.remove(key);
        }
        else
        {
            orders.put(key, order);
        }
    }
}
