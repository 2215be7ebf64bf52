/*
 * Starts an update on the owning account, clears its rows if asked and it already has some, then
 * adds every order from the session's order book in the account's comparator order.
 */
package jclient;

import java.util.Arrays;

import jtable.row.BaseRowTable;

public class ApplyRowsTask implements Runnable {
    final AccountInfo owner;
    final boolean clearFirst;

    public ApplyRowsTask(AccountInfo owner, boolean clearFirst) {
        this.owner = owner;
        this.clearFirst = clearFirst;
    }

    public void run() {
        owner.beginUpdate();
        if (clearFirst && owner.isPopulated()) {
            owner.clearRows();
        }
        // The order book's collection is copied into an array so it can be sorted without changing
        // the book.
        Order[] orders = (Order[]) BaseRowTable.session().getOrderBook().getAll().toArray(new Order[0]);
        Arrays.sort(orders, AccountInfo.ORDER_COMPARATOR);
        int i = 0;
        while (i < orders.length) {
            owner.addOrder(orders[i]);
            i++;
        }
    }
}
