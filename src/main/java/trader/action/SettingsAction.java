package trader.action;

public class SettingsAction {
}
