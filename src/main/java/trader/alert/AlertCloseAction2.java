package trader.alert;

public class AlertCloseAction2 {
}
