package trader.alert.action;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

import trader.alert.AlertCommand;
import trader.alert.detail.AlertDetailException;

/** An action on alerts; each kind says how it performs its operation. */
public abstract class AlertAction {
    private final AlertCommand command;
    private final ErrorHandler handler = new ErrorHandler();

    public AlertAction(AlertCommand command) {
        this.command = command;
    }

    public AlertCommand getCommand() {
        return command;
    }

    protected abstract void execute(Component component, AlertOperation operation, boolean binary);

    /** Where the action's faults go. */
    public ErrorHandler getHandler() {
        return handler;
    }

    /** Shows a fault of an alert action to the user. */
    public static class ErrorHandler {
        public void handle(AlertDetailException fault) {
            String text = fault.getMessage() != null ? fault.getMessage() : fault.toString();
            StringUtils.log(text);
            StringUtils.showError(AppContext.getDialogParent(), text);
        }
    }
}
