package trader.alert;

public class AlertChangeTask {
}
