package trader.action;

import trader.common.IconSource;

/** A MethodAction: runs the named method of its owner by reflection. */
public class ReflectiveAction extends MethodAction {
    public ReflectiveAction(Object owner, String label, IconSource icon, String method, String description) {
        super(owner, label, icon, method, description);
    }
}
