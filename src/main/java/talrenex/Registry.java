/*
 * Contract for storing orders by key, name and group id, listing and clearing them, and writing
 * them to a logger.
 */
package talrenex;

import java.util.List;
import java.util.Map;

import obtator.jutils.Logger;

public interface Registry {
    public abstract void register(ExecKey key, ExecReportElement order);

    public abstract List getOrders();

    public abstract Map getByKey();

    public abstract Map getByName();

    public abstract List getByGroup(long l);

    public abstract void clearAll();

    public abstract void dump(Logger logger);
}
