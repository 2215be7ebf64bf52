package trader.alert.action;

public class ShowOrCreateTask {
}
