package trader.common.activity;

import belvalio.IContentProvider;

import jcolumn.Layout;

import trader.action.ActionSet;

/**
 * The activity pane of a tool, as the tool addresses it: the activity controller of its source,
 * with the actions over its order table.
 */
public class ActivityInfo extends ActivityController {
    private ActionSet action;

    public ActivityInfo(ActivitySource source) {
        super(source);
    }

    /** The view in the tool's display policy, when that is a column layout (else the table gets none). */
    public ActivityView createView(IContentProvider provider, Object displayPolicy) {
        return createView(provider, displayPolicy instanceof Layout ? (Layout) displayPolicy : null);
    }

    /** The actions over the pane's orders; one set for the pane. */
    public synchronized ActionSet getAction() {
        if (action == null)
            action = new ActionSet(getOrderTable());
        return action;
    }

    /** The tool's pink (active) state shows in the pane's tables. */
    public void setActive(boolean active) {
        setPinkMode(active);
    }
}
