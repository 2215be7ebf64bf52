package trader.alert;

public class AlertRefreshListener {
}
