package trader.alert.action;

import java.awt.Window;

/** What an alert action does to the alert it acts on; each kind of operation says how. */
public abstract class AlertOperation {
    /** Performs the operation from the window given (null for none); a fault goes to the handler. */
    public abstract void perform(AlertAction.ErrorHandler handler, Window frame);
}
