package trader.alert;

public class Alert {
}
