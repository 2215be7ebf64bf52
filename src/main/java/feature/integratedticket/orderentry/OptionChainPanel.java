package feature.integratedticket.orderentry;

import java.util.Comparator;

import jfix.OrderId;

/**
 * Orders the items of the ticket's order combo: new orders first, then the live orders by id, so
 * the latest order sorts highest.
 */
public class OptionChainPanel implements Comparator {
    public int compare(Object first, Object second) {
        OrderDescriptor a = (OrderDescriptor) first;
        OrderDescriptor b = (OrderDescriptor) second;
        if (a.isNew() || b.isNew()) {
            return a.isNew() == b.isNew() ? 0 : (a.isNew() ? -1 : 1);
        }
        long ida = idOf(a);
        long idb = idOf(b);
        return ida < idb ? -1 : (ida == idb ? 0 : 1);
    }

    private static long idOf(OrderDescriptor item) {
        OrderId id = item.getOrder().getOrderId();
        return id == null ? 0 : id.getValue();
    }
}
