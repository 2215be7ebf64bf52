package trader.action;

import java.awt.event.ActionEvent;

import trader.common.IconSource;

/**
 * forwards to the currently set action, does nothing when none is set
 *
 * @see trader.action.LabelledSelectableAction
 * @see ActionToolBar#createWithFlag(trader.common.IconSource, String, ActionGroup, boolean)
 */
public class SelectableAction extends AppAction {
    private AppAction action;

    public AppAction getAction() {
        return action;
    }

    /**
     * null is allowed and makes this action do nothing.
     */
    public void setAction(AppAction action) {
        this.action = action;
    }

    public SelectableAction(IconSource icon) {
        // Empty name; icon must not be null since it is dereferenced here.
        super("", icon.getIcon());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is forwarded unchanged to the current action.
        if (null != action)
            action.actionPerformed(e);
    }
}
