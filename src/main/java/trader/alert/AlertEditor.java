package trader.alert;

public class AlertEditor {
}
