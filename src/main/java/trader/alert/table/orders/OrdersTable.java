package trader.alert.table.orders;

public interface OrdersTable {
}
