package trader.alert;

public class AlertCommand {
}
