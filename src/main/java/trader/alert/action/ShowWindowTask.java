package trader.alert.action;

public class ShowWindowTask {
}
