package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * The customized action that resets a <code>MetricsPanel</code>.
 */
class ResetAction extends BaseAction {
    /** The parent panel. */
    final MetricsPanel panel;
    
    /**
     * The constructor that accepts a String as the name of the
     * action to initialize.
     */
    ResetAction(final MetricsPanel panel, final String s) {
        super(s);
        this.panel = panel;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // The reset is left to the panel.
        MetricsPanel.reset(panel);
    }
}
