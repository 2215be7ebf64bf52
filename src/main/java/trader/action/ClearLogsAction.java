/*
 * Action that clears the trade log controller's logs on each invocation, ignoring the event; its
 * label comes from the CLEAR_LOGS tag text.
 */
package trader.action;

import java.awt.event.ActionEvent;

import trader.common.IconRegistry;
import trader.common.log.TradeLogController;
import trader.common.tag.TagConstants;

public class ClearLogsAction extends AppAction {
    private TradeLogController logs;

    public ClearLogsAction(TradeLogController logs) {
        super("ClearLogs", IconRegistry.CLEAR_LOGS);
        setName(TagConstants.CLEAR_LOGS.getText());
        this.logs = logs;
    }

    public void actionPerformed(ActionEvent e) {
        logs.clear();
    }

}
