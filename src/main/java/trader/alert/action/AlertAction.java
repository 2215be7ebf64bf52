package trader.alert.action;

import trader.alert.AlertCommand;

public class AlertAction {
    public AlertAction(AlertCommand command) {
    }
}
