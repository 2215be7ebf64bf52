/*
 * Passes the values picked in a list dialog to the owner's symbol list as assigned items, then
 * rebuilds the button panel so it shows them.
 */
package trader.option.gui;

class AssignItemsCallback implements ValuesCallback
{
    final OptionButtonPanel owner;

    AssignItemsCallback(OptionButtonPanel owner) {
        this.owner = owner;
    }

    public void valuesSelected(Object[] items) {
        OptionButtonPanel.getOptionTrader(owner).getButtonModel().getSymbolList().assignItems(items);
        OptionButtonPanel.getOptionTrader(owner).getButtonPanel().rebuild();
    }

}
