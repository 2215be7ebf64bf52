package trader.alert;

public class AlertTableModel {
}
