package trader.alert.data;

public class AlertData {
}
