/*
 * Removes the values picked in a list dialog from the owner's symbol list, then rebuilds the
 * button panel so it no longer shows them.
 */
package trader.option.gui;

class RemoveItemsCallback implements ValuesCallback
{
    final OptionButtonPanel owner;

    RemoveItemsCallback(OptionButtonPanel owner) {
        this.owner = owner;
    }

    public void valuesSelected(Object[] items) {
        OptionButtonPanel.getOptionTrader(owner).getButtonModel().getSymbolList().removeItems(items);
        OptionButtonPanel.getOptionTrader(owner).getButtonPanel().rebuild();
    }

}
