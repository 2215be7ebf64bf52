package trader.alert;

public class RefreshTask {
}
