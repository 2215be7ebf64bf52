/*
 * Title popup entry that asks the tab module's controller to reload; the tab builds it in its
 * constructor and puts it in its title popup menu.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class RefreshAction extends SimpleAction
{
    final OptionTraderTab tab;

    RefreshAction(OptionTraderTab tab, DescriptionTag name) {
        super(name);
        this.tab = tab;
    }

    @Override
    public final void perform(ActionEvent e) {
        tab.getContext().getController().reload();
    }

}
