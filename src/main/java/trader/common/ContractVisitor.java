package trader.common;

import jclient.Order;

/**
 * Visits the orders of the rows of a table.
 */
public interface ContractVisitor {
    void visit(Order order);
}
