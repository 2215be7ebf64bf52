package trader.alert;

public class AlertPrintModel {
}
