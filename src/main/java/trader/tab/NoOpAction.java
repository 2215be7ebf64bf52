/*
 * Named trader action whose perform ignores both the event and the stored host, so running it has
 * no effect.
 */
package trader.tab;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

class NoOpAction extends TraderAction {
    final ActionHost host;

    NoOpAction(ActionHost actionHost, String actionName) {
        super(actionName);
        this.host = actionHost;
    }

    @Override
    public void perform(ActionEvent actionEvent) {}
}
