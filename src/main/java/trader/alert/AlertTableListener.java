package trader.alert;

public class AlertTableListener {
}
