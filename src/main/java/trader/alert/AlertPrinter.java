package trader.alert;

public class AlertPrinter {
}
