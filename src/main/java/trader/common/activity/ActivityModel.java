package trader.common.activity;

import javax.swing.JSplitPane;

import trader.action.ActionGroup;

/**
 * The activity pane of a tab: the split pane that shows it and the pane's action group.
 */
public class ActivityModel {
    private final JSplitPane splitPane;
    private final ActionGroup actionGroup;

    public ActivityModel(JSplitPane splitPane, ActionGroup actionGroup) {
        this.splitPane = splitPane;
        this.actionGroup = actionGroup;
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }

    public ActionGroup getActionGroup() {
        return actionGroup;
    }
}
