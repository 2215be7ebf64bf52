package trader.alert.action;

public class AlertOperation {
}
