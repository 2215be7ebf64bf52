/*
 * Tagged menu action that closes one trading tab: whatever the event, performing it disposes the
 * TradingTab passed in at construction.
 */
package trader.quotematrix;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

class CloseWindowAction extends TaggedAction {
    final TradingTab window;
    final ToolsMenu owner;

    CloseWindowAction(ToolsMenu owner, DescriptionTag description, TradingTab tab) {
        super(description);
        this.owner = owner;
        this.window = tab;
    }

    @Override
    public void performAction(ActionEvent event) {
        window.dispose();
    }
}
