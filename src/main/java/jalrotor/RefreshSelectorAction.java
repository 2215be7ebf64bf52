/*
 * Icon-only action that refreshes the given SummaryPanel selector through the static
 * SummaryPanel.refresh each time it fires.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.IconSource;

class RefreshSelectorAction extends SimpleAction {
    final SummaryPanel selector;

    RefreshSelectorAction( SummaryPanel selector, IconSource iconSource) {
        super( iconSource);

        this.selector = selector;
    }

    @Override
    public void perform( ActionEvent e) {
        SummaryPanel.refresh( selector);
    }
}
