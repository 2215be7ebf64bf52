/*
 * Resets the stats panel's configuration by clearing its modified mark and then firing its
 * notifier, so observers of that configuration hear of the reset.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class TableResetAction extends SimpleAction
{
    final OptionStatsPanel table;

    TableResetAction(OptionStatsPanel table, DescriptionTag name, TitleButtonIcon icon) {
        super(name, icon);
        this.table = table;
    }

    @Override
    public void perform(ActionEvent e) {
        // The mark is cleared before the notification so that observers already see the unmodified
        // state.
        OptionStatsPanel.getConfig(table).setModified(false);
        OptionStatsPanel.getConfig(table).getNotifier().fireChanged();
    }

}
