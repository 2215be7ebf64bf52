/*
 * Action for the chain panel that first tries to apply the default order and, only when that
 * returns false, handles the event as a preset click.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class PanelToggleAction extends SimpleAction
{
    final OptionChainPanel panel;

    PanelToggleAction(OptionChainPanel panel, DescriptionTag name, TitleButtonIcon icon) {
        super(name, icon);
        this.panel = panel;
    }

    @Override
    public void perform(ActionEvent e) {
        if( !OptionChainPanel.accessApplyDefaultOrder(panel) ) OptionChainPanel.accessOnPresetClicked(panel, e);
    }
}
