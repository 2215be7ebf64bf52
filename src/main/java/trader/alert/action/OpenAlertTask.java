package trader.alert.action;

public class OpenAlertTask {
}
