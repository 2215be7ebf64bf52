package jclient;

import java.util.Arrays;

import jtable.row.BaseRowTable;

class ApplyRowsTask implements Runnable {
    final AccountInfo owner;
    final boolean clearFirst;

    ApplyRowsTask(AccountInfo owner, boolean clearFirst) {
        this.owner = owner;
        this.clearFirst = clearFirst;
    }

    /**
     * beginUpdate runs before any clearing. Existing rows are removed only when clearing was
     * requested and rows are already present.
     */
    public void run() {
        owner.beginUpdate();
        if (clearFirst && owner.isPopulated()) {
            AccountInfo.clearRows(owner);
        }
        Order[] orders = BaseRowTable.session().getOrderStore().getAll();
        // Sorting first makes rows be added in ORDER_COMPARATOR order.
        Arrays.sort(orders, AccountInfo.ORDER_COMPARATOR);
        int i = 0;
        while (i < orders.length) {
            AccountInfo.addOrder(owner, orders[i], clearFirst);
            i++;
        }
    }
}
