package trader.alert.table.orders;

public class OrderKeys {
}
