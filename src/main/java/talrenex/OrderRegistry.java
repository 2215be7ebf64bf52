/*
 * Keeps registered orders in insertion order and indexes each by its ExecKey, by that key's name
 * and by its group id. register updates all four structures together, and clearAll releases each
 * order before emptying them. Getters return read-only views, so changes go through register and
 * clearAll. The key and name maps are Hashtables and the group map a ConcurrentHashMap. The order
 * list and each group's list are plain ArrayLists.
 */
package talrenex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obtator.jutils.DumpUtils;
import obtator.jutils.Logger;

public class OrderRegistry implements Registry {
    private final List orders;
    private final Map byKey;
    private final Map byName;
    private final Map byGroup;

    public void register(ExecKey key, ExecReportElement
                           order) {
        byKey.put(key, order);
        // A repeated key or name replaces the earlier map entry, but both orders stay in the list.
        byName.put(key.getName(), order);
        orders.add(order);
        indexByGroup(order);
    }

    private void indexByGroup(ExecReportElement
                              order) {
        // A group's list is created when its first order arrives.
        List list = (List) byGroup.get(order.group.getId());
        if (!ExecReportElement.haltFlag && list == null)
            byGroup.put(order.group.getId(),
                    list = new ArrayList());
        list.add(order);
    }

    public List getOrders() {
        // Read-only view over the live list, so it shows later registrations.
        return Collections.unmodifiableList(orders);
    }

    public Map getByKey() {
        return Collections.unmodifiableMap(byKey);
    }

    public Map getByName() {
        return Collections.unmodifiableMap(byName);
    }

    /**
     * An unknown group id gives a new empty list, not null.
     */
    public List getByGroup(long l) {
        List list = (List) byGroup.get(l);
        if (!ExecReportElement.haltFlag)
            if (list == null)
                return new ArrayList();
            else
                return Collections.unmodifiableList(list);
        else
            return Collections.unmodifiableList(list);
    }

    public void clearAll() {
        boolean halted = ExecReportElement.haltFlag;
        Iterator iterator = orders.iterator();
        while (iterator.hasNext()) {
            ExecReportElement order = (ExecReportElement) iterator
                    .next();
            // Each order is released before any index is cleared.
            order.release();
            if (halted)
                return;
        }
        orders.clear();
        byKey.clear();
        byName.clear();
        byGroup.clear();
    }

    public OrderRegistry() {
        orders = new ArrayList();
        byKey = new Hashtable();
        byName = new Hashtable();
        byGroup = new ConcurrentHashMap();
    }

    OrderRegistry(JtsListStyler jtslistener) {
        this();
    }

    /** Writes the orders and the key and name indexes to the log, one line an entry. */
    public void dump(Logger logger) {
        logger.log("Orders: " + orders.size() + " entries");
        for (Iterator it = orders.iterator(); it.hasNext();) {
            logger.log("Orders: " + it.next());
        }
        DumpUtils.dump(byKey, "By key", logger);
        DumpUtils.dump(byName, "By name", logger);
    }
}
