package trader.alert.data;

public class AlertRange {
}
