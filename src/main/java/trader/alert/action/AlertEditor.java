package trader.alert.action;

public interface AlertEditor {
}
