/*
 * Title popup entry that asks the module's controller to open the settings for the tab; the tab
 * builds it in its constructor and puts it in its title popup menu.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class SettingsAction extends SimpleAction
{
    final OptionTraderTab tab;

    SettingsAction(OptionTraderTab tab, DescriptionTag name) {
        super(name);
        this.tab = tab;
    }

    @Override
    public final void perform(ActionEvent e) {
        tab.getContext().getController().openSettings(tab);
    }
}
