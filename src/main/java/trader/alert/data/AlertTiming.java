package trader.alert.data;

public class AlertTiming {
}
