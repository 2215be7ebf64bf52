package trader.alert.action;

import java.awt.Component;

import trader.alert.AlertCommand;

/** An action on alerts; each kind says how it performs its operation. */
public abstract class AlertAction {
    public AlertAction(AlertCommand command) {
    }

    protected abstract void execute(Component component, AlertOperation operation, boolean binary);
}
