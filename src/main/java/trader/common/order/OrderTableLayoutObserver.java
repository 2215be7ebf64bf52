package trader.common.order;

import java.util.Observable;
import java.util.Observer;

/** Applies a change of the order table's layout to the table (its columns, resize mode and grid). */
public class OrderTableLayoutObserver implements Observer {
    private final OrderTable table;

    public OrderTableLayoutObserver(OrderTable table) {
        this.table = table;
    }

    public void update(Observable o, Object arg) {
        OrderTable.onLayoutChanged(table);
    }
}
