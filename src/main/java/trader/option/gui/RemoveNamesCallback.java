/*
 * Turns the picked values into a String array, removes those names from the owner's symbol list,
 * then rebuilds the button panel to reflect the change.
 */
package trader.option.gui;

import jutils.StringUtils;

class RemoveNamesCallback implements ValuesCallback
{
    final OptionButtonPanel owner;

    RemoveNamesCallback(OptionButtonPanel owner) {
        this.owner = owner;
    }

    public void valuesSelected(Object[] items) {
        OptionButtonPanel.getOptionTrader(owner).getButtonModel().getSymbolList().removeNames((String[]) StringUtils.convertArray(items, String.class));
        OptionButtonPanel.getOptionTrader(owner).getButtonPanel().rebuild();
    }

}
