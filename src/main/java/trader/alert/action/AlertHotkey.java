/*
 * Base for alert hotkeys: execute finds the alert actions locator enclosing the invoking component
 * and passes its actions to the subclass's perform.
 */
package trader.alert.action;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public abstract class AlertHotkey extends HotkeyAction implements DontObfuscate {
    private static final long serialVersionUID = 1L;

    public AlertHotkey(String id) {
        super(id);
    }

    @Override
    public final void execute(AppContext context, Component invoker) {
        AlertActionsLocator locator = (AlertActionsLocator) findContainer(AlertActionsLocator.class, invoker);
        // With no enclosing locator the error is logged and perform is not called.
        if (locator == null) {
            StringUtils.logError("can't locate IAlertActionsLocator implementer");
            return;
        }
        perform(locator.getActions(), invoker);
    }

    public abstract void perform(AccessTag tag, Component invoker);
}
