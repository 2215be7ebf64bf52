package trader.alert.data;

public class DataItem {
}
