package trader.alert.detail;

public class DetailDataListener {
}
