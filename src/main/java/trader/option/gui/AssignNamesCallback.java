/*
 * Turns the picked values into a String array and assigns them as names on the owner's symbol
 * list, then rebuilds the button panel to show the new names.
 */
package trader.option.gui;

import jutils.StringUtils;

class AssignNamesCallback implements ValuesCallback
{
    final OptionButtonPanel owner;

    AssignNamesCallback(OptionButtonPanel owner) {
        this.owner = owner;
    }

    public void valuesSelected(Object[] items) {
        OptionButtonPanel.getOptionTrader(owner).getButtonModel().getSymbolList().assignNames((String[]) StringUtils.convertArray(items, String.class));
        OptionButtonPanel.getOptionTrader(owner).getButtonPanel().rebuild();
    }

}
