/*
 * Checked with canHandle for a parent row, then given it with an order creator.
 */
package jclient;

public interface OrderHandler {
    boolean canHandle(Contract2 parentRow);

    void handle(Contract2 parentRow, OrderCreator orderCreator);
}
