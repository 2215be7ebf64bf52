package trader.alert.data;

public class AlertDataBuilder {
}
