package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * The customize action of a <code>SummaryPanel</code>.
 */
class ResetAction extends BaseAction {
    /** The parent panel. */
    final SummaryPanel panel;
    
    /**
     * The constructor that accepts a String as the name of the
     * action to initialize.
     */
    ResetAction(final SummaryPanel panel, final String s) {
        super(s);
        this.panel = panel;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // Opens the panel's column customize dialog (the action carries the Customize text).
        SummaryPanel.customize(panel);
    }
}
